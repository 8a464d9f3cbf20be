/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * only the type the app names. No MoPub ad is ever made here.
 */
package com.mopub.mobileads;

public class FullscreenAdController {
    private FullscreenAdController() {
    }
}
