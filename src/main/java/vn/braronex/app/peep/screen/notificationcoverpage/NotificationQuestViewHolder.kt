/*
 * Holds one quest row's title, badge, progress bar and three text views, each found once when the
 * holder is made. badgeImage does not cache its view and searches itemView again on every call.
 */
package vn.braronex.app.peep.screen.notificationcoverpage

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R

/**
 * A quest row of the notification cover page: its goal, progress and reward.
 */
class NotificationQuestViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val vQuestTitle: TextView = view.findViewById(R.id.v_quest_title)
    val vQuestBadge: ImageView = view.findViewById(R.id.v_quest_badge)
    val vProgressBar: ProgressBar = view.findViewById(R.id.v_progress_bar)
    val vCost: TextView = view.findViewById(R.id.v_cost)
    val vCount: TextView = view.findViewById(R.id.v_count)
    val vTotal: TextView = view.findViewById(R.id.v_total)

    /**
     * Called in a bind loop, this repeats the lookup for every row it binds.
     */
    fun badgeImage(): ImageView = itemView.findViewById(R.id.badge_image)
}
