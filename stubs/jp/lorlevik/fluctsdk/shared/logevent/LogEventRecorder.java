/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * only the singleton the app's adapters pass along (no event is recorded here).
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;

public final class LogEventRecorder {
    private static LogEventRecorder instance;

    private LogEventRecorder() {
    }

    public static synchronized LogEventRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new LogEventRecorder();
        }
        return instance;
    }
}
