package dialog

import android.app.Dialog
import android.content.Context

/** The dialog telling why a permission is needed; its close button dismisses it. */
open class PermissionDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    companion object {
        const val DEFAULT_CODE = 0
    }
}
