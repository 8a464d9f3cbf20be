/*
 * Stand-in for the FiveAd SDK (com.five_corp.ad): not the real SDK;
 * the SDK entry point; initializing only marks it initialized.
 */
package com.five_corp.ad;

import android.content.Context;

public final class FiveAd {
    private static boolean initialized;

    private FiveAd() {
    }

    public static synchronized void initialize(Context context, FiveAdConfig config) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
