/*
 * Serves banners through the SDK's BidLiftBannerStarter. The server parameter must split into
 * exactly three comma-separated ids. Ad-request targeting is built from the extras bundle, and its
 * child-directed flag is merged with the value taken from the GMA mediation request. The starter
 * sends events to one listener field, which forwards them to the GMA listener stored by the latest
 * request. Destroy unloads the starter, while pause and resume do nothing.
 */
package jp.lorlevik.mediation.gma;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import jp.lorlevik.fluctsdk.BidLiftBannerStarter;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;

/**
 * CustomEvent adapter for banner ads.
 */
public class LorlevikMediationBannerAdAdapterStarter implements CustomEventBanner {

    private static final String TAG = LorlevikMediationBannerAdAdapterStarter.class.getSimpleName();

    /**
     * Null until a request passes the three-id check.
     */
    @Nullable
    private BidLiftBannerStarter starter;

    /**
     * Stored before the id check on each request, so the shared listener forwards to the latest
     * GMA listener even when validation then fails.
     */
    @Nullable
    private CustomEventBannerListener customEventListener;

    public LorlevikMediationBannerAdAdapterStarter() {
    }

    /**
     * Built once per adapter instance. It reads customEventListener when each event fires, not
     * when the listener is created.
     */
    @NonNull
    private final BidLiftBannerStarter.Listener listener = new BidLiftBannerStarter.Listener() {

        /**
         * Delegate {@link BidLiftBannerStarter.Listener#onLoaded(LorlevikAdView)}
         *
         * @param adView is ad view
         */
        @Override
        public void onLoaded(@NonNull LorlevikAdView adView) {
            // The guard skips forwarding when no request has supplied a GMA listener.
            if (customEventListener != null) {
                customEventListener.onAdLoaded(adView);
            }
        }

        /**
         * Delegate {@link BidLiftBannerStarter.Listener#onFailedToLoad(LorlevikErrorCode)}
         *
         * @param errorCode is error code
         */
        @Override
        public void onFailedToLoad(@NonNull LorlevikErrorCode errorCode) {
            if (customEventListener != null) {
                // The error is mapped to a GMA AdRequest code by the same utility that the other
                // adapters use.
                customEventListener
                        .onAdFailedToLoad(LorlevikMediationUtils
                                .convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }
        }

        /**
         * Delegate {@link BidLiftBannerStarter.Listener#onLeftApplication()}
         */
        @Override
        public void onLeftApplication() {
            // This listener has no separate click event, so GMA receives a click and then a
            // leave-application for the one SDK callback.
            if (customEventListener != null) {
                customEventListener.onAdClicked();
                customEventListener.onAdLeftApplication();
            }
        }

    };

    @Override
    public void onDestroy() {
        // Unloads only a starter that a valid request created.
        if (starter != null) {
            starter.unloadAd();
        }
    }

    @Override
    public void onPause() {
        // no-ops
    }

    @Override
    public void onResume() {
        // no-ops
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventListener,
                                String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Bundle extra) {
        this.customEventListener = customEventListener;

        // Trailing empty pieces are dropped by split. For example, "p,m," has two ids and is
        // rejected, while "p,m,s" has three and is accepted.
        String[] ids = serverParameter.split(",");
        if (ids.length != 3) {
            customEventListener
                    .onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        String publisherId = ids[0];
        String mediaId = ids[1];
        String spotId = ids[2];

        // Targeting options are read from the extras bundle that was passed in with the mediation
        // request.
        LorlevikAdRequestTargeting adRequestTargeting = LorlevikMediationUtils.convertAdRequestTarget(extra);
        // The flag is the OR of the two sources. For example, if the mediation request says
        // child-directed but the extras say no, the flag ends up true. It is false only when both
        // sources say false.
        adRequestTargeting.setIsChildDirectedTreatmentRequired(
                LorlevikMediationUtils.isChildDirectedTreatmentRequired(mediationAdRequest) || adRequestTargeting
                        .isChildDirectedTreatmentRequired());

        starter = new BidLiftBannerStarter(publisherId, mediaId, spotId, listener);
        // The GMA AdSize width and height and the merged targeting go to the starter, together
        // with the context.
        starter.request(adSize.getWidth(), adSize.getHeight(), context, adRequestTargeting);
    }

}
