package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice

/**
 * Asks before a locked choice is taken: shows the choice and, on confirm, hands it with its
 * index to the listener and closes. [openVideoActivity] tells that the choice is unlocked by a
 * reward video.
 */
class ChoiceDialog(
    context: Context,
    themeResId: Int,
    private val choice: Choice,
    private val choiceIndex: Int,
    private val openVideoActivity: Boolean,
    private val listener: ChoiceDialogListener
) : AppDialog(context, themeResId) {

    interface ChoiceDialogListener {
        fun onChoiceClicked(choice: Choice, choiceIndex: Int)
    }

    /** The same listener as the branch novel finish screen names it: a confirmed choice. */
    interface ChoiceListener : ChoiceDialogListener {
        fun onConfirm(choice: Choice, position: Int)

        override fun onChoiceClicked(choice: Choice, choiceIndex: Int) = onConfirm(choice, choiceIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_confirm)
        findViewById<TextView>(R.id.vTitle).setText(R.string.choice_locked_title)
        findViewById<TextView>(R.id.vMessage).text = choice.text
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.vConfirm).setOnClickListener {
            dismiss()
            listener.onChoiceClicked(choice, choiceIndex)
        }
    }
}
