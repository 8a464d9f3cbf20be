package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import b7.q_2;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.x_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.inmobi.media.v0_2;
import com.mopub.common.SdkInitializationListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import vn.braronex.app.peep.PeepApp;

import w7.o_2;

import callbacks.p_2;

/**
 * Each instance fixes its behaviour by the mode in c. The switches also handle 13 and 22, which no
 * preset constant uses.
 */
public final class d_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, p_2.b_2,
    o_2.a_2, com.google.android.exoplayer2.f_2.a_2, w7.g_2, h6.l_2, y6.a_2.a_3,
    bc.g_2.a_2, q9.f_2, y9.a_2.a_3, ph.b_2,
    SuccessContinuation, OnSuccessListener, SdkInitializationListener, ph.e_2 {
  public static final d_2 d = new d_2(0);
  public static final d_2 e = new d_2(1);
  public static final d_2 f = new d_2(2);
  public static final d_2 g = new d_2(3);
  public static final d_2 h = new d_2(4);
  public static final d_2 i = new d_2(5);
  public static final d_2 j = new d_2(6);
  public static final d_2 k = new d_2(7);
  public static final d_2 l = new d_2(8);
  public static final d_2 m = new d_2(9);
  public static final d_2 n = new d_2(10);
  public static final d_2 o = new d_2(11);
  public static final d_2 p = new d_2(12);
  public static final d_2 q = new d_2(14);
  public static final d_2 r = new d_2(15);
  public static final d_2 s = new d_2(16);
  public static final d_2 t = new d_2(17);
  public static final d_2 u = new d_2(18);
  public static final d_2 v = new d_2(19);
  public static final d_2 w = new d_2(20);
  public static final d_2 x = new d_2(21);
  public static final d_2 y = new d_2(23);
  public static final d_2 z = new d_2(24);
  public static final d_2 A = new d_2(25);
  public static final d_2 B = new d_2(26);
  public static final d_2 C = new d_2(27);
  public static final d_2 D = new d_2(28);
  public static final d_2 E = new d_2(29);

  public final int c;

  @Override
  public final float getInterpolation(float fraction){
    // Every mode interpolates through Transition.d.
    return Transition.d(fraction);
  }

  public d_2(int mode){
    c = mode;
  }

  @Override
  public final Object c(JsonReader jsonReader) {
    switch(c){
      case 22:  return y9.a_2.b(jsonReader);
      default:  return y9.a_2.a(jsonReader);}
  }

  @Override
  public final com.applovin.exoplayer2.e.h_2[] createExtractors() {switch(c){
    // Modes 4 and 5 have their own extractor sets; every other mode uses
    // com.applovin.exoplayer2.e.i.c_2.
    case 4: return com.applovin.exoplayer2.e.b.b_2.d();
    case 5: return com.applovin.exoplayer2.e.g.e_2.e();
    default: return com.applovin.exoplayer2.e.i.c_2.b();}}

  @Override
  public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
    switch(c){
      // Every mode delegates with this instance, so the extractors come from createExtractors for
      // the same mode.
      case 4: return b0_2.a(this, uri, map);
      case 5: return b0_2.a(this, uri, map);
      default: return b0_2.a(this, uri, map);}
  }

  @Override
  public final com.google.android.exoplayer2.f_2 fromBundle_2(Bundle bundle){
    switch(c){
      case 10: {
        com.google.android.exoplayer2.f_2.a_2<r_2.e_2> creator = r_2.d_2.h;
        r_2.d_2.a_2 builder = new r_2.d_2.a_2();
        long start = bundle.getLong(r_2.d_2.a(0), 0L);
        // The start defaults to 0 and must not be negative.
        w7.a_2.a(start >= 0L);
        builder.a = start;
        long end = bundle.getLong(r_2.d_2.a(1),
                            Long.MIN_VALUE);
        // Long.MIN_VALUE marks an unset end. Any other stored end must not be negative.
        w7.a_2.a(end == Long.MIN_VALUE || end >= 0L);
        builder.b = end;
        builder.c = bundle.getBoolean(r_2.d_2.a(2), false);
        builder.d = bundle.getBoolean(r_2.d_2.a(3), false);
        builder.e = bundle.getBoolean(r_2.d_2.a(4), false);
        return builder.a();
      }

      case 11:  return new PlaybackException(bundle);

      case 12:{
        int index = bundle.getInt(f0_2.b_2.i(0), 0);
        // The duration defaults to Long.MIN_VALUE + 1 and the offset to 0. A missing ad bundle
        // uses the static default state.
        long duration = bundle.getLong(f0_2.b_2.i(1), -9223372036854775807L);
        long offset = bundle.getLong(f0_2.b_2.i(2), 0L);
        boolean placeholder = bundle.getBoolean(f0_2.b_2.i(3));
        Bundle adBundle = bundle.getBundle(f0_2.b_2.i(4));
        com.google.android.exoplayer2.source.ads.a_2 adState = adBundle != null
            ? (com.google.android.exoplayer2.source.ads.a_2) ((e_2) com.google.android.exoplayer2.source.ads.a_2.k)
            .fromBundle_2(adBundle) : com.google.android.exoplayer2.source.ads.a_2.i;
        f0_2.b_2 period = new f0_2.b_2();
        period.k(null, null, index, duration, offset, adState, placeholder);
        return period;}

      case 18:{
        CharSequence charSequence = bundle.getCharSequence(j7.a_2.b(0));
        CharSequence text = charSequence != null ? charSequence : null;
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(j7.a_2.b(1));
        Layout.Alignment textAlignment = alignment != null ? alignment : null;
        Layout.Alignment rowAlignment = (Layout.Alignment) bundle.getSerializable(j7.a_2.b(2));
        Layout.Alignment multiRowAlignment = rowAlignment != null ? rowAlignment : null;
        Bitmap parcelable = (Bitmap) bundle.getParcelable(j7.a_2.b(3));
        Bitmap bitmap = parcelable != null ? parcelable : null;
        int lineType;
        float line;
        // Missing values fall back to the unset markers.
        if (bundle.containsKey(j7.a_2.b(4)) && bundle.containsKey(j7.a_2.b(5))) {
          line = bundle.getFloat(j7.a_2.b(4));
          lineType = bundle.getInt(j7.a_2.b(5));
        } else {
          line = -3.4028235E38F;
          lineType = Integer.MIN_VALUE;
        }
        int lineAnchor = bundle.containsKey(j7.a_2.b(6)) ? bundle.getInt(j7.a_2.b(6)) : Integer.MIN_VALUE;
        float position = bundle.containsKey(j7.a_2.b(7)) ? bundle.getFloat(j7.a_2.b(7)) : -3.4028235E38F;
        int positionAnchor = bundle.containsKey(j7.a_2.b(8)) ? bundle.getInt(j7.a_2.b(8)) : Integer.MIN_VALUE;
        float textSize;
        int textSizeType;
        // Text size and its type are paired the same way, under keys 10 and 9.
        if (bundle.containsKey(j7.a_2.b(10)) && bundle.containsKey(j7.a_2.b(9))) {
          textSize = bundle.getFloat(j7.a_2.b(10));
          textSizeType = bundle.getInt(j7.a_2.b(9));
        } else {
          textSize = -3.4028235E38F;
          textSizeType = Integer.MIN_VALUE;
        }
        float size = bundle.containsKey(j7.a_2.b(11)) ? bundle.getFloat(j7.a_2.b(11)) : -3.4028235E38F;
        float bitmapHeight = bundle.containsKey(j7.a_2.b(12)) ? bundle.getFloat(j7.a_2.b(12)) : -3.4028235E38F;
        boolean hasWindowColor = true;
        int windowColor;
        if (bundle.containsKey(j7.a_2.b(13))) {
          windowColor = bundle.getInt(j7.a_2.b(13));
        } else {
          // -16777216 is 0xFF000000.
          windowColor = -16777216;
          hasWindowColor = false;
        }
        // The flag counts only when a window colour was actually stored.
        boolean windowColorSet = bundle.getBoolean(j7.a_2.b(14), false) && hasWindowColor;
        int verticalType = bundle.containsKey(j7.a_2.b(15)) ? bundle.getInt(j7.a_2.b(15)) : Integer.MIN_VALUE;
        // Shear defaults to 0 rather than to an unset marker.
        float shear = bundle.containsKey(j7.a_2.b(16)) ? bundle.getFloat(j7.a_2.b(16)) : 0.0F;
        return new j7.a_2(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position,
            positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType,
            shear, null);}
      default: {
        Bundle groupBundle = bundle.getBundle(t7.j_2.b_2.b(0));
        // The group bundle is required. Its absence throws NullPointerException.
        Objects.requireNonNull(groupBundle);
        q_2 group = (q_2) ((g_2) q_2.g).fromBundle_2(groupBundle);
        int[] intArray = bundle.getIntArray(t7.j_2.b_2.b(1));
        // A missing index array uses the single-argument constructor. An empty array gives an
        // empty list.
        return intArray == null ? new t7.j_2.b_2(group)
            : new t7.j_2.b_2(group,
            intArray.length == 0 ? Collections.emptyList() : new c9.a_2.a_3(intArray));}}
  }

  @Override
  public final h6.h_2[] b(Uri uri, Map map){
    return f();
  }

  public final h6.h_2[] f() {
    return new h6.h_2[]{new k6.a_2()};
  }

  @Override
  public final void invoke(Object obj){
    ((x_2.d_2)obj).onRenderedFirstFrame();
  }

  @Override
  public final Object apply(Object obj) {

    switch(c){
      case 8  : {
        Cursor cursor = (Cursor) obj;
        o5.b_2 encoding = p_2.h;
        // Only the row count is checked, so the cursor position is not moved.
        return cursor.getCount() > 0;
      }
      case 28 :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;
      default :
        ej.i_2.f((Throwable) obj, "it");
        return vo.c_2.o;}
  }

  @Override
  public final void accept(Object obj){

    switch(c){
      // Mode 13 calls a() on the listener. Every other mode releases the b field of the argument.
      case 13 : ((com.google.android.exoplayer2.drm.b_2.a_2)obj).a();
                return;
      default : ((com.google.android.exoplayer2.source.p_2.c_2)obj).b.release();
    }
  }

  @Override public final String e(Object obj){
    Context              context                   =(Context)obj;
    String installerPackage                             =context  .getPackageManager()
       . getInstallerPackageName(context   .  getPackageName());
    // An empty string is returned when the installer package name is null. Otherwise the name is
    // passed through FirebaseCommonRegistrar.a.
    return installerPackage!=null?FirebaseCommonRegistrar           .a(installerPackage):"";}

  @Override
  public final Object a(Object obj, Object obj2){

    // Arguments of any other type throw ClassCastException at the cast.
    return new ob.d_2(
         (String )obj,
       (ub.i_2)obj2);

  }

  @Override
  public final List         d(ComponentRegistrar    its){
    return its.getComponents();
  }

  @Override
  public final com.applovin.exoplayer2.g_2     fromBundle (Bundle    bundle){switch(c){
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
    // The result is ignored. The returned task is already complete with a null value.
    return Tasks.forResult(null);
  }

  @Override
  public final void onInitializationFinished(){
    PeepApp app = PeepApp.instance;
    Object[] args = new Object[0];
    oo.a_2.d.a("Mopub SDK initialized", args);
  }
}
