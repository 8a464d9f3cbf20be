/*
 * Stand-in for the AppLovin MAX adapter API (com.applovin:applovin-sdk): not the real SDK;
 * what a rewarded-ad adapter reports to.
 */
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();

    void onRewardedAdLoadFailed(MaxAdapterError error);

    void onRewardedAdDisplayed();

    void onRewardedAdDisplayFailed(MaxAdapterError error);

    void onRewardedAdVideoStarted();

    void onRewardedAdVideoCompleted();

    void onRewardedAdHidden();

    void onUserRewarded(MaxReward reward);
}
