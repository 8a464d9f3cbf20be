/*
 * Stand-in for nend (net.nend.android:nend-sdk): not the real SDK;
 * the event log the app writes to; it records nothing.
 */
package net.nend.android.util;

public final class EventLogger {
    private EventLogger() {
    }

    public static void log(String event, long value) {
    }
}
