package picker

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import jp.peep.app.R

/**
 * A dialog at the bottom of the screen for picking one of [setItems], with cancel and confirm
 * buttons (the profile's age, gender and genre). Confirm reports the picked index to
 * [onItemSelected]; [onDismiss] runs whenever the dialog closes.
 */
class OptionPicker<T>(activity: Activity) {

    private val dialog = Dialog(activity)

    private val panel = LayoutInflater.from(activity).inflate(R.layout.dialog_single_picker, null, false)
    private val wheel: NumberPicker = panel.findViewById(R.id.picker_wheel)

    val cancelButton: View = panel.findViewById<Button>(R.id.picker_cancel)
    val confirmButton: View = panel.findViewById<Button>(R.id.picker_submit)

    var onItemSelected: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    private var items: List<T> = emptyList()
    private var selectedIndex = 0

    init {
        dialog.setContentView(panel)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setOnDismissListener { onDismiss?.invoke() }
        cancelButton.setOnClickListener { dismiss() }
        confirmButton.setOnClickListener {
            val index = wheel.value
            dismiss()
            if (index in items.indices) onItemSelected?.invoke(index)
        }
    }

    fun setItems(items: List<T>) {
        this.items = items
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = (items.size - 1).coerceAtLeast(0)
        wheel.displayedValues = if (items.isEmpty()) null else items.map { it.toString() }.toTypedArray()
    }

    /** Whether the wheel goes round from the last item to the first. */
    fun setCyclic(cyclic: Boolean) {
        wheel.wrapSelectorWheel = cyclic
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setCancelText(textRes: Int) {
        (cancelButton as Button).setText(textRes)
    }

    fun setConfirmText(textRes: Int) {
        (confirmButton as Button).setText(textRes)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun show() {
        if (selectedIndex in items.indices) wheel.value = selectedIndex
        dialog.show()
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
