/*
 * Builds a bottom dialog whose picker panel is attached to a frame only while it is shown: show
 * adds the panel and closing removes it. Submit reads the wheel before closing, then reports the
 * index and item if the index lies within the list.
 */
package picker

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.NumberPicker
import jp.peep.app.R

/**
 * A dialog at the bottom of the screen for picking one of [setItems], with cancel and submit
 * buttons. Submit reports the picked index and item to [onItemPickListener]. While the dialog is
 * shown, [contentView] holds the picker panel (id outmost_container).
 */
class SinglePicker<T>(context: Context?) {

    fun interface OnItemPickListener<T> {
        fun onItemPicked(index: Int, item: T)
    }

    private val dialog = Dialog(requireNotNull(context))

    val contentView: ViewGroup = FrameLayout(dialog.context)

    /**
     * Inflated against contentView for its layout params but not attached; show attaches it.
     */
    private val panel = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_single_picker, contentView, false)
    private val wheel: NumberPicker = panel.findViewById(R.id.picker_wheel)

    val cancelButton: Button = panel.findViewById(R.id.picker_cancel)
    val submitButton: Button = panel.findViewById(R.id.picker_submit)

    var onItemPickListener: OnItemPickListener<T>? = null

    private var items: List<T> = emptyList()
    private var selectedIndex = 0

    init {
        dialog.setContentView(contentView)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Emptying the frame on close lets the next show add the panel again; a panel that already
        // has a parent is not added twice.
        dialog.setOnDismissListener { contentView.removeAllViews() }
        cancelButton.setOnClickListener { dismiss() }
        submitButton.setOnClickListener {
            // With an empty list the wheel still holds index 0, which lies outside the list, so
            // nothing is reported.
            val index = wheel.value
            dismiss()
            if (index in items.indices) {
                onItemPickListener?.onItemPicked(index, items[index])
            }
        }
    }

    fun setItems(items: List<T>) {
        this.items = items
        // Labels are cleared before the range changes, so the old array is not matched to the new
        // range; three items give range 0 to 2 and three labels.
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = (items.size - 1).coerceAtLeast(0)
        wheel.displayedValues = if (items.isEmpty()) null else items.map { it.toString() }.toTypedArray()
    }

    /** Whether the wheel goes round from the last item to the first. */
    fun setCycleEnabled(enabled: Boolean) {
        wheel.wrapSelectorWheel = enabled
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setCancelText(textRes: Int) {
        cancelButton.setText(textRes)
    }

    fun setSubmitText(textRes: Int) {
        submitButton.setText(textRes)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun show() {
        if (panel.parent == null) contentView.addView(panel)
        // An index outside the items, or any index set before setItems, leaves the wheel where it
        // was.
        if (selectedIndex in items.indices) wheel.value = selectedIndex
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
