package dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.choice.view.AppDialog
import app.imageload.loadPlain
import jp.peep.app.R

/**
 * Modal that suggests reading another story alongside the current one: its title and cover, a
 * "free" mark when the story can be read for free ([hasConsume]), a read button and a close
 * button. Read closes the dialog and hands over to [consumer].
 */
class ReadingAction(
    context: Context,
    themeResId: Int,
    private val title: String,
    private val coverUrl: String,
    private val hasConsume: Boolean,
    private val consumer: StoryConsumer
) : AppDialog(context, themeResId) {

    interface StoryConsumer {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reading_action)
        findViewById<TextView>(R.id.tv_reading_action_title).text = title
        findViewById<ImageView>(R.id.iv_reading_action_cover).loadPlain(coverUrl)
        findViewById<View>(R.id.tv_reading_action_free).visibility = if (hasConsume) View.VISIBLE else View.GONE
        findViewById<View>(R.id.tv_reading_action_read).setOnClickListener {
            dismiss()
            consumer.onConfirm()
        }
        findViewById<View>(R.id.iv_reading_action_close).setOnClickListener { dismiss() }
    }
}
