/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * only the type and the constant the app names. No MoPub ad is ever made here.
 */
package com.mopub.mobileads;

public class MoPubInline extends BaseAd {
    public static final String ADAPTER_NAME = "MoPubInline";

    private MoPubInline() {
    }
}
