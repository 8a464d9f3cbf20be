/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not the real SDK;
 * the ad formats a mediation configuration can name.
 */
package com.google.android.gms.ads;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
