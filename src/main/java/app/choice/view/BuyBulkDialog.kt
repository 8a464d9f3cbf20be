package app.choice.view

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import app.account.DialogBinder
import app.databinding.BulkDialogBinding
import app.imageload.hide
import app.imageload.setClick
import app.imageload.show
import app.model.DiscountGroup
import jp.peep.app.R

/**
 * The bulk purchase confirm dialog: how many chapters, the stars to pay (the price without the
 * discount struck through when it is lower), the discount of each group of chapters, and the buy
 * button, which shows the loading cover until the purchase has answered.
 */
class BuyBulkDialog(
    context: Context,
    themeResId: Int,
    private val selectedCount: Int,
    private val price: Int,
    private val fullPrice: Int,
    private val discountGroups: ArrayList<DiscountGroup>?,
    private val listener: Listener,
    private val allSelected: Boolean,
    private val campaignType: String
) : AppDialog(context, themeResId) {

    interface Listener {
        fun onAction()
    }

    val binding: BulkDialogBinding by lazy { DialogBinder(this, 6).invoke() as BulkDialogBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = context.getString(
            if (allSelected) R.string.bulk_confirm_title_all else R.string.bulk_confirm_title, selectedCount)
        binding.tvTotalStar.text = "$price"
        binding.tvPrice.text = "$fullPrice"
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (fullPrice > price) binding.tvPrice.show() else binding.tvPrice.hide()
        val lines = discountGroups.orEmpty().filter { it.percent > 0 }.joinToString("\n") {
            context.getString(R.string.bulk_confirm_discount_line, it.percent, it.second, it.forth)
        }
        // The discount shows in the box of the campaign's kind: stars back, or a lower price.
        binding.layoutReturnStar.hide()
        binding.layoutDiscount.hide()
        if (lines.isNotEmpty()) {
            if (campaignType == "star_return") {
                binding.tvBulkReturnStar.text = lines
                binding.layoutReturnStar.show()
            } else {
                binding.tvBulkDiscount.text = lines
                binding.layoutDiscount.show()
            }
        }
        binding.loading.hide()
        binding.ivClose.setClick { dismiss() }
        binding.layoutConfirm.setClick {
            binding.loading.show()
            listener.onAction()
        }
    }

    companion object {
        @JvmField
        val RESULT_CODE = 0
    }
}
