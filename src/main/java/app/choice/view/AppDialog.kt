package app.choice.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

/**
 * The app's dialog: a Dialog in the given theme (R.style.DialogFullScreen for most). With
 * isFullScreen set, its window is laid out over the whole screen once it is created.
 */
open class AppDialog(
    context: Context,
    themeResId: Int,
    private val isFullScreen: Boolean = false
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
