/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the bid-lift "optimizer" rewarded video (see BidLiftFullscreenVideoOptimizer).
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;

public final class BidLiftRewardedVideoOptimizer extends BidLiftFullscreenVideoOptimizer {
    public BidLiftRewardedVideoOptimizer(String groupId, String unitId, String adnwUnitId, Listener listener,
            LorlevikRewardedVideoSettings settings, Context context) {
        super(adnwUnitId, listener);
    }
}
