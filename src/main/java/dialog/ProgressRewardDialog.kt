package dialog

import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import app.choice.view.AppDialog

/**
 * Covers the finish screen while a reward is being granted.
 */
class ProgressRewardDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId, true) {

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
