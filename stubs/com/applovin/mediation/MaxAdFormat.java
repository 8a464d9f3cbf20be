/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * the ad formats the app and the stand-in ads name.
 */
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat();
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat();
    public static final MaxAdFormat REWARDED = new MaxAdFormat();
    public static final MaxAdFormat NATIVE = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
