package app.choice.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import jp.peep.app.R

/**
 * Asks to open a story that belongs to the story being read (a premium or component story from
 * the chapter list). The box ([agreed]) is handed to [Listener.onConfirm] when the reader opens
 * it; "open on its own" calls [Listener.onCancel]. Both close the dialog, as does the close icon
 * (without telling the listener). [isPremium] picks the premium wording.
 */
class ConfirmDialog(
    context: Context,
    themeResId: Int,
    private val isPremium: Boolean = false
) : AppDialog(context, themeResId) {

    @JvmField
    var listener: Listener? = null

    /** The state of the box; [refresh] shows a value set from outside. */
    @JvmField
    var agreed: Boolean = false

    /** The confirmation as the Java dispatcher (DispatchCallback kind 13) runs it: the listener gets the box's state. */
    @JvmField
    val onConfirm: () -> Unit = { listener?.onConfirm(agreed) }

    private var checkBox: CheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_story)
        findViewById<TextView>(R.id.vMessage).setText(
            if (isPremium) R.string.confirm_story_message_premium else R.string.confirm_story_message
        )
        val box = findViewById<CheckBox>(R.id.vCheckBoxAgree)
        checkBox = box
        box.setOnCheckedChangeListener { _, checked -> agreed = checked }
        findViewById<View>(R.id.vAgree).setOnClickListener { box.isChecked = !box.isChecked }
        findViewById<View>(R.id.vAccept).setOnClickListener {
            dismiss()
            listener?.onConfirm(agreed)
            listener?.onConfirmClick()
        }
        findViewById<View>(R.id.vCancel).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
        refresh()
    }

    /** Shows [agreed] in the box (before onCreate, the box is set when it is built). */
    fun refresh() {
        checkBox?.isChecked = agreed
    }

    interface Listener {
        /** The reader opens the story; [checked] is the state of the box. */
        fun onConfirm(checked: Boolean)

        /** The reader opens the story on its own. */
        fun onCancel()

        /** Called after [onConfirm], for listeners that only need to know the reader agreed. */
        fun onConfirmClick() {}
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
