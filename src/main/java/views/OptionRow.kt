package views

import android.view.View
import app.peep.callbacks.DispatchCallback

/**
 * One row of an option list: a tap tells [listener] the row's [item] and [position]
 * (DispatchCallback kind 7).
 */
class OptionRow(
    @JvmField val item: Any?,
    @JvmField val position: Int,
    @JvmField val listener: Listener
) : View.OnClickListener {

    interface Listener {
        fun onItemSelected(item: Any?, position: Int)
    }

    override fun onClick(v: View) {
        DispatchCallback(this, 7).invoke(v)
    }
}
