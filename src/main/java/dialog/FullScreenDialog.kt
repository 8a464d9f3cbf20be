package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/**
 * Shown when the reader's video ad has ended; closing it lets reading go on.
 */
class FullScreenDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_reading_notice)
        findViewById<TextView>(R.id.tvMessage).setText(R.string.reading_ads_finished)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
