package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.choice.view.AppDialog
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * The chat reader's question: its text and one row per choice. A tap on a choice goes to the
 * listener, which decides what the choice does (it may leave the dialog open).
 */
class ChoiceOptionDialog(
    context: Context,
    themeResId: Int,
    private val question: Question,
    private val balloonId: Int,
    private val isPlayerPlaying: Boolean,
    private val isUserScrolling: Boolean,
    private val listener: Listener
) : AppDialog(context, themeResId, true) {

    interface Listener {
        fun onChoiceClicked(question: Question, choice: Choice, balloonId: Int, isScrolling: Boolean, isShowChoiceDialog: Boolean, isChoiceEnded: Boolean)
    }

    lateinit var vLayoutOption: LinearLayout

    /** The rows of the choices, in the question's order. */
    val options: MutableList<View> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_option)
        findViewById<TextView>(R.id.tvChoiceQuestion).text = question.text
        vLayoutOption = findViewById(R.id.vLayoutOption)
        addOptions()
    }

    /** Builds a row for each choice; a disabled choice shows but takes no tap. */
    fun addOptions() {
        for (choice in question.choices) {
            val row = TextView(context)
            row.text = choice.text
            row.setTextColor(0xDE000000.toInt())
            row.setPadding(0, 24, 0, 24)
            row.isEnabled = choice.enabled
            row.setOnClickListener {
                listener.onChoiceClicked(question, choice, balloonId, isUserScrolling, true, question.status == "reached")
            }
            options.add(row)
            vLayoutOption.addView(row)
        }
    }
}
