/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not the real SDK;
 * the load callback of full-screen ads.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
