/*
 * Wraps the default SharedPreferences, opened lazily on first use, and writes single values chosen
 * by their runtime type.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PrefsStore(context: Context) {
    val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun put(key: String, value: Any?) {
        // Each call opens its own editor and saves with apply(), so separate puts are separate
        // edits; null goes to putString, and other types such as Double throw
        // UnsupportedOperationException.
        when (value) {
            is String?, null -> { preferences.edit().putString(key, value).apply() }
            is Int -> { preferences.edit().putInt(key, value).apply() }
            is Boolean -> { preferences.edit().putBoolean(key, value).apply() }
            is Float -> { preferences.edit().putFloat(key, value).apply() }
            is Long -> { preferences.edit().putLong(key, value).apply() }
            else -> { throw UnsupportedOperationException() }
        }
    }

    // Members the Java callbacks call
    /** Stores a string ([put]); null removes the key. */
    fun putString(key: String, value: String?) = put(key, value)
}
