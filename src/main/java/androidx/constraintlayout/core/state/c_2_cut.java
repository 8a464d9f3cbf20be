// Library-only branches and imports cut from c_2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
  @Override
  public final float getInterpolation(float fraction){
    switch(c){
      case 0  :                 return Transition.c(fraction);

      default: return Transition.e(fraction);
    }
  }


      /**
       * Reads the first column of the cursor's next row as a long; when no row is left it returns
       * 0 rather than null.
       */
      case 6  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      }
      case 7  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        // Joins the blobs of all rows into one array.
        ArrayList list = new ArrayList<>();
        // The total is summed while the blobs are collected, so the result is allocated once at
        // its exact size. For example, blobs of 3 and 5 bytes give an 8-byte array, and a cursor
        // with no rows gives an empty one.
        int totalLength = 0;
        while (cursor.moveToNext()) {
          byte[] blob = cursor.getBlob(0);
          list.add(blob);
          totalLength += blob.length;
        }
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        // Each piece is copied at the running offset, so the blobs sit back to back in row order:
        // the 3-byte blob fills indices 0 to 2 and the 5-byte one fills 3 to 7.
        for (int index = 0; index < list.size(); index++) {
          byte[] piece = (byte[]) list.get(index);
          System.arraycopy(piece, 0, bytes, offset, piece.length);
          offset += piece.length;
        }
        return bytes;
      }

      case 14: {
        t_2 windows = f0_2.a(f0_2.d_2.w, w7.b_2.a(bundle, f0_2.s(0)));
        t_2 periods = f0_2.a(f0_2.b_2.j, w7.b_2.a(bundle, f0_2.s(1)));
        int[] intArray = bundle.getIntArray(f0_2.s(2));
        // Without stored indices the windows keep their natural order.
        if (intArray == null) {
          int windowCount = ((n0) windows).f;
          // The fallback holds one index per window, each equal to its position, so a count of 3
          // gives {0, 1, 2}.
          intArray = new int[windowCount];
          for (int index = 0; index < windowCount; index++) {
            intArray[index] = index;
          }
        }
        return new f0_2.c_2(windows, periods, intArray);
      }

      case 20: {
        t7.j_2 defaultValue = t7.j_2.d;
        com.google.android.exoplayer2.f_2.a_2 entryCreator = t7.j_2.b_2.e;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        com.google.common.collect.a_2 emptyIterator = t_2.d;
        List list = w7.c_2.b(entryCreator, parcelableArrayList, n0.g);
        com.google.common.collect.v_2.a_2 builder = new com.google.common.collect.v_2.a_2<>(4);
        for (int index = 0; index < ((n0) list).f; index++) {
          t7.j_2.b_2 entry = (t7.j_2.b_2) ((n0) list).get(index);
          builder.c(entry.c, entry);
        }
        com.google.common.collect.v_2 entries = builder.a();
        return new t7.j_2(entries);
      }

      default: {
        Object staticField = x7.b_2.h;
        // Each of the three ints reads as -1 when its key is missing from the bundle.
        int first = bundle.getInt(x7.b_2.c(0), -1);
        int second = bundle.getInt(x7.b_2.c(1), -1);
        int third = bundle.getInt(x7.b_2.c(2), -1);
        byte[] byteArray = bundle.getByteArray(x7.b_2.c(3));
        return new x7.b_2(first, second, third, byteArray);
      }

