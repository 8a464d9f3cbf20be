package dialog

import android.app.Dialog
import android.content.Context

/** The dialog showing a play's result; its close button dismisses it. */
open class PlayResultDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
