/*
 * Serves banners through the SDK's BidLiftBannerOptimizer. The GMA server parameter must hold
 * exactly three comma-separated ids, and they become the optimizer's publisher, media and spot
 * ids. A single listener field forwards optimizer events to whichever GMA listener the latest
 * request stored. Destroy unloads the optimizer, while pause and resume do nothing.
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

import jp.lorlevik.fluctsdk.BidLiftBannerOptimizer;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationUtils;

/**
 * CustomEvent adapter for banner ads.
 */
public class LorlevikMediationBannerAdAdapterOptimizer implements CustomEventBanner {

    private static final String TAG = LorlevikMediationBannerAdAdapterOptimizer.class.getSimpleName();

    /**
     * Stays null when the server parameter is malformed, because creation happens only after the
     * id check passes.
     */
    @Nullable
    private BidLiftBannerOptimizer optimizer;

    /**
     * Written at the start of every request, before validation, so the shared listener field
     * always reaches the most recent GMA listener.
     */
    @Nullable
    private CustomEventBannerListener customEventListener;

    public LorlevikMediationBannerAdAdapterOptimizer() {
    }

    /**
     * Created once per adapter and read at event time. Because of that, one instance serves every
     * request without being rebuilt.
     */
    @NonNull
    private final BidLiftBannerOptimizer.Listener listener = new BidLiftBannerOptimizer.Listener() {

        /**
         * Delegate {@link BidLiftBannerOptimizer.Listener#onLoaded(LorlevikAdView)}
         *
         * @param adView is ad view
         */
        @Override
        public void onLoaded(@NonNull LorlevikAdView adView) {
            // The guard covers events that arrive while no request has stored a GMA listener yet.
            if (customEventListener != null) {
                customEventListener.onAdLoaded(adView);
            }
        }

        /**
         * Delegate {@link BidLiftBannerOptimizer.Listener#onFailedToLoad(LorlevikErrorCode)}
         *
         * @param errorCode is error code
         */
        @Override
        public void onFailedToLoad(@NonNull LorlevikErrorCode errorCode) {
            if (customEventListener != null) {
                // Lorlevik error codes are translated into GMA's AdRequest error codes by the
                // shared utility.
                customEventListener
                        .onAdFailedToLoad(LorlevikMediationUtils
                                .convertLorlevikErrorCodeToGmaAdRequest(errorCode));
            }
        }

        /**
         * Delegate {@link BidLiftBannerOptimizer.Listener#onLeftApplication()}
         */
        @Override
        public void onLeftApplication() {
            // This listener has no separate click callback, so leaving the application is reported
            // to GMA as a click followed by a leave.
            if (customEventListener != null) {
                customEventListener.onAdClicked();
                customEventListener.onAdLeftApplication();
            }
        }

    };

    @Override
    public void onDestroy() {
        // Unloading happens only when a valid request created an optimizer.
        if (optimizer != null) {
            optimizer.unloadAd();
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

        // String.split drops trailing empty pieces. So "p,m,s" gives three ids and passes, and
        // "p,m," gives two and fails. ",m,s" gives three with an empty publisher id and passes.
        // "p,m,s,x" gives four and fails.
        String[] ids = serverParameter.split(",");
        if (ids.length != 3) {
            customEventListener
                    .onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }

        // The position of each id is fixed: publisher first, then media, then spot.
        String publisherId = ids[0];
        String mediaId = ids[1];
        String spotId = ids[2];

        optimizer = new BidLiftBannerOptimizer(publisherId, mediaId, spotId, listener);
        // The size comes straight from GMA's requested AdSize, in the same dp units that AdSize
        // reports.
        optimizer.request(adSize.getWidth(), adSize.getHeight(), context);
    }

}
