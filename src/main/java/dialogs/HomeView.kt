package dialogs

import android.content.Context
import app.choice.view.AppDialog

/** A dialog of the home screen whose close button dismisses it. */
open class HomeView(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    companion object {
        const val CLASS_INIT = 0
    }
}
