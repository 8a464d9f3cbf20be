/*
 * Stand-in for Google Mobile Ads mediation (com.google.android.gms:play-services-ads): not the real SDK;
 * what an adapter reports its initialization to.
 */
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
