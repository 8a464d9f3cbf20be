/*
 * Relays content change notifications through ChangeObserver to a ChangeListener; the watcher's
 * observer and handler fields start out null.
 */
package app.callbacks

import android.content.Context
import android.database.ContentObserver
import android.os.Handler

class ContentChangeWatcher(
    val context: Context,
    val listener: ChangeListener
) {
    var observer: ChangeObserver? = null
    var handler: Handler? = null

    class ChangeObserver(handler: Handler?, val context: Context, val listener: ChangeListener) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            // Every change, self-caused or not, reaches the listener before the base
            // ContentObserver handling.
            listener.onChanged()
            super.onChange(selfChange)
        }
    }

    interface ChangeListener {
        fun onChanged()
    }
}
