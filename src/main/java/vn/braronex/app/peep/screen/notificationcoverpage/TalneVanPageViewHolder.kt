/*
 * Holds a notification row's root, badge, title and next-arrow views, each found once when the
 * holder is made. questContainer and questList do not keep their views and search itemView again
 * on every call.
 */
package vn.braronex.app.peep.screen.notificationcoverpage

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R

/**
 * A notification row of the notification cover page, with the quest list under the last row.
 */
class TalneVanPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val vLayoutRoot: View = view.findViewById(R.id.v_layout_root)
    val vNotificationBadgeImage: ImageView = view.findViewById(R.id.v_notification_badge_image)
    val vNotificationTitle: TextView = view.findViewById(R.id.v_notification_title)
    val vNotificationNext: ImageView = view.findViewById(R.id.v_notification_next)

    fun questContainer(): FrameLayout = itemView.findViewById(R.id.quest_container)

    /**
     * Each call repeats the lookup, so a caller that needs the list more than once may keep the
     * result.
     */
    fun questList(): RecyclerView = itemView.findViewById(R.id.quest_list)
}
