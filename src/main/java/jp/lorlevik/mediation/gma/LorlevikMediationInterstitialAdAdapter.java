package jp.lorlevik.mediation.gma;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import jp.lorlevik.mediation.gma.internal.LorlevikMediationVideoInterstitialBridge;

/**
 * CustomEvent adapter for video interstitial ads.
 */
public class LorlevikMediationInterstitialAdAdapter implements CustomEventInterstitial {

    /**
     * Assigned in requestInterstitialAd. The show method uses it without a null check, so a
     * request must come first.
     */
    @Nullable
    private LorlevikMediationVideoInterstitialBridge mBridge;

    @Override
    public void onDestroy() {
        if (mBridge != null) {
            mBridge.onDestroy();
        }
        // Dropped on destroy, so a later request builds a fresh bridge.
        mBridge = null;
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

    /**
     * Loads a LorlevikMediationInterstitialAdAdapter service request.
     */
    @Override
    public void requestInterstitialAd(Context context,
            final CustomEventInterstitialListener customEventListener, final String adUnitId,
            final MediationAdRequest mediationAdRequest, @Nullable final Bundle extra) {
        try {
            mBridge = new LorlevikMediationVideoInterstitialBridge(context, customEventListener, adUnitId,
                    mediationAdRequest, extra);
        } catch (IllegalArgumentException e) {
            // A non-Activity context or a server parameter without the group or unit id fails the
            // load through the listener.
            customEventListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        // The bridge is stored before the request starts, so showInterstitial reaches this bridge.
        mBridge.requestInterstitialAd();
    }

    /**
     * Shows an interstitial ad.
     */
    @Override
    public void showInterstitial() {
        mBridge.showInterstitial();
    }
}
