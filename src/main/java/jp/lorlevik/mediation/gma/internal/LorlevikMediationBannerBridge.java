/*
 * Adapts an ad view to the custom-event banner listener. The constructor parses group and unit ids
 * from the parameter and builds targeting from the extras. It adds the request's child-directed
 * flag and asks the supplied factory to create the view, with this bridge as the view's listener.
 * loadAd then loads the view, whose events come back as listener calls. onDestroy unloads and
 * releases the view.
 */
package jp.lorlevik.mediation.gma.internal;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikAdView;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;

/**
 * Passes LorlevikAdView events on to the custom event banner listener.
 */
public class LorlevikMediationBannerBridge implements LorlevikAdView.Listener {

    /**
     * Null after onDestroy or onUnloaded, after which loadAd and onLoaded do nothing.
     */
    @Nullable
    private LorlevikAdView mAdView;

    @NonNull
    private final CustomEventBannerListener mListener;

    public LorlevikMediationBannerBridge(Context context,
                                      @NonNull CustomEventBannerListener listener,
                                      String param, AdSize size,
                                      MediationAdRequest mediationAdRequest,
                                      Bundle customEventExtras, AdViewFactory factory) {

        LorlevikMediationInitializer.initGmaMediation();

        mListener = listener;

        // Only the first two ids are used; the parameter format is defined by the utility.
        String ids[] = LorlevikMediationUtils.convertParamsToIds(param);
        String groupId = ids[0];
        String unitId = ids[1];

        LorlevikAdRequestTargeting lorlevikAdRequest = LorlevikMediationUtils.convertAdRequestTarget(customEventExtras);

        boolean isChildDirected = LorlevikMediationUtils.isChildDirectedTreatmentRequired(mediationAdRequest);
        // The flags are ORed, so either source can turn it on but neither can turn it off. For
        // example, request false and extras true gives true.
        lorlevikAdRequest.setIsChildDirectedTreatmentRequired(isChildDirected || lorlevikAdRequest.isChildDirectedTreatmentRequired());

        // The banner's width and height come from the requested AdSize. The factory decides how
        // the view is built.
        mAdView = factory.create(context, groupId, unitId, size.getWidth(), size.getHeight(), lorlevikAdRequest, this);
    }

    @SuppressWarnings("WeakerAccess")
    public interface AdViewFactory {
        LorlevikAdView create(@NonNull Context context,
                           @NonNull String groupId,
                           @NonNull String unitId,
                           @NonNull Integer width,
                           @NonNull Integer height,
                           @NonNull LorlevikAdRequestTargeting lorlevikAdRequest,
                           @NonNull LorlevikAdView.Listener listener);
    }

    @SuppressWarnings("WeakerAccess")
    public void onResume() {

    }

    @SuppressWarnings("WeakerAccess")
    public void onPause() {

    }

    @SuppressWarnings("WeakerAccess")
    public void onDestroy() {
        if(mAdView != null) {
            // unloadAd comes before clearing the field, so the view is released while still
            // referenced.
            mAdView.unloadAd();
            mAdView = null;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void loadAd() {
        if(mAdView != null)  {
            mAdView.loadAd();
        }
    }

    @Override
    public void onLoaded() {
        // A load that finishes after unload or destroy is not reported.
        if(mAdView != null) {
            mListener.onAdLoaded(mAdView);
        }
    }

    @Override
    public void onFailedToLoad(@NonNull LorlevikErrorCode lorlevikErrorCode) {
        // The ad's error code is mapped to a mediation error value before reporting.
        mListener.onAdFailedToLoad(LorlevikMediationUtils.convertLorlevikErrorCodeToGmaAdRequest(lorlevikErrorCode));
    }

    @Override
    public void onUnloaded() {
        mAdView = null;
    }

    @Override
    public void onLeftApplication() {
        // Leaving the app is reported as a click first and then as left-application.
        mListener.onAdClicked();
        mListener.onAdLeftApplication();
    }
}
