package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.chapter.actions.DialogDismissListener
import app.listener2.ActionClickListener
import app.peep.callbacks.DispatchCallback
import app.peep.dispatch.LambdaDispatcher2
import jp.peep.app.R

/**
 * Asks to confirm a reading setting, with a "do not show again" box. OK and Cancel each tell the
 * listener and close; on dismiss the listener gets the state of the box.
 */
class CoverStoryDialog(context: Context, themeResId: Int) : AppDialog(context, themeResId) {

    @JvmField
    var listener: CoverStoryDialogListener? = null

    lateinit var vCheckBoxNotShowAgain: CheckBox

    /** The state of the "do not show again" box, handed to the listener on dismiss. */
    @JvmField
    var result: Boolean = false

    /** True from show until the dismiss listener clears it. */
    var showing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cover_story)
        vCheckBoxNotShowAgain = findViewById(R.id.vCheckBoxNotShowAgain)
        vCheckBoxNotShowAgain.setOnCheckedChangeListener { _, checked -> result = checked }
        findViewById<View>(R.id.vNotShowAgain).setOnClickListener(ActionClickListener(this, 16))
        val accept = DispatchCallback(this, 9)
        findViewById<View>(R.id.vAccept).setOnClickListener { accept.invoke(it) }
        val cancel = LambdaDispatcher2(this, 21)
        findViewById<View>(R.id.vCancel).setOnClickListener { cancel.invoke(it) }
        setOnDismissListener(DialogDismissListener(this, 3))
    }

    override fun show() {
        super.show()
        showing = true
    }

    fun setChecked(checked: Boolean) {
        vCheckBoxNotShowAgain.isChecked = checked
    }

    interface CoverStoryDialogListener {
        fun onDialogDismissed(checked: Boolean)

        fun onAccept()

        fun onCancel()
    }
}
