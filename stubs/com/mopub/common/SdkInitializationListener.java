/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * the initialization listener the app implements (nothing initializes MoPub in this build).
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
