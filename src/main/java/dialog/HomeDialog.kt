package dialog

import android.content.Context
import app.choice.view.AppDialog

/**
 * A dialog over the cover that reports its state to the cover (HomeViewListener): closed,
 * loaded, failed, and the like.
 */
class HomeDialog(context: Context, themeResId: Int, private val listener: HomeViewListener) : AppDialog(context, themeResId) {

    init {
        setOnShowListener { listener.onDialogOpened() }
        setOnDismissListener { listener.onCloseRequested() }
    }

    interface HomeViewListener {
        fun onCloseRequested()

        fun onErrorDismiss()

        fun onLoadFailed()

        fun onInfoRequested()

        fun onAdPlayed()

        fun onRetryClicked()

        fun onLoadCompleted()

        fun onCoverRefreshed()

        fun onPageLoaded()

        fun onDialogOpened()

        fun onSortChanged(passed: Boolean)
    }
}
