/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): not the real SDK;
 * the value type of OnPaidEventListener (never reported here).
 */
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
