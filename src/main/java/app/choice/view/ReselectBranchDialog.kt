package app.choice.view

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.ViewBinderTask
import app.chapter.BaseChapterPresenter
import databinding.DialogReselectBranchBinding
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * Confirms choosing again a branch already passed. The screen fills the balance views of binding
 * and then calls updateTicketState; the store rows and the confirm rows only tell the listener.
 */
class ReselectBranchDialog(
    context: Context,
    private val isPremium: Boolean,
    private val question: Question,
    private val choice: Choice,
    themeResId: Int,
    private val listener: Listener
) : AppDialog(context, themeResId) {

    val binding: DialogReselectBranchBinding by lazy { ViewBinderTask(this, 9).invoke() as DialogReselectBranchBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = question.text
        binding.tvChoice.text = choice.text
        binding.tvPriceOne.text = choice.secondaryCost.toString()
        binding.tvPriceTwo.text = choice.cost.toString()
        binding.ivCoinOne.setImageResource(costIcon(choice.secondaryType))
        binding.ivCoinTwo.setImageResource(costIcon(choice.costType))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.vPlus.setOnClickListener { listener.onOpenStore(isPremium) }
        binding.layoutBuySubscription.setOnClickListener { listener.onOpenStore(isPremium) }
        binding.vReselect.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        binding.vSelect.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

    /** A branch that costs nothing shows the free mark in place of the prices (no ticket is spent on a choice). */
    fun updateTicketState() {
        val free = choice.cost <= 0 && choice.secondaryCost <= 0
        binding.imgFree.isVisible = free
        binding.layoutPrice.isVisible = !free
    }

    interface Listener {
        fun onOpenStore(isPremiumTab: Boolean)

        fun onConfirm()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/** The picture of a price by its cost unit: a star for stars ("star"), a coin for any other unit. */
fun costIcon(costUnit: String): Int =
    if (costUnit == BaseChapterPresenter.CHOICE_STAR_TOKEN) R.drawable.ic_star else R.drawable.ic_coin
