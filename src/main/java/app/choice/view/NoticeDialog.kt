package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import app.callbacks2.ScreenActionHandler
import app.listener2.ScreenClickListener
import jp.peep.app.R

/**
 * A full-screen loading cover that the screens put up while they wait. A tap on the cover or on
 * its close button dismisses it.
 */
class NoticeDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notice)
        findViewById<View>(R.id.vRoot).setOnClickListener(ScreenClickListener(this, 19))
        val close = ScreenActionHandler(this, 15)
        findViewById<View>(R.id.vClose).setOnClickListener { close.invoke(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
