package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.peep.dispatch.LambdaDispatcher
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.Story

/**
 * The story settings of a branch novel game: one field for each of the story's variables (a
 * name, for instance), and the button that starts (or, with [isReplay], restarts) the story with
 * the values entered.
 */
class SimpleDialog(
    context: Context,
    @JvmField val callback: SimpleDialogListener,
    themeResId: Int,
    @JvmField val story: Story,
    @JvmField val isReplay: Boolean
) : AppDialog(context, themeResId) {

    interface SimpleDialogListener {
        /** The values were entered: whether the story had none yet, whether it is replayed, the story, the values. */
        fun requestVariableUpdate(description: Boolean, title: Boolean, url: Story?, bonus: ArrayList<VariableDTO>?)

        fun onGachaFinished(story: Story)

        fun openGachaWeb(url: String, story: Story)
    }

    /** One field for a variable; its tag is the variable's key. */
    class VariableField(context: Context, @JvmField val master: GroupVariableMaster) : AppCompatEditText(context) {
        init {
            tag = master.key
            hint = master.label
            setText(master.value)
        }

        fun setValue(value: String) {
            setText(value)
        }
    }

    @JvmField
    var layoutButtons: RelativeLayout? = null

    var overlayLayout: View? = null

    val variableViews = ArrayList<VariableField>()

    private var variablesLayout: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_story_variables)
        findViewById<TextView>(R.id.vTitle).text = story.title
        layoutButtons = findViewById(R.id.layoutButtons)
        overlayLayout = findViewById(R.id.layoutOverlay)
        variablesLayout = findViewById(R.id.vVariables)
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
        val start = LambdaDispatcher(this, 27)
        findViewById<View>(R.id.vStart).setOnClickListener { start.invoke(it) }
        refresh()
    }

    /** Lays out the fields again from the story's variables. */
    fun refresh() {
        val layout = variablesLayout ?: return
        layout.removeAllViews()
        variableViews.clear()
        for (master in story.variables) {
            val field = VariableField(context, master)
            variableViews.add(field)
            layout.addView(field)
        }
    }

    /** The entered values, one for each variable. */
    fun getVariables(): ArrayList<VariableDTO> {
        val list = ArrayList<VariableDTO>()
        for (field in variableViews) {
            list.add(VariableDTO(field.master.uuid, field.text?.toString()))
        }
        return list
    }

    fun stopAnimation() {
        overlayLayout?.visibility = View.GONE
    }

    companion object {
        /** The index argument the click callbacks read and do not use. */
        const val DEFAULT_VALUE = 0
    }
}
