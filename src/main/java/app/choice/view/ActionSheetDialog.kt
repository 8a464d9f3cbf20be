package app.choice.view

import android.content.Context

/** A bottom action sheet; its confirm button goes to [listener]. */
class ActionSheetDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    interface Listener {
        fun onConfirm()
    }

    @JvmField
    var listener: Listener? = null
}
