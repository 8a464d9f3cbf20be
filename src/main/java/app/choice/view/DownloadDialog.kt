package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import jp.peep.app.R

/** Explains the ways a chapter can be read; the close button dismisses it. */
class DownloadDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_download)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }
}
