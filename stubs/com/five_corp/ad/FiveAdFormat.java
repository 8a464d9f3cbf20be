/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the ad formats the app asks for.
 */
package com.five_corp.ad;

public enum FiveAdFormat {
    VIDEO_REWARD,
    W320_H180,
    CUSTOM_LAYOUT
}
