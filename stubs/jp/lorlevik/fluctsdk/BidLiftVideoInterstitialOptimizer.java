/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the bid-lift "optimizer" video interstitial (see BidLiftFullscreenVideoOptimizer).
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;

public final class BidLiftVideoInterstitialOptimizer extends BidLiftFullscreenVideoOptimizer {
    public BidLiftVideoInterstitialOptimizer(String publisherId, String mediaId, String spotId, Listener listener,
            LorlevikVideoInterstitialSettings settings, Context context) {
        super(spotId, listener);
    }
}
