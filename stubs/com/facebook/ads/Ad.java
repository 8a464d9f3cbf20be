/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): not the real SDK;
 * the common type of the ads.
 */
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
