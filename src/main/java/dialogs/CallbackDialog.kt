package dialogs

import android.content.Context
import app.choice.view.AppDialog

/** A dialog with one action: its button runs [callback] and then closes the dialog. */
open class CallbackDialog(context: Context, themeResId: Int, @JvmField val callback: Callback) :
    AppDialog(context, themeResId) {

    interface Callback {
        fun onAction()
    }
}
