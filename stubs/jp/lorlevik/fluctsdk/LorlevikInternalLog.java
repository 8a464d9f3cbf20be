/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * the SDK's debug log, written to logcat.
 */
package jp.lorlevik.fluctsdk;

import android.util.Log;

public final class LorlevikInternalLog {
    private LorlevikInternalLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
