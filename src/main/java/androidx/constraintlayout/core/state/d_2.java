/*
 * Another mode-tagged callback class whose static instances are shared across ExoPlayer, Firebase,
 * MoPub and RxJava hooks. Nearly every method ignores the mode: the extractor factory always
 * yields an FLV extractor, player events become a first-frame notification, errors map to a
 * default CM0YenStatus, and SDK start-up only writes a debug log. accept() is the exception,
 * acting only in mode 13.
 */
package androidx.constraintlayout.core.state;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.mopub.common.SdkInitializationListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import vn.braronex.app.peep.PeepApp;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class d_2 implements
    ListenerSet.Event, Consumer, ExtractorsFactory,
    ComponentRegistrarProcessor,
    SdkInitializationListener, Function {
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

  /**
   * Mode fixed at construction. Among the methods here, only accept() branches on it with any
   * effect.
   */
  public final int c;

  public d_2(int mode){
    c = mode;
  }

  @Override
  public final Extractor[] createExtractors(Uri uri, Map map){
    // Ignores the uri and the map and delegates, so both overloads give the same result.
    return createExtractors();
  }

  public final Extractor[] createExtractors() {
    // Each call returns a new single-element array holding a fresh FlvExtractor, whatever the
    // mode.
    return new Extractor[]{new FlvExtractor()};
  }

  /**
   * Ignores the mode. An argument that is not a Player.Listener fails on the cast with
   * ClassCastException.
   */
  @Override
  public final void invoke(Object obj){
    ((Player.Listener)obj).onRenderedFirstFrame();
  }

  @Override
  public final Object apply(Object obj) {

    // Both branches are identical. A null throwable makes checkNotNullParameter throw; otherwise a
    // new default CM0YenStatus is returned.
    switch(c){
      case 28 :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);
      default :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);}
  }

  @Override
  public final void accept(Object obj){

    // Only mode 13 acts on the argument. For any other mode, accept returns without casting or
    // touching it.
    switch(c){
      // Mode 13 calls drmKeysLoaded() on the listener.
      case 13 : ((DrmSessionEventListener.EventDispatcher)obj).drmKeysLoaded();
                return;
    }
  }

  @Override
  public final List         processRegistrar(ComponentRegistrar    its){
    // Hands back the registrar's component list as is, with no filtering or reordering.
    return its.getComponents();
  }

  @Override
  public final void onInitializationFinished(){
    // Finishing initialization only writes a debug line through Timber. The args array is empty
    // because the message has no format placeholders.
    PeepApp app = PeepApp.instance;
    Object[] args = new Object[0];
    Timber.d("Mopub SDK initialized", args);
  }
}
