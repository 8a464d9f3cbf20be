package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * Tells the reader that a rewarded video is ready; the video starts once the notice is closed.
 */
class SecondDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reading_notice)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.reading_ad_reward_ready)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
