/*
 * Runs the optional callback on every broadcast, ignoring the intent's contents; a null callback
 * does nothing.
 */
package vn.braronex.app.peep.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RingerModeStateChangeReceiver(val callback: (() -> Unit)?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke()
    }
}
