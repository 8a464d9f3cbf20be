/*
 * Serves video interstitials through the SDK's BidLiftVideoInterstitialStarter. A request runs the
 * GMA mediation initializer, requires exactly three comma-separated ids in the server parameter,
 * and derives an Activity from the context. It wires a listener that turns full-screen video
 * events into GMA interstitial callbacks. The starter takes settings and targeting from the
 * extras, plus log-event provider and recorder instances, and then loads. showInterstitial uses
 * the stored starter and context, and throws IllegalStateException once onDestroy has cleared them
 * or if no valid request stored them.
 */
package jp.lorlevik.mediation.gma;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoStarter;
import jp.lorlevik.fluctsdk.BidLiftVideoInterstitialStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationInitializer;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;

/**
 * CustomEvent adapter for video interstitial ads using the bid-lift starter.
 */
public class LorlevikMediationInterstitialAdAdapterStarter implements CustomEventInterstitial {

    private static final String TAG = LorlevikMediationInterstitialAdAdapterStarter.class
            .getSimpleName();

    /**
     * Assigned only after the id check has passed and the listener, settings and targeting are
     * ready.
     */
    @Nullable
    private BidLiftVideoInterstitialStarter starter;
    /**
     * The context from the request, reused later when showing the ad.
     */
    @Nullable
    private Context context;

    @Override
    public void onDestroy() {
        // Destroy only clears the references. The starter itself receives no unload or cleanup
        // call.
        starter = null;
        context = null;
    }

    @Override
    public void onPause() {
        // no-ops
    }

    @Override
    public void onResume() {
        // no-ops
    }

    /**
     * Loads a Lorlevik service request.
     */
    @Override
    public void requestInterstitialAd(Context context,
                                      final CustomEventInterstitialListener customEventInterstitialListener,
                                      String serverParameter,
                                      MediationAdRequest mediationAdRequest,
                                      Bundle extra) {
        // Initialization happens on every request, before the server parameter is checked.
        LorlevikMediationInitializer.initGmaMediation();

        // split drops trailing empty pieces. So "p,m,s" yields three ids and passes, while "p,m,"
        // yields two and fails.
        String[] ids = serverParameter.split(",");
        if (ids.length != 3) {
            customEventInterstitialListener
                    .onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        String publisherId = ids[0];
        String mediaId = ids[1];
        String spotId = ids[2];

        // The context is stored only once the three ids are valid.
        this.context = context;

        // The Activity from the utility is used both for loading and to reach the application
        // context.
        Activity activity = LorlevikMediationUtils.assertContextIsActivity(context);
        // The final GMA listener is captured by this anonymous listener, and each event is
        // forwarded without a null check.
        BidLiftFullscreenVideoStarter.Listener listener = new BidLiftFullscreenVideoStarter.Listener() {
            @Override
            public void onLoad() {
                customEventInterstitialListener.onAdLoaded();
            }

            @Override
            public void onFailedToLoad(String mediaId, LorlevikErrorCode errorCode) {
                customEventInterstitialListener.onAdFailedToLoad(
                        LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }

            // Start of playback has no interstitial counterpart, so it is ignored.
            @Override
            public void onStarted() {

            }

            // A single click is reported to GMA both as a click and as leaving the application.
            @Override
            public void onClicked() {
                customEventInterstitialListener.onAdClicked();
                customEventInterstitialListener.onAdLeftApplication();
            }

            // Rewards do not apply to interstitials, so this signal is ignored.
            @Override
            public void onShouldReward() {

            }

            @Override
            public void onOpened() {
                customEventInterstitialListener.onAdOpened();
            }

            @Override
            public void onClosed() {
                customEventInterstitialListener.onAdClosed();
            }

            // Playback failure reaches GMA as a load failure, through the same error-code mapping.
            @Override
            public void onFailedToPlay(String mediaId, LorlevikErrorCode errorCode) {
                customEventInterstitialListener.onAdFailedToLoad(
                        LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }
        };

        // Settings and targeting both come from the extras bundle.
        LorlevikVideoInterstitialSettings settings = LorlevikMediationUtils.extraVideoInterstitialSettings(extra);
        LorlevikAdRequestTargeting adRequestTargeting = LorlevikMediationUtils.convertAdRequestTarget(extra);
        // Unlike the optimizer adapter, the starter takes the targeting in its constructor. The
        // log-event provider and recorder are fetched from the Activity's application context.
        starter = new BidLiftVideoInterstitialStarter(publisherId, mediaId, spotId, listener,
                settings, adRequestTargeting, LogEventDataProvider.getInstance(
                activity.getApplicationContext()), LogEventRecorder.getInstance(
                activity.getApplicationContext()));
        // load takes only the Activity, because targeting was already passed to the constructor.
        starter.load(activity);
    }

    /**
     * Shows an interstitial ad.
     */
    @Override
    public void showInterstitial() {
        // This guard throws if onDestroy ran, or if no valid request stored the two fields.
        if (starter == null || context == null) {
            throw new IllegalStateException("Starter or context was destroyed");
        }
        starter.show(context);
    }
}
