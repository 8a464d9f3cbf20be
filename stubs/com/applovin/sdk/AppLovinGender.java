/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk): not the real SDK;
 * the genders of the targeting data.
 */
package com.applovin.sdk;

public enum AppLovinGender {
    UNKNOWN,
    FEMALE,
    MALE,
    OTHER
}
