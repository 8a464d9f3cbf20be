/*
 * Bundles several unrelated callbacks (ExoPlayer, Firebase and RxJava) into one class, and each
 * static instance fixes an int mode at construction. Of all the methods, createExtractors() is the
 * only one whose result depends on that mode. The other methods behave the same for every
 * instance: they map errors to a default status, negate booleans, forward DRM and player events,
 * decode ratings from a Bundle, and name the device form factor. Instances hold no state beyond
 * the final mode, so the shared constants can be reused from any thread.
 */
package androidx.constraintlayout.core.state;

import vn.braronex.app.peep.api.entity.CM0YenStatus;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 implements
    Bundleable.Creator, ListenerSet.Event, Consumer, ExtractorsFactory, LibraryVersionComponent.VersionExtractor,
    Predicate, Function {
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

  /**
   * Mode fixed at construction and read by the switch statements below. The static instances cover
   * modes 0–13, 16–22 and 25–29, so callers choose behaviour by choosing an instance.
   */
  public final int c;

  public c_2(int mode) {
    c = mode;
  }

  @Override
  public final Object apply(Object obj) {
    // All four branches are identical, so the mode never changes the result. A non-null Throwable
    // maps to a new CM0YenStatus. A null argument makes checkNotNullParameter throw before
    // anything is built, and a non-Throwable argument fails on the cast.
    switch(c){
      case 26 :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);
      case 27 :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);
      case 28 :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);
      default :
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        return new CM0YenStatus(0, 0, false, "", "", false);
    }
  }

  /**
   * Ignores the mode. The argument must be a DrmSessionEventListener.EventDispatcher, otherwise
   * the cast throws ClassCastException.
   */
  @Override
  public final void accept(Object obj) {
    ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
  }

  @Override
  public final boolean test(Object obj) {
    // Negates the emitted Boolean, so the predicate passes only false values. A null element fails
    // on unboxing with NullPointerException.
    return !(Boolean) obj;
  }

  @Override
  public final Extractor[] createExtractors(Uri uri, Map map) {
    // The uri and map are ignored. Every mode returns a fresh array from createExtractors().
    switch(c){
      case 16: return createExtractors();
      case 17: return createExtractors();
      case 18: return createExtractors();

      default: return createExtractors();}
  }

  public final Extractor[] createExtractors() {
    // Mode 16 gives FLAC, 17 MP3 and 18 Ogg, and every other mode, for example 0, falls through to
    // WAV. Each call builds new extractor objects, so two returned arrays never share an
    // extractor.
    switch(c){
      case 16:return new Extractor[]{new FlacExtractor(0)};
      case 17:return new Extractor[]{new Mp3Extractor(0, -9223372036854775807L)};
      case 18:return new Extractor[]{new OggExtractor()};

      default:return new Extractor[]{new WavExtractor()};}
  }

  @Override
  public final String extract(Object obj) {
    Context context = (Context )obj;
    String str;
    int sdkInt = Build.VERSION.SDK_INT;
    PackageManager packageManager = context.getPackageManager();
    // Checks run in a fixed order and the first match wins: a device reporting both television and
    // automotive features yields "tv". The embedded check only runs on API 26 or later. When
    // nothing matches, the result is the empty string rather than null.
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
  public final Bundleable fromBundle(Bundle bundle) {
    // The default label shares its body with case 13, so every mode decodes a Rating.
    switch (c) {

      default:
      case 13: {
        Bundleable.Creator<Rating> ratingCreator = Rating.CREATOR;
        // Integer.toString(0, 36) is "0", so the rating type is read from key "0". A bundle
        // without that key yields -1.
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        Rating rating;
        // Type 0 selects HeartRating, 1 PercentageRating, 2 StarRating and 3 ThumbRating, and
        // anything else throws. For example, a bundle missing the key gives -1 and the message
        // "Unknown RatingType: -1".
        if (ratingType != 0) {
          if (ratingType != 1) {
            if (ratingType != 2) {
              if (ratingType != 3) {
                String message = "Unknown RatingType: " + ratingType;
                throw new IllegalArgumentException(message);
              }
              rating = (Rating) ThumbRating.CREATOR.fromBundle(bundle);
            } else {
              rating = (Rating) StarRating.CREATOR.fromBundle(bundle);
            }
          } else {
            rating = (Rating) PercentageRating.CREATOR.fromBundle(bundle);
          }
        } else {
          rating = (Rating) HeartRating.CREATOR.fromBundle(bundle);
        }
        return rating;
      }

    }
  }

  @Override
  public final void invoke(Object obj) {
    // Every mode reaches the default branch, which reports an unexpected playback error wrapping
    // an ExoTimeoutException to the listener.
    switch(c){
      default:Player.Listener listener  = (Player.Listener)obj;
              listener.onPlayerError(ExoPlaybackException.createForUnexpected(
                  new ExoTimeoutException(1), 1003));
    }
  }
}
