package dialog

import android.content.Context
import app.choice.view.AppDialog

/** A plain dialog whose only control closes it. */
open class BasicDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
