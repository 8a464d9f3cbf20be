package app.talnevan

import android.view.View
import vn.braronex.app.peep.api.entity.Notification

/**
 * A tap on a notification row of the notification cover page: its link and id go to the
 * adapter's item listener.
 */
class StoryConsumer(
    val notification: Notification,
    val item: Notification,
    val adapter: NotificationAdapter,
    val url: String,
    val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.onItemClick?.invoke(url, notification.id)
    }
}
