/*
 * Serves video interstitials through the SDK's BidLiftVideoInterstitialOptimizer.
 * requestInterstitialAd first runs the GMA mediation initializer, then needs a server parameter of
 * exactly three comma-separated ids. It builds a listener that maps full-screen video events onto
 * the GMA interstitial listener, and loads with settings and targeting read from the extras. The
 * optimizer and context are kept for showInterstitial. Destroy clears both, so a show after
 * destroy, or after a request that never reached creation, throws IllegalStateException.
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

import jp.lorlevik.fluctsdk.BidLiftFullscreenVideoOptimizer;
import jp.lorlevik.fluctsdk.BidLiftVideoInterstitialOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikVideoInterstitialSettings;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationInitializer;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;

/**
 * CustomEvent adapter for video interstitial ads using the bid-lift optimizer.
 */
public class LorlevikMediationInterstitialAdAdapterOptimizer implements CustomEventInterstitial {

    private static final String TAG = LorlevikMediationInterstitialAdAdapterOptimizer.class
            .getSimpleName();

    /**
     * Set only at the end of a request that has passed validation.
     */
    @Nullable
    private BidLiftVideoInterstitialOptimizer optimizer;
    /**
     * Kept so that showInterstitial can pass the load-time context to the optimizer.
     */
    @Nullable
    private Context context;

    @Override
    public void onDestroy() {
        // Destroy only drops the references. No unload call is made on the optimizer.
        optimizer = null;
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
        // The initializer runs before any validation, so even a malformed server parameter
        // triggers it.
        LorlevikMediationInitializer.initGmaMediation();

        // split drops trailing empty pieces, so "p,m," counts as two ids and fails, while "p,m,s"
        // passes.
        String[] ids = serverParameter.split(",");
        if (ids.length != 3) {
            customEventInterstitialListener
                    .onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        String publisherId = ids[0];
        String mediaId = ids[1];
        String spotId = ids[2];

        // The context is stored before the Activity step, and only once the ids are valid.
        this.context = context;

        // Loading needs an Activity, which the utility derives from the given context.
        Activity activity = LorlevikMediationUtils.assertContextIsActivity(context);
        // This listener captures the final GMA listener directly, so events are forwarded without
        // a null check.
        BidLiftFullscreenVideoOptimizer.Listener listener = new BidLiftFullscreenVideoOptimizer.Listener() {
            @Override
            public void onLoaded() {
                customEventInterstitialListener.onAdLoaded();
            }

            @Override
            public void onFailedToLoad(String mediaId, LorlevikErrorCode errorCode) {
                customEventInterstitialListener.onAdFailedToLoad(
                        LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }

            // The interstitial listener has no start-of-playback event, so this one is dropped.
            @Override
            public void onStarted() {

            }

            @Override
            public void onClicked() {
                customEventInterstitialListener.onAdClicked();
                customEventInterstitialListener.onAdLeftApplication();
            }

            // Reward signals have no counterpart in the interstitial listener and are ignored.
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

            // A playback failure is reported through onAdFailedToLoad, with the same error-code
            // mapping that load failures use.
            @Override
            public void onFailedToPlay(String mediaId, LorlevikErrorCode errorCode) {
                customEventInterstitialListener.onAdFailedToLoad(
                        LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }
        };

        // Both the video settings and the targeting are read from the same extras bundle.
        LorlevikVideoInterstitialSettings settings =
                LorlevikMediationUtils.extraVideoInterstitialSettings(extra);

        LorlevikAdRequestTargeting adRequestTargeting =
                LorlevikMediationUtils.convertAdRequestTarget(extra);

        // The constructor receives the plain context, while load below receives the Activity
        // derived from it.
        optimizer = new BidLiftVideoInterstitialOptimizer(publisherId, mediaId, spotId, listener,
                settings, context);
        optimizer.load(activity, adRequestTargeting);
    }

    /**
     * Shows an interstitial ad.
     */
    @Override
    public void showInterstitial() {
        // Both fields are null until a valid request runs, and again after onDestroy.
        if (optimizer == null || context == null) {
            throw new IllegalStateException("Optimizer or context was destroyed");
        }
        optimizer.show(context);
    }
}
