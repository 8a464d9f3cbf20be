package jp.tjkapp.adfurikunsdk.moviereward

import android.util.Log

/**
 * The SDK's debug log, written to logcat under the tag the caller gives.
 */
object LogUtil {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun debug_e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
