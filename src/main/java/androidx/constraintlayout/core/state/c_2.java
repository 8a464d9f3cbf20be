package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.v_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.exoplayer2.z_2;
import com.google.common.collect.n0;
import com.google.common.collect.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import w7.o_2;

import callbacks.p_2;

/**
 * Each instance fixes its behaviour by the mode in c, chosen at construction. The preset constants
 * cover most modes; the switches also handle 14 and 23, which only instances built through the
 * constructor can reach.
 */
public final class c_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, p_2.b_2,
    com.google.android.exoplayer2.f_2.a_2, o_2.a_2, w7.g_2, h6.l_2, bc.g_2.a_2,
    y9.a_2.a_3, ph.f_2, ph.e_2 {
  public static final c_2 d = new c_2(0);
  public static final c_2 e = new c_2(1);
  public static final c_2 f = new c_2(2);
  public static final c_2 g = new c_2(3);
  public static final c_2 h = new c_2(4);
  public static final c_2 i = new c_2(5);
  public static final c_2 j = new c_2(6);
  public static final c_2 k = new c_2(7);
  public static final c_2 l = new c_2(8);
  public static final c_2 m = new c_2(9);
  public static final c_2 n = new c_2(10);
  public static final c_2 o = new c_2(11);
  public static final c_2 p = new c_2(12);
  public static final c_2 q = new c_2(13);
  public static final c_2 r = new c_2(16);
  public static final c_2 s = new c_2(17);
  public static final c_2 t = new c_2(18);
  public static final c_2 u = new c_2(19);
  public static final c_2 v = new c_2(20);
  public static final c_2 w = new c_2(21);
  public static final c_2 x = new c_2(22);
  public static final c_2 y = new c_2(25);
  public static final c_2 z = new c_2(26);
  public static final c_2 A = new c_2(27);
  public static final c_2 B = new c_2(28);
  public static final c_2 C = new c_2(29);

  public final int c;

  public c_2(int mode) {
    c = mode;
  }

  @Override
  public final float getInterpolation(float fraction){
    // Mode 0 uses Transition.c; every other mode falls through to Transition.e.
    switch(c){
      case 0  :                 return Transition.c(fraction);

      default: return Transition.e(fraction);
    }
  }

  @Override
  public final Object apply(Object obj) {
    switch(c){
      case 6  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        // Reads only the first row. An empty cursor yields 0 rather than null.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
      }
      case 7  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        // Joins the blobs of all rows into one array.
        ArrayList list = new ArrayList<>();
        int totalLength = 0;
        // The total length must be known before the output array can be allocated, so the rows are
        // read in one pass and copied in a second. For example, blobs of 3 and 2 bytes give a
        // 5-byte array, with the second blob copied at offset 3.
        while (cursor.moveToNext()) {
          byte[] blob = cursor.getBlob(0);
          list.add(blob);
          totalLength += blob.length;
        }
        // An empty cursor yields a zero-length array.
        byte[] bytes = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < list.size(); index++) {
          byte[] piece = (byte[]) list.get(index);
          System.arraycopy(piece, 0, bytes, offset, piece.length);
          offset += piece.length;
        }
        return bytes;
      }
      case 26 :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;
      case 27 :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;
      case 28 :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;
      default :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;
    }
  }

  @Override
  public final void accept(Object obj) {
    ((com.google.android.exoplayer2.drm.b_2.a_2) obj).b();
  }

  @Override
  public final boolean test(Object obj) {
    // A null argument throws NullPointerException when it is unboxed.
    return !(Boolean) obj;
  }

  @Override
  public final Object c(JsonReader jsonReader) {
    switch(c){
      // Mode 23 reads through y9.a_2.b; all other modes use y9.a_2.a.
      case 23: return y9.a_2.b(jsonReader);
      default: return y9.a_2.a(jsonReader);}
  }

  @Override
  public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
    return ac_2.e();
  }

  @Override
  public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
    return b0_2.a(this, uri, map);
  }

  @Override
  public final h6.h_2[] b(Uri uri, Map map) {
    // The uri and map are ignored. Every mode returns a fresh array from d().
    switch(c){
      case 16: return d();
      case 17: return d();
      case 18: return d();

      default: return d();}
  }

  public final h6.h_2[] d() {
    switch(c){
      case 16:return new h6.h_2[]{new j6.b_2(0)};
      // The second argument, -9223372036854775807L, equals Long.MIN_VALUE + 1.
      case 17:return new h6.h_2[]{new n6.d_2(0, -9223372036854775807L)};
      case 18:return new h6.h_2[]{new p6.c_2()};

      default:return new h6.h_2[]{new s6.a_2()};}
  }

  @Override
  public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
    switch(c){
      case 2 : return ab_2.c_2.b(bundle);
      case 3 : return new ak_2(bundle);

      default: return com.applovin.exoplayer2.p_2.b(bundle);
    }
  }

  @Override
  public final String e(Object obj) {
    Context context = (Context )obj;
    String str;
    int sdkInt = Build.VERSION.SDK_INT;
    PackageManager packageManager = context.getPackageManager();
    // The checks run in order and the first match wins. A device reporting both the television and
    // watch features gets "tv".
    if      (packageManager.hasSystemFeature("android.hardware.type.television"   )  )
      str="tv";

    else if (packageManager.hasSystemFeature("android.hardware.type.watch"        )  )
      str="watch";

    else if (packageManager.hasSystemFeature("android.hardware.type.automotive"   )  )
      str="auto";

    else str = (sdkInt>=26&&packageManager.hasSystemFeature("android.hardware.type.embedded"))?"embedded":"";
    return str;
  }

  @Override
  public final com.google.android.exoplayer2.f_2 fromBundle_2(Bundle bundle) {
    switch (c) {

      case  8: {
        return new ExoPlaybackException(bundle);
      }

      case 11: {
        // An absent key reads as an empty string. A missing nested bundle below falls back to the
        // static default instance.
        String string = bundle.getString(r_2.c(0), "");
        Objects.requireNonNull(string);
        Bundle configBundle = bundle.getBundle(r_2.c(1));
        r_2.g_2 config = configBundle == null ? r_2.g_2.h
            : (r_2.g_2) ((g_2) r_2.g_2.i).fromBundle_2(configBundle);
        Bundle metadataBundle = bundle.getBundle(r_2.c(2));
        s_2 metadata = metadataBundle == null ? s_2.J
            : (s_2) ((f_2) s_2.K).fromBundle_2(metadataBundle);
        Bundle clippingBundle = bundle.getBundle(r_2.c(3));
        r_2.e_2 clipping = clippingBundle == null ? r_2.e_2.i
            : (r_2.e_2) ((d_2) r_2.d_2.h).fromBundle_2(clippingBundle);
        return new r_2(string, clipping, null, config, metadata);
      }

      case 12: {
        // The value under key 0 is checked to equal 1. An absent key reads as -1 and fails the
        // check.
        w7.a_2.a(bundle.getInt(v_2.a(0), -1) == 1);
        float value = bundle.getFloat(v_2.a(1), -1.0f);
        // -1.0f marks an absent value. A stored -1.0f is therefore treated the same as a missing
        // one.
        return value == -1.0f ? new v_2() : new v_2(value);
      }

      case 13: {
        com.google.android.exoplayer2.f_2.a_2<z_2> ratingCreator = z_2.c;
        // Only types 0 to 3 are accepted. Any other value, including -1 for a missing key, throws
        // IllegalArgumentException.
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        z_2 rating;
        if (ratingType != 0) {
          if (ratingType != 1) {
            if (ratingType != 2) {
              if (ratingType != 3) {
                String message = i_2.c(31, "Unknown RatingType: ", ratingType);
                throw new IllegalArgumentException(message);
              }
              rating = (z_2) ((b_2) e0_2.f).fromBundle_2(bundle);
            } else {
              rating = (z_2) ((f_2) c0_2.f).fromBundle_2(bundle);
            }
          } else {
            rating = (z_2) ((c_2) v_2.e).fromBundle_2(bundle);
          }
        } else {
          rating = (z_2) ((b_2) com.google.android.exoplayer2.p_2.f).fromBundle_2(bundle);
        }
        return rating;
      }

      case 14: {
        t_2 windows = f0_2.a(f0_2.d_2.w, w7.b_2.a(bundle, f0_2.s(0)));
        t_2 periods = f0_2.a(f0_2.b_2.j, w7.b_2.a(bundle, f0_2.s(1)));
        int[] intArray = bundle.getIntArray(f0_2.s(2));
        // Without stored indices the windows keep their natural order.
        if (intArray == null) {
          int windowCount = ((n0) windows).f;
          // For example, three windows give {0, 1, 2}.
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
        // Missing ints read as -1. The byte array is null when its key is absent.
        int first = bundle.getInt(x7.b_2.c(0), -1);
        int second = bundle.getInt(x7.b_2.c(1), -1);
        int third = bundle.getInt(x7.b_2.c(2), -1);
        byte[] byteArray = bundle.getByteArray(x7.b_2.c(3));
        return new x7.b_2(first, second, third, byteArray);
      }
    }
  }

  @Override
  public final void invoke(Object obj) {
    switch(c){
      case 9: ((x_2.d_2)obj).onSeekProcessed();
              break;

      default:x_2.d_2 listener  = (x_2.d_2)obj;
              int ignored = k_2.m0;
              // Every mode other than 9 reports a player error wrapping a timeout, with code 1003.
              listener.onPlayerError(ExoPlaybackException.c(
                  new ExoTimeoutException(1), 1003));
    }
  }
}
