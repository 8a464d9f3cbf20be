/*
 * Builds its content in onCreate from the question: an image pager over the choices, the text of
 * the choice shown, and previous, next, choose and close buttons. The page-change callback keeps
 * currentPosition, selectedIndex and the choice text in step with the pager. Next moves forward
 * through currentPosition. Choose first dismisses the dialog, then hands the selected choice's
 * paid flag to ChoiceCallback. Back presses and outside taps do not cancel it.
 */
package vn.braronex.app.peep.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.AppContainer
import app.callback2.ChoiceCallback
import app.choice.view.AppDialog
import app.dispatch3.CallbackDispatcher
import app.imageload.loadImage
import dialog.ChoiceDialogListener
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Question

/**
 * A question of a branch novel whose choices are pictures: the pictures page one by one, and
 * "choose this" takes the one shown, with the reader's balloon [position].
 */
class DialogChoiceBranchNovelImage(
    context: Context,
    themeResId: Int,
    @JvmField val question: Question?,
    @JvmField val position: Int,
    private val showStar: Boolean,
    @JvmField val listener: ChoiceDialogListener,
    @JvmField val isSilentMode: Boolean
) : AppDialog(context, themeResId) {

    @JvmField
    val accountApi = AppContainer.accountApi()

    /** The page shown, which is the choice "choose this" takes. */
    @JvmField
    var currentPosition = 0

    /**
     * The index into question.choices that the select button takes. It is set together with
     * currentPosition on each page change.
     */
    @JvmField
    var selectedIndex = 0

    lateinit var viewPagerOption: ViewPager2

    var adapter: ChoiceImageAdapter? = null

    private lateinit var vChoiceText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_choice_branch_novel_image)
        setCancelable(false)
        // With no question the layout stays unfilled and no button gets a listener.
        val question = question ?: return
        findViewById<TextView>(R.id.vQuestion).text = question.text
        vChoiceText = findViewById(R.id.vChoiceText)
        viewPagerOption = findViewById(R.id.vViewPagerOption)
        val choiceAdapter = ChoiceImageAdapter(question.choices)
        adapter = choiceAdapter
        viewPagerOption.adapter = choiceAdapter
        viewPagerOption.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(page: Int) {
                currentPosition = page
                selectedIndex = page
                // Prices count as paid whenever the question's status is anything other than
                // "unreached". getOrNull blanks the text for a page past the end of the list.
                bindChoice(question.choices.getOrNull(page), question.status != "unreached")
            }
        })
        // Page 0's text is bound right away instead of waiting for the pager. An empty choice list
        // shows empty text.
        bindChoice(question.choices.firstOrNull(), question.status != "unreached")
        findViewById<View>(R.id.vPrevious).setOnClickListener { CallbackDispatcher(this, 26).invoke(it) }
        findViewById<View>(R.id.vNext).setOnClickListener {
            // Stops at the last choice. With 3 choices, next moves 0→1→2 and then does nothing.
            // Setting currentItem fires onPageSelected, which also updates selectedIndex and the
            // text.
            if (currentPosition < question.choices.size - 1) {
                currentPosition += 1
                viewPagerOption.currentItem = currentPosition
            }
        }
        findViewById<View>(R.id.vSelect).setOnClickListener {
            // The dialog closes before the lookup, so a selectedIndex past the list still closes
            // it but reports no choice.
            dismiss()
            val choice = question.choices.getOrNull(selectedIndex) ?: return@setOnClickListener
            // Only a cost above 0 marks the choice as paid; a cost of 0 passes false.
            ChoiceCallback(this, choice.cost > 0, -1).invoke(null)
        }
        findViewById<View>(R.id.vClose).setOnClickListener { dismiss() }
    }

    /** Shows the text of [choice], with its price when it is [paid] and stars are shown. */
    fun bindChoice(choice: Choice?, paid: Boolean) {
        // For example, a choice "Go left" with cost 5, on a reached question with stars shown,
        // reads "Go left (5)". With cost 0, stars off or an unreached question, it reads just "Go
        // left".
        vChoiceText.text = when {
            choice == null -> ""
            paid && showStar && choice.cost > 0 -> "${choice.text} (${choice.cost})"
            else -> choice.text
        }
    }

    /**
     * Gives ViewPager2 one page per choice, each an ImageView of that choice's image. Pages use
     * MATCH_PARENT because ViewPager2 rejects pages that do not fill it.
     */
    class ChoiceImageAdapter(val items: List<Choice>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // An anonymous holder is enough because the bound view is the ImageView itself.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImage(items[position].imageUrl)
        }
    }
}
