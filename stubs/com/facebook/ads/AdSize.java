/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): not the real SDK;
 * banner sizes.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
