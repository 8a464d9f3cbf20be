// Library-only branches and imports cut from d_2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
  @Override
  public final float getInterpolation(float fraction){
    return Transition.d(fraction);
  }


      case 8  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        // Only reports whether the query matched any row; getCount does not move the cursor's
        // position.
        return cursor.getCount() > 0;
      }

      default : ((com.google.android.exoplayer2.source.p_2.c_2)obj).b.release();

  @Override public final String e(Object obj){
    Context              context                   =(Context)obj;
    String installerPackage                             =context  .getPackageManager()
       . getInstallerPackageName(context   .  getPackageName());
    // A null installer name gives an empty string and skips the conversion.
    return installerPackage!=null?FirebaseCommonRegistrar           .a(installerPackage):"";}

  @Override
  public final Object a(Object obj, Object obj2){

    return new ob.d_2(
         (String )obj,
       (ub.i_2)obj2);

  }


  @Override
  public final com.applovin.exoplayer2.g_2     fromBundle (Bundle    bundle){switch(c){
      // Each case restores its object from the bundle with a different reader; any value other
      // than 1, 2 or 3 falls to the default.
      case  1:  return ab_2.e_2.b(bundle);
      case  2:  return am_2.b(bundle);
      case  3:  return az.c(bundle);
      default: return com.applovin.exoplayer2.h.a.a_2.b(bundle);
    }
  }

  @Override
  public final void onSuccess(Object obj){

    v0_2.a((AppSetIdInfo) obj);

  }

  @Override
  public final Task then(Object obj){
    dc.d_2 result = (dc.d_2)obj;
    // The task completes at once with a null result, whatever value arrived.
    return Tasks.forResult(null);
  }


