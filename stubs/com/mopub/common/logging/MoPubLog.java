/*
 * Stand-in for MoPub (com.mopub:mopub-sdk): not the real SDK;
 * the logging call the app makes; it logs nothing.
 */
package com.mopub.common.logging;

public class MoPubLog {
    private MoPubLog() {
    }

    public static void log(MPLogEventType logEventType, Object... args) {
    }

    public interface MPLogEventType {
    }

    public enum AdapterLogEvent implements MPLogEventType {
        EXPIRED
    }
}
