package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import app.listener2.DispatchClickListener
import app.listener2.ScreenClickListener
import jp.peep.app.R

/**
 * The branch novel tutorial shown from a cover's help button: the tutorial pages, a next button
 * and a close button, either of which dismisses it.
 */
class InfoDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tutorial_branch_novel)
        findViewById<View>(R.id.vClose).setOnClickListener(ScreenClickListener(this, 18))
        findViewById<View>(R.id.vNext).setOnClickListener(DispatchClickListener(this, 8))
    }

    companion object {
        /** The index argument the click callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
        const val INIT_MARKER = 0
    }
}
