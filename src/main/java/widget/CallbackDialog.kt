package widget

import android.content.Context
import app.choice.view.AppDialog

/** A dialog whose close button runs [callback], when one is given, and then closes it. */
open class CallbackDialog(context: Context, themeResId: Int, @JvmField val callback: (() -> Unit)?) :
    AppDialog(context, themeResId)
