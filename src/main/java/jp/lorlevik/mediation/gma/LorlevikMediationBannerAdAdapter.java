/*
 * Adapts a Lorlevik banner to the Google Mobile Ads custom-event banner interface by handing all
 * the work to a LorlevikMediationBannerBridge. requestBannerAd builds the bridge from the server
 * parameter, extras and mediation request, then starts its load. The bridge is given a factory, so
 * it can create the LorlevikAdView at the size GMA asked for. The pause, resume and destroy
 * callbacks are forwarded to the bridge once one exists.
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

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.mediation.gma.internal.LorlevikMediationBannerBridge;

/**
 * CustomEvent adapter for banner ads.
 */
public class LorlevikMediationBannerAdAdapter implements CustomEventBanner {

    /**
     * Null until a request builds a bridge. If the bridge constructor throws, the assignment never
     * happens.
     */
    @Nullable
    private LorlevikMediationBannerBridge mBridge;

    @Override
    public void onDestroy() {
        // Lifecycle callbacks can arrive before any request has run, or after a request failed, so
        // each forward is guarded.
        if (mBridge != null) {
            mBridge.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (mBridge != null) {
            mBridge.onPause();
        }
    }

    @Override
    public void onResume() {
        if (mBridge != null) {
            mBridge.onResume();
        }
    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventListener,
                                String adUnitId, final AdSize adSize,
                                MediationAdRequest mediationAdRequest, Bundle extra) {
        try {
            mBridge = new LorlevikMediationBannerBridge(context, customEventListener, adUnitId,
                    adSize, mediationAdRequest, extra,
                    new LorlevikMediationBannerBridge.AdViewFactory() {

                        // The factory ignores both Integer size arguments and uses the final
                        // AdSize captured from requestBannerAd. For example, a request for a
                        // 320x50 AdSize yields a view that is 320 wide and 50 high, whatever
                        // integers the bridge passes in.
                        @Override
                        public LorlevikAdView create(
                                @NonNull Context context,
                                @NonNull String lorlevikGroupId,
                                @NonNull String lorlevikUnitId,
                                @Nullable Integer toInherit,
                                @Nullable Integer ignore,
                                @Nullable LorlevikAdRequestTargeting targeting,
                                @Nullable LorlevikAdView.Listener listener) {

                            // The requested AdSize always wins over the bridge's size arguments
                            return new LorlevikAdView(
                                    context,
                                    lorlevikGroupId,
                                    lorlevikUnitId,
                                    adSize.getWidth(),
                                    adSize.getHeight(),
                                    targeting,
                                    listener);
                        }
                    });
        } catch (IllegalArgumentException e) {
            // A server parameter without the group or unit id fails the load through the listener.
            customEventListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            // Returning here skips loadAd, so a bridge that failed to build is never used.
            return;
        }
        // This is reached only after the constructor succeeded. The GMA listener was handed to the
        // bridge's constructor, so load results go through the bridge rather than this class.
        mBridge.loadAd();
    }

}
