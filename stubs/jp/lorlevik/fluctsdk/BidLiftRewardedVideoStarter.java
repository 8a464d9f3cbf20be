/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the bid-lift "starter" rewarded video (see BidLiftFullscreenVideoStarter).
 */
package jp.lorlevik.fluctsdk;

import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

public final class BidLiftRewardedVideoStarter extends BidLiftFullscreenVideoStarter {
    public BidLiftRewardedVideoStarter(String groupId, String unitId, String adnwUnitId, Listener listener,
            LorlevikRewardedVideoSettings settings, LorlevikAdRequestTargeting targeting,
            LogEventDataProvider logEventDataProvider, LogEventRecorder logEventRecorder) {
        super(adnwUnitId, listener);
    }
}
