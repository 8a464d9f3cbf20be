package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * Explains until when a story can still be read (the cover's expiry notice): the title and
 * message given by the expiry view, and a close button.
 */
class OfferwallState(
    context: Context,
    themeResId: Int,
    private val title: String?,
    private val message: String?
) : AppDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_story_expires)
        findViewById<TextView>(R.id.vTitle).text = title
        findViewById<TextView>(R.id.vMessage).text = message
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
