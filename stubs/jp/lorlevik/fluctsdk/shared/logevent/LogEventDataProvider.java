/*
 * Stand-in for the fluct SDK (package jp.lorlevik.fluctsdk): not the real SDK;
 * only the singleton the app's adapters pass along (no event data is gathered here).
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.content.Context;

public final class LogEventDataProvider {
    private static LogEventDataProvider instance;

    private LogEventDataProvider() {
    }

    public static synchronized LogEventDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new LogEventDataProvider();
        }
        return instance;
    }
}
