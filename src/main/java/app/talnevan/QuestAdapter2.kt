/*
 * Binds each Quest into a row that shows its chapter target and bonus as a title, a progress bar
 * with current count and total, and a status badge. Rows are diffed by id only. The count's text
 * colours are captured from each newly created holder. They are put back on rows whose quest is
 * not completed, which undoes the highlight a completed quest leaves on a recycled row.
 */
package app.talnevan

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.imageload.visible
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.notificationcoverpage.NotificationQuestViewHolder

class QuestAdapter2 :
    ListAdapter<Quest, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Quest>() {
        override fun areItemsTheSame(oldItem: Quest, newItem: Quest): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Quest,
            newItem: Quest
        ): Boolean {
            // Content equality is id alone, so a quest that keeps its id but changes its progress
            // is not rebound by a diff.
            return oldItem.id == newItem.id
        }
    }) {
    // Text colours of vCount as inflated. This is null until the first holder is created and is
    // overwritten by each new one.
    private var defaultCountColors: ColorStateList? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return NotificationQuestViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification_quest,
                parent,
                false
            )
        ).also { defaultCountColors = it.vCount.textColors }
    }

    // The three ticket bonus types share one string and star has its own. Any other type puts no
    // text in that format slot.
    fun getBonusTypeText(type: String): String {
        return when (type) {
            "gift_ticket", "rental_ticket", "story_gacha_ticket" -> {
                return AppContextHolder.appContext.getString(R.string.title_notification_cover_page_quest_bonus_type_tickets)
            }

            "star" -> {
                AppContextHolder.appContext.getString(R.string.title_notification_cover_page_quest_bonus_type_star)
            }

            else -> {
                ""
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NotificationQuestViewHolder
        val quest = getItem(position)
        // The small badge shows only while the quest is not completed.
        holder.vQuestBadge.visible = !quest.progress.isCompleted()
        // A single-chapter target gives only the head chapter to its string. Otherwise head and
        // tail are both passed, forming a range.
        val str =  if (quest.isSingleChapterTarget()) {
            AppContextHolder.appContext.getString(
                R.string.title_cover_page_notification_equal_quest,
                quest.requiredChapterNum.head.toString(),
                getBonusTypeText(quest.bonusType)
            )
        } else {
            AppContextHolder.appContext.getString(
                R.string.title_cover_page_notification_quest,
                quest.requiredChapterNum.head.toString(),
                quest.requiredChapterNum.tail.toString(),
                getBonusTypeText(quest.bonusType)
            )
        }
        holder.vQuestTitle.text = str
        // At least 12% once any progress has been made
        holder.vProgressBar.progress = if (quest.progress.currentValue == 0) 0 else 12.coerceAtLeast(quest.progress.currentValue * 100 / quest.progress.size)

        // The first matching case wins: a collected bonus beats new, which beats recommended, and
        // the not-done icon is the fallback.
        val badge = when {
            quest.progress.didGetBonus -> {
                R.drawable.ic_checkbox_notification_done
            }

            quest.isNew -> {
                R.drawable.ic_checkbox_new
            }

            quest.isRecommended -> {
                R.drawable.ic_checkbox_notification
            }

            else -> {
                R.drawable.ic_checkbox_notification_not_done
            }
        }
        // Both branches set the horizontal padding, so a recycled view does not keep margin_2 from
        // a done quest. Top and bottom padding stay as they were.
        if (quest.progress.didGetBonus) {
            holder.badgeImage().setPadding(
                AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.margin_2),
                holder.badgeImage().paddingTop,
                AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.margin_2),
                holder.badgeImage().paddingBottom
            )
        } else {
            holder.badgeImage().setPadding(
                0,
                holder.badgeImage().paddingTop,
                0,
                holder.badgeImage().paddingBottom
            )
        }
        holder.badgeImage()
            .setImageResource(badge)

        holder.vCost.text = quest.bonusValue.toString()
        holder.vCount.text =  quest.progress.currentValue.toString()
        // A completed quest shows its count in color_text_delete. Other quests get back the
        // captured default, if one was saved.
        if(quest.progress.isCompleted()) {
            holder.vCount.setTextColor(AppContextHolder.appContext.getColor(R.color.color_text_delete))
        } else {
            defaultCountColors?.let { holder.vCount.setTextColor(it) }
        }
        // With size 10 and currentValue 3, vCount reads 3 and vTotal reads /10.
        holder.vTotal.text = "/" + quest.progress.size
    }
}
