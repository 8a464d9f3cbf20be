/*
 * Binds a list of quests into a RecyclerView: a quest with sub quests becomes a collapsible row
 * holding a nested QuestAdapter over those sub quests, and any other quest becomes a card with
 * progress, bonus, deadline and an action button. Button taps go out through two callbacks:
 * onActionComplete when the quest's current value equals its size, onClickButton otherwise. A
 * nested adapter wraps onActionComplete so that the outer row position is passed on in place of
 * the child's own position. After a bonus is claimed, markCleared (also reached through moveItem
 * and onBonusReceived) plays the clear animation and sets didGetBonus on the matching quest.
 */
package vn.braronex.app.peep.screen.quest

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.imageload.onClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.peep.mapper.DateFormatter

import jp.peep.app.R

import app.peep.mapper2.StoryMapper


import app.imageload.gone
import app.imageload.hideIf
import app.imageload.invisible
import app.imageload.rotate
import app.imageload.visible

import vn.braronex.app.peep.api.dto.TYPE
import vn.braronex.app.peep.api.entity.Quest

/**
 * With showAll false, only the first row's content is shown. For nested adapters, showAll comes
 * from the parent row's selected flag, and items can be replaced later through setItems.
 */
class QuestAdapter(
    val context: Context,
    var items: List<Quest>,
    var showAll: Boolean,
    val onActionComplete: (Quest, ViewHolder?, Int) -> Unit,
    val onClickButton: (Quest) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One-shot flag shared by all staged rows of this adapter. A dropdown tap sets it and the next
     * staged-row bind clears it, so only that bind animates the arrow instead of snapping it.
     */
    var animateRotation = false

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position yields null here, which falls through to type 1.
        val item = items.getOrNull(position)

        // 2: staged item holding sub quests, 1: single quest
        return if (item?.multiQuests?.isNotEmpty() == true) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // A missing item falls back to StoryMapper.defaultQuest, so binding never works on
                // null.
                val item = items.getOrNull(position) ?: StoryMapper.defaultQuest
                // The row itself stays in the list; only its inner container is gone, so every row
                // after the first is empty space when showAll is false.
                if (showAll || position == 0) {
                    holder.container.visible()
                } else {
                    holder.container.gone()
                }
                // Finished means an exact match, so a current value above size counts as
                // unfinished for the button, date and status text.
                val isFinished = item.progress.currentValue == item.progress.size
                holder.vDateEnd.text = DateFormatter.format(item.endAt)
                Glide.with(holder.itemView)
                    .load(item.imageUrl)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(8)))
                    .into(holder.vStory)
                holder.vCount.text = item.progress.currentValue.toString()
                // The count colour follows isCompleted(), which is checked separately from
                // isFinished above.
                val colorText = if (item.progress.isCompleted()) R.color.red_100 else R.color.text_color_main_1
                holder.vCount.setTextColor(context.getColor(colorText))
                holder.vTotal.text = "/${item.progress.size}"
                if (item.isTargetHidden()) {
                    holder.chapter().gone()
                } else {
                    holder.chapter().visible()
                }
                // A single-chapter target passes only head to its string, while a range passes
                // both head and tail.
                holder.chapter().text =
                    if (item.isSingleChapterTarget()) context.getString(R.string.text_chapter_equal_quest, item.requiredChapterNum.head.toString()) else context.getString(
                        R.string.text_chapter_quest, item.requiredChapterNum.head.toString(), item.requiredChapterNum.tail.toString()
                    )
                holder.vDescription.text = item.name
                // Any non-zero progress is drawn at 12 percent or more so the bar stays visible.
                // For example, 1 of 20 gives 5, which is raised to 12, and 10 of 20 gives 50.
                // Integer division truncates, so 1 of 3 gives 33.
                holder.vProgressBar.progress = when (item.progress.currentValue) {
                    0 -> 0
                    else -> kotlin.math.max(12, item.progress.currentValue * 100 / item.progress.size)
                }
                if (item.progress.currentValue > 0) {
                    holder.progress().visible()
                } else {
                    holder.progress().gone()
                }
                // Coin, point and ticket bonuses each pick their own image resource, checked in
                // that order; any other bonus uses the last one.
                holder.vBonus.setImageResource(
                    when {
                        item.isCoinBonus() -> 2131230997
                        item.isPointBonus() -> 2131231747
                        item.isTicketBonus() -> 2131230982
                        else -> 2131230994
                    }
                )
                holder.vCost.text = item.bonusValue.toString()
                // The clear overlay and the black background both mark a quest whose bonus was
                // already taken.
                holder.vClearLayout.hideIf(!item.progress.didGetBonus)
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (item.progress.didGetBonus) R.color.black else R.color.background_quest
                    )
                )
                // Invisible rather than gone, so the button keeps its space. It is hidden for an
                // unfinished login quest with storyId -1 and an empty url, and for any quest whose
                // bonus was taken.
                if (item.type == TYPE.LOGIN && !isFinished && item.storyId == -1 && item.url.isEmpty()) {
                    holder.action().invisible()
                } else if (item.progress.didGetBonus) {
                    holder.action().invisible()
                } else {
                    holder.action().visible()
                }
                val ctx = holder.action().context
                if (isFinished) {
                    holder.action().setBackgroundResource(R.drawable.btn_main)
                    holder.action().setTextColor(ContextCompat.getColor(ctx, R.color.gray_900))
                    holder.action().text = ctx.getString(R.string.complete)
                } else {
                    holder.action()
                        .setBackgroundResource(R.drawable.btn_round_stroke_white)
                    holder.action()
                        .setTextColor(ContextCompat.getColor(ctx, R.color.text_color_main_1))
                    holder.action().text =
                        when (item.type) {
                            // A null or empty clickCtaText falls back to the generic confirm
                            // label.
                            TYPE.CLICK -> item.clickCtaText?.takeIf { it.isNotEmpty() }
                                ?: ctx.getString(R.string.button_text_confirm)

                            TYPE.SUMPAYMENTS -> ctx.getString(R.string.purchase)
                            TYPE.GACHA -> ctx.getString(R.string.go_gacha)
                            else -> ctx.getString(R.string.read_story_to_get)
                        }
                }

                // The deadline is hidden when formatting yields an empty string or when the quest
                // is finished.
                holder.vDateEnd.hideIf(
                    DateFormatter.format(item.endAt)
                        .isEmpty() || isFinished
                )
                holder.progress().text = context.getString(
                    if (isFinished) R.string.quest_accomplish else R.string.quest_in_progress
                )

                // The item is captured at bind time, but adapterPosition is read at tap time, so
                // it reflects any moves since binding and is RecyclerView.NO_POSITION if the
                // holder is no longer bound.
                holder.action().onClick {
                    if (isFinished) {
                        onActionComplete(item, holder, holder.adapterPosition)
                    } else {
                        onClickButton(item)
                    }
                }
            }

            is StagedQuestViewHolder -> {
                val item = items.getOrNull(position) ?: StoryMapper.defaultQuest
                // A new child adapter is built on every bind, including the rebind after each
                // dropdown toggle. The child gets a fresh list, but the Quest objects in it are
                // the same instances, so a didGetBonus set through this adapter's items appears on
                // the next bind.
                val childAdapter = QuestAdapter(
                    context = context,
                    showAll = items.getOrNull(position)?.selected ?: false,
                    items = item.multiQuests.toMutableList(),
                    onActionComplete = { quest, viewHolder, _ -> onActionComplete(quest, viewHolder, position) },
                    onClickButton = { onClickButton(it) },
                )
                holder.vQuest.adapter = childAdapter
                // The toggle flips selected on the Quest itself, so the expanded state lives in
                // the data and survives recycling. The position used is the one captured at this
                // bind.
                holder.vDropDown.onClick {
                    item.selected = !item.selected
                    animateRotation = true
                    notifyItemChanged(position)
                }
                // Without a pending toggle, the arrow snaps to -180 when expanded and 0 when
                // collapsed, so recycled rows show the right state.
                if (!animateRotation) {
                    if (item.selected) {
                        holder.icDropDown().rotation = -180f
                    } else {
                        holder.icDropDown().rotation = 0f
                    }
                } else {
                    // Cleared before animating, so that later binds from scrolling snap instead of
                    // replaying the rotation.
                    animateRotation = false
                    if (item.selected) {
                        holder.icDropDown().rotate(0f, -180f)
                    } else {
                        holder.icDropDown().rotate(-180f, 0f)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Type 1 inflates the single card; any other value, including 2, inflates the staged row.
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_quest, parent, false)
                ViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_quest_staged, parent, false)
                StagedQuestViewHolder(view)
            }
        }
    }

    /**
     * When a holder is given, the overlay appears, the button hides and the clear image animates
     * at once, and the whole card animates later. The model is then updated: childIndex 0 or above
     * targets that sub quest of row position, and getOrNull makes out-of-range indices do nothing.
     * Without a holder, only the model changes and the row is rebound, which draws the cleared
     * state from didGetBonus.
     */
    fun markCleared(holder: ViewHolder?, childIndex: Int, position: Int) {
        holder?.let {
            val anim = AnimationUtils.loadAnimation(context, R.anim.anim_scale_clear)
            val animItem = AnimationUtils.loadAnimation(context, R.anim.anim_scale_item_quest)
            // Handler() uses the calling thread's looper; the card animation starts 400 ms after
            // the clear image animation.
            Handler().postDelayed({
                it.container.startAnimation(animItem)
            }, 400)
            it.vClearLayout.visible()
            it.action().invisible()
            it.vClear.startAnimation(anim)
        }
        // a negative childIndex marks the parent item itself
        if (childIndex >= 0) {
            items.getOrNull(position)?.multiQuests?.getOrNull(childIndex)?.progress?.didGetBonus = true
        } else {
            items.getOrNull(position)?.progress?.didGetBonus = true
        }
        //notify when child view null
        if (holder == null) notifyItemChanged(position)
    }

    /**
     * Marks the quest cleared after its bonus was claimed, as [markCleared] does. A row of this
     * list itself (the tab passes its own position as [childIndex]) is the parent item.
     */
    fun moveItem(holder: ViewHolder?, childIndex: Int, position: Int) =
        markCleared(holder, if (holder?.bindingAdapter === this) -1 else childIndex, position)

    /** Marks the quest cleared after its bonus was received, as [markCleared] does. */
    fun onBonusReceived(holder: ViewHolder?, childIndex: Int, position: Int) = markCleared(holder, childIndex, position)

    /** Shows the given quests in place of the current ones. */
    @JvmName("setQuestItems")
    fun setItems(quests: List<Any?>) {
        // The cast is not checked per element, so a non-Quest entry surfaces only when a row reads
        // it as a Quest.
        @Suppress("UNCHECKED_CAST")
        items = quests as List<Quest>
        // Rebinds every row, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * Views of one quest card, bound by ButterKnife from item_quest in init, before the adapter
     * touches any lateinit field.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.iv_story)
        lateinit var vStory: ImageView
        @BindView(R.id.iv_bonus)
        lateinit var vBonus: ImageView
        @BindView(R.id.tv_cost)
        lateinit var vCost: TextView
        @BindView(R.id.tv_description)
        lateinit var vDescription: TextView
        @BindView(R.id.tv_count)
        lateinit var vCount: TextView
        @BindView(R.id.tv_total)
        lateinit var vTotal: TextView
        @BindView(R.id.tv_date_end)
        lateinit var vDateEnd: TextView
        @BindView(R.id.tv_chapter)
        lateinit var vChapter: TextView
        @BindView(R.id.progress_bar)
        lateinit var vProgressBar: ProgressBar
        @BindView(R.id.tv_progress)
        lateinit var vProgress: TextView
        @BindView(R.id.tv_action)
        lateinit var vAction: TextView
        @BindView(R.id.fl_clear)
        lateinit var vClearLayout: FrameLayout
        @BindView(R.id.iv_clear)
        lateinit var vClear: ImageView
        @BindView(R.id.container)
        lateinit var container: ConstraintLayout

        init {
            ButterKnife.bind(this, view)
        }

        /**
         * These accessors return the same bound views as vAction, vProgress and vChapter.
         */
        fun action(): TextView = vAction
        fun progress(): TextView = vProgress
        fun chapter(): TextView = vChapter

        companion object {
            // Read by the quest callbacks; carries nothing
            const val VIEW_TYPE_ITEM = 0
        }
    }

    /**
     * A staged row: the dropdown frame is the tap target, the arrow image rotates, and the inner
     * RecyclerView receives a new child adapter on each bind.
     */
    class StagedQuestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.iv_dropdown)
        lateinit var vIcDropDown: ImageView
        @BindView(R.id.fl_dropdown)
        lateinit var vDropDown: FrameLayout
        @BindView(R.id.rv_quest)
        lateinit var vQuest: RecyclerView

        init {
            ButterKnife.bind(this, view)
        }

        fun icDropDown(): ImageView {
            return vIcDropDown
        }

        // j2
        companion object {
            /** The view type of a staged row (getItemViewType). */
            const val VIEW_TYPE_STAGED = 2
        }
    }
}
