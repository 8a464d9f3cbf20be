/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk): not the real SDK;
 * the test settings the app calls; they change nothing here.
 */
package com.facebook.ads;

public class AdSettings {
    private AdSettings() {
    }

    public static void setTestMode(boolean testMode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setTestAdType(TestAdType testAdType) {
    }

    public enum TestAdType {
        DEFAULT,
        IMG_16_9_APP_INSTALL
    }
}
