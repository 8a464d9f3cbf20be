package app.choice.view

import android.content.Context
import android.os.Bundle
import app.dialog.DialogViewAction
import app.listener2.ActionClickListener
import databinding.DialogConfirmBeforeChoiceBinding

/**
 * Asked before a choice is applied: save the reading data at this balloon first (onSelect with the
 * balloon id) or go on without saving (onConfirm). Either answer closes the dialog.
 */
class MessageDialog(
    context: Context,
    themeResId: Int,
    private val balloonId: Int,
    private val listener: Listener
) : AppDialog(context, themeResId) {

    private val binding: DialogConfirmBeforeChoiceBinding by lazy { DialogViewAction(this, 6).invoke() as DialogConfirmBeforeChoiceBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val close = ActionClickListener(this, 15)
        binding.ivClose.setOnClickListener(close)
        binding.vClose.setOnClickListener(close)
        binding.tvSave.setOnClickListener {
            dismiss()
            listener.onSelect(balloonId)
        }
        binding.tvWithoutSave.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

    interface Listener {
        fun onConfirm()

        fun onSelect(position: Int)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
