/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the bid-lift "starter" video interstitial (see BidLiftFullscreenVideoStarter).
 */
package jp.lorlevik.fluctsdk;

import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

public final class BidLiftVideoInterstitialStarter extends BidLiftFullscreenVideoStarter {
    public BidLiftVideoInterstitialStarter(String publisherId, String mediaId, String spotId, Listener listener,
            LorlevikVideoInterstitialSettings settings, LorlevikAdRequestTargeting targeting,
            LogEventDataProvider logEventDataProvider, LogEventRecorder logEventRecorder) {
        super(spotId, listener);
    }
}
