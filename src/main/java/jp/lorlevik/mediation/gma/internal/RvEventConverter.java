/*
 * Relays lorlevik rewarded-video events to Google Mobile Ads. onLoad reports success with the
 * stored MediationRewardedAd and returns the ad callback. The caller keeps that callback and
 * passes it to every later event method. A load failure goes to the separate load callback
 * instead.
 */
package jp.lorlevik.mediation.gma.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Turns lorlevik rewarded-video events into GMA callbacks. The ad callback exists only after onLoad
 * succeeds, so events given a null callback are dropped silently.
 */
public class RvEventConverter {

    /**
     * The ad object handed to GMA when a load succeeds.
     */
    @NonNull
    private final MediationRewardedAd instance;

    public RvEventConverter(@NonNull MediationRewardedAd instance) {
        this.instance = instance;
    }

    public void onClicked(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.reportAdClicked();
        }
    }

    public void onClosed(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /**
     * Uses the load callback rather than the ad callback, because no ad callback exists before a
     * successful load. The type string becomes the failure message.
     */
    public void onFailedToLoad(@NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationCallback, String type) {
        mediationCallback.onFailure(type);
    }

    public void onFailedToPlay(@Nullable MediationRewardedAdCallback callback, String type) {
        if (callback != null) {
            callback.onAdFailedToShow(type);
        }
    }

    /**
     * The returned callback is the argument that every other event method expects.
     */
    @NonNull
    public MediationRewardedAdCallback onLoad(@NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationCallback) {
        return mediationCallback.onSuccess(instance);
    }

    public void onOpened(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    /**
     * Reports video completion before the reward, then grants RewardItem.DEFAULT_REWARD.
     */
    public void onShouldRewarded(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onVideoComplete();
            callback.onUserEarnedReward(RewardItem.DEFAULT_REWARD);
        }
    }

    /**
     * The impression is counted when the video starts, right after the start event.
     */
    public void onStarted(@Nullable MediationRewardedAdCallback callback) {
        if (callback != null) {
            callback.onVideoStart();
            callback.reportAdImpression();
        }
    }
}
