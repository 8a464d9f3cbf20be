package dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.choice.view.AppDialog
import app.listener2.ActionClickListener2
import jp.peep.app.R

/**
 * Tells the reader that the story has no next chapter yet. It slides in when startAnimation is
 * called after show, and its close button dismisses it.
 */
class PopupDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId, true) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_popup)
        findViewById<View>(R.id.vClose).setOnClickListener(ActionClickListener2(this, 12))
    }

    fun startAnimation() {
        findViewById<View>(R.id.vRoot)?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom))
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
