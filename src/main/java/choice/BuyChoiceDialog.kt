package choice

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import app.choice.view.AppDialog
import app.choice.view.costIcon
import app.dialog.DialogViewAction
import databinding.DialogBuyChoiceNovelBinding
import vn.braronex.app.peep.api.entity.Choice

/**
 * Offers a locked choice of a novel for its price. The screen fills the balance views of binding;
 * picking the option closes the dialog and tells the listener, whose screen makes the purchase.
 */
class BuyChoiceDialog(
    context: Context,
    themeResId: Int,
    private val choice: Choice,
    private val position: Int,
    private val isPaid: Boolean,
    private val listener: Listener
) : AppDialog(context, themeResId) {

    val binding: DialogBuyChoiceNovelBinding by lazy { DialogViewAction(this, 5).invoke() as DialogBuyChoiceNovelBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vTitle.text = choice.text
        binding.vPrice.text = choice.cost.toString()
        binding.vIconPrice.setImageResource(costIcon(choice.costType))
        binding.layoutPrice.isVisible = isPaid
        binding.vClose.setOnClickListener { dismiss() }
        binding.vSelectOption.setOnClickListener {
            dismiss()
            listener.onSelected(choice, position)
        }
    }

    interface Listener {
        fun onSelected(choice: Choice, position: Int)
    }

    companion object {
        const val defaultValue = 0
    }
}
