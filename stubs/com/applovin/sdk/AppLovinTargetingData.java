/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * the targeting data the app reads (nothing is ever set, so every value is unknown).
 */
package com.applovin.sdk;

public class AppLovinTargetingData {
    AppLovinTargetingData() {
    }

    public AppLovinGender getGender() {
        return AppLovinGender.UNKNOWN;
    }

    public Integer getYearOfBirth() {
        return null;
    }

    public AppLovinAdContentRating getMaximumAdContentRating() {
        return AppLovinAdContentRating.NONE;
    }
}
