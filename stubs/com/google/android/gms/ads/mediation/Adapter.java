/*
 * Stand-in for Google Mobile Ads mediation (com.google.android.gms:play-services-ads): not the real SDK;
 * the base class of a mediation adapter, with the members the app's adapters override. No
 * mediation runs in this build, so nothing calls them.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

public abstract class Adapter {
    public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations);

    public abstract VersionInfo getVersionInfo();

    public abstract VersionInfo getSDKVersionInfo();

    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        callback.onFailure("This adapter does not support rewarded ads.");
    }
}
