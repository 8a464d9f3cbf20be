package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R

/** The story settings notice of a branch cover; the close button dismisses it. */
class SettingDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    private var closeView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_story_setting)
        findViewById<TextView>(R.id.vTitle).setText(R.string.story_setting_title)
        val close = findViewById<View>(R.id.vClose)
        close.setOnClickListener { dismiss() }
        closeView = close
    }

    /** Drops the click listener before the cover lets the dialog go. */
    fun release() {
        closeView?.setOnClickListener(null)
        closeView = null
    }
}
