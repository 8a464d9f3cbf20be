/*
 * Shows notifications as rows, each with its title and a badge picked by its type. A row with an
 * image URL becomes tappable and shows its next indicator. Rows of type quest or quest_complete
 * also bind a nested QuestAdapter2 from the one quest list given at construction, but only the
 * last row shows that quest container. Notifications arrive through submitList and are diffed by
 * id.
 */
package app.talnevan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.imageload.hide
import app.imageload.show
import app.imageload.visible
import app.util.setOnClick
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.screen.notificationcoverpage.TalneVanPageViewHolder

/**
 * quests is one list shared by every quest row, and bindQuestList treats null and empty alike.
 */
class NotificationAdapter(
    val quests: List<Quest>?,
    val onItemClick: ((String, Int?) -> Unit)?
) : ListAdapter<Notification, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<Notification>() {
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: Notification,
        newItem: Notification
    ): Boolean {
        // Only id, imageUrl, title and type count as content, so a change to any other field of a
        // Notification with the same id does not rebind its row.
        return oldItem.id == newItem.id
                && oldItem.imageUrl == newItem.imageUrl
                && oldItem.title == newItem.title
                && oldItem.type == newItem.type
    }
}) {
    // Builds a new nested QuestAdapter2 on each bind instead of reusing one. The gap above the
    // quest container is margin_15 when there are no quests and padding_8 otherwise.
    fun bindQuestList(holder: TalneVanPageViewHolder, position: Int) {
        val adapter = QuestAdapter2()
        holder.questList().visible = quests != null && quests.isNotEmpty()
        val params =
            holder.questContainer().layoutParams as ConstraintLayout.LayoutParams
        if (quests.isNullOrEmpty()) {
            params.topMargin =
                AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.margin_15)
        } else {
            params.topMargin =
                AppContextHolder.appContext.resources.getDimensionPixelSize(R.dimen.padding_8)
        }
        holder.questContainer().layoutParams = params
        // Only the final row shows the quest container: with 5 notifications, position 4 shows it
        // and positions 0 to 3 hide it.
        holder.questContainer().visible = currentList.size - 1 == position
        holder.questList().layoutManager =
            LinearLayoutManager(AppContextHolder.appContext, RecyclerView.VERTICAL, false)
        holder.questList().adapter = adapter
        // A null list clears the nested adapter, which fits the hidden list set above.
        adapter.submitList(quests)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever makes
        // TalneVanPageViewHolder.
        holder as TalneVanPageViewHolder
        val notification = currentList[position]
        holder.vNotificationTitle.text = notification.title

        val imageUrl = notification.imageUrl
        // Without an image URL, the listener is cleared and clickability turned off, so a recycled
        // row does not keep a previous item's handler.
        if (imageUrl != null) {
            holder.vNotificationNext.show()
            holder.vLayoutRoot.setOnClick(
                StoryConsumer(
                    notification,
                    notification,
                    this,
                    imageUrl,
                    0
                )
            )
        } else {
            holder.vNotificationNext.hide()
            holder.vLayoutRoot.setOnClickListener(null)
            holder.vLayoutRoot.isClickable = false
        }

        // Only quest and quest_complete bind the nested quest list, and quest_complete also
        // recolours the title.
        when (notification.type) {
            "information" -> holder.vNotificationBadgeImage.setImageResource(R.drawable.badge_information_large)
            "new" -> holder.vNotificationBadgeImage.setImageResource(R.drawable.badge_new_large)
            "quest" -> {
                holder.vNotificationBadgeImage.setImageResource(R.drawable.badge_quest_large)
                bindQuestList(holder, position)
            }
            "quest_complete" -> {
                holder.vNotificationTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.text_keyword_highlighted
                    )
                )
                holder.vNotificationBadgeImage.setImageResource(R.drawable.badge_quest_on_large)
                bindQuestList(holder, position)
            }
            "good_deal" -> holder.vNotificationBadgeImage.setImageResource(R.drawable.badge_good_deal_large)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so item_notification serves every row.
        return TalneVanPageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_notification,
                parent,
                false
            )
        )
    }
}
