package dialog

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.AppContainer
import app.choice.view.AppDialog
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Question

/**
 * A question in the novel reader with its choices as buttons; a choice closes the dialog and goes
 * to the listener with the reader's balloon position.
 */
class OptionDialog(
    context: Context,
    themeResId: Int,
    private val question: Question?,
    private val numOpenBalloon: Int,
    private val showStar: Boolean,
    @JvmField val listener: ChoiceDialogListener,
    @JvmField val isSilentMode: Boolean
) : AppDialog(context, themeResId) {

    /** The option views shown, one for each choice. */
    val options = ArrayList<TextView>()

    lateinit var vLayoutOption: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_novel_option)
        setCancelable(false)
        findViewById<TextView>(R.id.vQuestion).text = question?.text
        vLayoutOption = findViewById(R.id.vOptions)
        setupOptions()
    }

    /** Builds one option view for each choice of the question into [vLayoutOption]. */
    fun setupOptions() {
        val question = question ?: return
        for (choice in question.choices) {
            val option = TextView(context)
            option.text = if (showStar && choice.cost > 0) "${choice.text} (${choice.cost})" else choice.text
            option.setOnClickListener {
                dismiss()
                val isUnlimited = AppContainer.accountApi().getAccount()?.isUnlimited == true
                listener.onChoiceSelected(question, choice, numOpenBalloon, choice.cost > 0, isUnlimited)
            }
            options.add(option)
            vLayoutOption.addView(option)
        }
    }

    companion object {
        /** The index argument the click callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
    }
}
