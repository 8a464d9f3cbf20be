/*
 * Stand-in for Google Mobile Ads mediation (com.google.android.gms:play-services-ads): not the real SDK;
 * what an adapter reports a load to.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(String error);
}
