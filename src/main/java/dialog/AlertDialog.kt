package dialog

import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import app.choice.view.AppDialog

/**
 * The readers' loading indicator: a spinner that cannot be cancelled.
 */
class AlertDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
    }
}
