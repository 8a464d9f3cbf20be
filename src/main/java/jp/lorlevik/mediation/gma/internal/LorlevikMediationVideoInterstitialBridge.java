/*
 * Builds and drives one lorlevik video interstitial on behalf of a GMA custom-event interstitial.
 * The constructor does all setup in order: it initializes GMA mediation, requires an Activity, and
 * parses the group and unit ids from the server parameter. It then picks settings and targeting
 * from the extras Bundle, falling back to defaults, and registers a listener that relays lorlevik
 * events to the GMA listener. requestInterstitialAd later loads with the stored targeting and
 * showInterstitial shows the ad. Load and display results come back only through that listener.
 */
package jp.lorlevik.mediation.gma.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitial;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;

/**
 * Adapts one LorlevikVideoInterstitial, for a single group/unit pair, to the GMA custom-event
 * interstitial listener. All setup happens in the constructor.
 */
public class LorlevikMediationVideoInterstitialBridge {

    /**
     * Receives every event relayed by the lorlevik listener below.
     */
    @NonNull
    private final CustomEventInterstitialListener customEventInterstitialListener;
    /**
     * Obtained through getInstance for the parsed group and unit pair, with the listener attached
     * in the constructor.
     */
    @NonNull
    private final LorlevikVideoInterstitial vi;
    /**
     * Built once in the constructor and reused by every requestInterstitialAd call.
     */
    @NonNull
    private final LorlevikAdRequestTargeting targeting;

    /**
     * Error codes pass through convertLorlevikErrorCodeToGmaAdRequest, which throws for any code it
     * does not map.
     */
    private LorlevikVideoInterstitial.Listener listener = new LorlevikVideoInterstitial.Listener() {
        @Override
        public void onLoaded(String groupId, String unitId) {
            customEventInterstitialListener.onAdLoaded();
        }

        @Override
        public void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode errorCode) {
            customEventInterstitialListener.onAdFailedToLoad(
                    LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
        }

        @Override
        public void onOpened(String groupId, String unitId) {
            customEventInterstitialListener.onAdOpened();
        }

        // Playback start has no counterpart in the GMA interstitial listener, so nothing is
        // forwarded.
        @Override
        public void onStarted(String groupId, String unitId) {
        }

        @Override
        public void onClosed(String groupId, String unitId) {
            customEventInterstitialListener.onAdClosed();
        }

        // Play failures are sent to GMA through onAdFailedToLoad, converted with the same error
        // mapping as load failures.
        @Override
        public void onFailedToPlay(String groupId, String unitId, LorlevikErrorCode errorCode) {
            customEventInterstitialListener.onAdFailedToLoad(
                    LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
        }
    };

    /**
     * This extras key holds a plain rating string, read with getString rather than as a
     * Parcelable.
     */
    @VisibleForTesting
    public static final String KEY_MAX_AD_CONTENT_RATING = "max_ad_content_rating";
    /**
     * Same strings as the keys in LorlevikMediationUtils.
     */
    public static final String KEY_SETTINGS = "settings";
    public static final String KEY_TARGETING = "targeting";

    /**
     * Throws IllegalArgumentException when context is not an Activity or the server parameter
     * lacks a group or unit id. In those cases no interstitial is created.
     */
    public LorlevikMediationVideoInterstitialBridge(@NonNull Context context,
                                                 @NonNull CustomEventInterstitialListener customEventInterstitialListener,
                                                 @NonNull String serverParameter,
                                                 @NonNull MediationAdRequest mediationAdRequest,
                                                 @Nullable Bundle extra) {
        // Runs before any argument check, so initialization happens even when the constructor then
        // throws.
        LorlevikMediationInitializer.initGmaMediation();

        this.customEventInterstitialListener = customEventInterstitialListener;
        final Activity activity = LorlevikMediationUtils.assertContextIsActivity(context);
        String[] ids = LorlevikMediationUtils.convertParamsToIds(serverParameter);
        String groupId = ids[0];
        String unitId = ids[1];
        if (extra != null) {
            // Must come before the getParcelable calls below. The targeting class's loader is also
            // used to read the settings.
            extra.setClassLoader(LorlevikAdRequestTargeting.class.getClassLoader());
        }
        // When the extras hold no settings Parcelable, test mode follows the request's isTesting
        // flag.
        vi = LorlevikVideoInterstitial.getInstance(groupId, unitId, activity,
                extra != null && extra.getParcelable(KEY_SETTINGS) instanceof LorlevikVideoInterstitialSettings ?
                        (LorlevikVideoInterstitialSettings) extra.getParcelable(KEY_SETTINGS) :
                        new LorlevikVideoInterstitialSettings.Builder().testMode(mediationAdRequest.isTesting()).build());
        // Field initializers run before the constructor body, so the listener attached here is
        // already non-null.
        vi.setListener(listener);

        targeting = extra != null && extra.getParcelable(KEY_TARGETING) instanceof LorlevikAdRequestTargeting ?
                (LorlevikAdRequestTargeting) extra.getParcelable(KEY_TARGETING) :
                new LorlevikAdRequestTargeting();
        // Always overwrites any child-directed flag carried in the extras targeting.
        targeting.setIsChildDirectedTreatmentRequired(isChildDirectedTreatmentRequired(mediationAdRequest));
        if (extra != null && extra.getString(KEY_MAX_AD_CONTENT_RATING) != null) {
            // Unknown rating strings become null before they reach the setter.
            targeting.setMaxAdContentRating(LorlevikMediationUtils.getMaxAdContentRating(extra.getString(KEY_MAX_AD_CONTENT_RATING)));
        }
    }

    /**
     * Same rule as the utility version: only the TRUE tag returns true.
     */
    @VisibleForTesting
    public static boolean isChildDirectedTreatmentRequired(MediationAdRequest mediationAdRequest) {
        return mediationAdRequest.taggedForChildDirectedTreatment() == MediationAdRequest.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void requestInterstitialAd() {
        // Loads with the targeting built in the constructor; the outcome arrives through onLoaded
        // or onFailedToLoad.
        vi.loadAd(targeting);
    }

    public void showInterstitial() {
        // Show results arrive as onOpened, onClosed or onFailedToPlay on the listener.
        vi.show();
    }
}
