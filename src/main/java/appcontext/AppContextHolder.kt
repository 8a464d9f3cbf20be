package appcontext

import android.content.Context

/**
 * The application context, for code that has no context of its own. PeepApp sets it when the
 * process starts.
 */
object AppContextHolder {
    lateinit var appContext: Context
}
