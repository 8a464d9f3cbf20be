package hud

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small progress box over the screen. [showSuccess] swaps the spinner for a message and closes
 * the box after a moment, then [onDismissListener] runs.
 */
open class ProgressHud(context: Context?) {

    var onDismissListener: (() -> Unit)? = null

    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { dismiss() }

    private val progress = ProgressBar(context)
    private val label = TextView(context)
    private val dialog = Dialog(context!!).apply {
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(progress)
            addView(label)
        })
        setOnDismissListener { onDismissListener?.invoke() }
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing

    /** Back to the plain spinner, without message and dismiss action. */
    fun reset() {
        handler.removeCallbacks(autoDismiss)
        onDismissListener = null
        progress.visibility = android.view.View.VISIBLE
        label.text = ""
    }

    fun showSuccess(message: String?) {
        progress.visibility = android.view.View.GONE
        label.text = message
        show()
        handler.postDelayed(autoDismiss, 1500L)
    }

    /** The message of a failure, shown the same way. */
    fun showError(message: String?) = showSuccess(message)

    fun hide() = dismiss()
}
