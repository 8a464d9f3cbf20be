/*
 * Full-screen dialog with a centred spinner and a label that only shows when it has text.
 */
package u0

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * A spinner over the screen while it waits, with an optional label under it.
 */
class ProgressHud(context: Context) : AppDialog(context, R.style.DialogFullScreen) {

    val vLabel = TextView(context)

    init {
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        content.addView(ProgressBar(context))
        content.addView(vLabel)
        // Hidden until setLabel gives it text.
        vLabel.visibility = View.GONE
        setContentView(content)
        // Back cannot close it, so the code that shows it must dismiss it.
        setCancelable(false)
    }

    fun setLabel(label: String?) {
        vLabel.text = label
        // Null or "" hides the label, leaving the spinner centred alone.
        vLabel.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
