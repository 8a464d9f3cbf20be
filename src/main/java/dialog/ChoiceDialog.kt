package dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.choice.view.AppDialog
import app.choice.view.costIcon
import databinding.DialogReselectBranchBinding
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * Asks before a locked choice is taken. Two forms:
 * - the novel screens' form shows the choice and, on confirm, hands it with its index to the
 *   [ChoiceDialogListener] and closes; openVideoActivity tells that the choice is unlocked by a
 *   reward video;
 * - the chat reader's form offers the question's choice for its price: the screen fills the balance
 *   views of [binding] and then calls [updateTicketState]; the store rows open the store
 *   ([Listener.onOpenStore]) and the select row takes the choice ([Listener.onSelect]).
 */
class ChoiceDialog : AppDialog {

    private val choice: Choice
    private val choiceIndex: Int
    private val openVideoActivity: Boolean
    private var listener: ChoiceDialogListener? = null
    private var question: Question? = null
    private var selectListener: Listener? = null

    constructor(
        context: Context,
        themeResId: Int,
        choice: Choice,
        choiceIndex: Int,
        openVideoActivity: Boolean,
        listener: ChoiceDialogListener
    ) : super(context, themeResId) {
        this.choice = choice
        this.choiceIndex = choiceIndex
        this.openVideoActivity = openVideoActivity
        this.listener = listener
    }

    constructor(
        context: Context,
        themeResId: Int,
        question: Question,
        choice: Choice,
        balloonId: Int,
        isPremium: Boolean,
        listener: Listener
    ) : super(context, themeResId) {
        this.question = question
        this.choice = choice
        this.choiceIndex = balloonId
        this.openVideoActivity = isPremium
        this.selectListener = listener
    }

    interface ChoiceDialogListener {
        fun onChoiceClicked(choice: Choice, choiceIndex: Int)
    }

    interface Listener {
        fun onOpenStore(isPremiumTab: Boolean)

        fun onSelect(choice: Choice, balloonId: Int)
    }

    /** The chat reader's form: the choice, its price and the reader's balance. */
    val binding: DialogReselectBranchBinding by lazy {
        val root = layoutInflater.inflate(R.layout.dialog_confirm_reselect_branch, null, false) as RelativeLayout
        DialogReselectBranchBinding(
            root, root.findViewById(R.id.divider), root.findViewById(R.id.imgFree), root.findViewById(R.id.ivClose),
            root.findViewById(R.id.ivCoinOne), root.findViewById(R.id.ivCoinTwo), root.findViewById(R.id.layoutAction),
            root.findViewById(R.id.layoutBuySubscription), root.findViewById(R.id.layoutPrice),
            root.findViewById(R.id.rlTotalCurrency), root.findViewById(R.id.tvBuySubscription),
            root.findViewById(R.id.tvChoice), root.findViewById(R.id.tvMaxTicket), root.findViewById(R.id.tvPriceOne),
            root.findViewById(R.id.tvPriceTwo), root.findViewById(R.id.tvReselectBranch), root.findViewById(R.id.tvSave),
            root.findViewById(R.id.tvTitle), root.findViewById(R.id.tvTotalCurrency), root.findViewById(R.id.tvTotalStar),
            root.findViewById(R.id.tvTotalTicket), root.findViewById(R.id.vPlus), root.findViewById(R.id.vReselect),
            root.findViewById(R.id.vSelect)
        )
    }

    /** The same listener as the branch novel finish screen names it: a confirmed choice. */
    interface ChoiceListener : ChoiceDialogListener {
        fun onConfirm(choice: Choice, position: Int)

        override fun onChoiceClicked(choice: Choice, choiceIndex: Int) = onConfirm(choice, choiceIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectListener = selectListener
        if (selectListener != null) {
            setContentView(binding.root)
            binding.tvTitle.text = question?.text
            binding.tvChoice.text = choice.text
            binding.tvPriceTwo.text = choice.cost.toString()
            binding.ivCoinTwo.setImageResource(costIcon(choice.costType))
            // The first price's row has no price here: its picture goes too.
            binding.ivCoinOne.isVisible = false
            // A first choice has no reselect price: only the select row is offered.
            binding.vReselect.isVisible = false
            binding.ivClose.setOnClickListener { dismiss() }
            binding.vPlus.setOnClickListener { selectListener.onOpenStore(openVideoActivity) }
            binding.layoutBuySubscription.setOnClickListener { selectListener.onOpenStore(openVideoActivity) }
            binding.vSelect.setOnClickListener {
                dismiss()
                selectListener.onSelect(choice, choiceIndex)
            }
            return
        }
        setContentView(R.layout.dialog_choice_confirm)
        findViewById<TextView>(R.id.vTitle).setText(R.string.choice_locked_title)
        findViewById<TextView>(R.id.vMessage).text = choice.text
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
        findViewById<View>(R.id.vConfirm).setOnClickListener {
            dismiss()
            listener?.onChoiceClicked(choice, choiceIndex)
        }
    }

    /** A choice that costs nothing shows the free mark in place of the price (no ticket is spent on a choice). */
    fun updateTicketState() {
        binding.imgFree.isVisible = choice.cost <= 0
        binding.layoutPrice.isVisible = choice.cost > 0
    }
}
