/*
 * Feeds the messaging service two data messages five seconds apart. It then reads the
 * notifications held by Robolectric's NotificationManager shadow, finds each one by its title, and
 * checks that each tap intent still names its own story for TrampolineActivity.
 */
package vn.braronex.app.peep.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** I1 Push: each notification, tapped, opens the story of its own message, also after a newer one came. */
@RunWith(RobolectricTestRunner::class)
class PeepFirebaseMessagingServiceTest {

    @Test
    fun anOlderNotificationStillOpensItsOwnStory() {
        val service = Robolectric.setupService(PeepFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("story_id" to "101", "title" to "Chapter 3 is out")))
        // Moves the main looper's clock on by five seconds, running whatever was posted in that
        // time, before the second message arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        service.onMessageReceived(RemoteMessage(mapOf("story_id" to "105", "title" to "A new story")))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // associateBy keeps only the last notification for a repeated title, so the two titles
        // must differ.
        val shown = shadowOf(manager).allNotifications.associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        val tapped = shadowOf(shown.getValue("Chapter 3 is out").contentIntent).savedIntent
        assertEquals(TrampolineActivity::class.java.name, tapped.component!!.className)
        // -1 is returned only when the extra is missing.
        assertEquals(101, tapped.getIntExtra(TrampolineActivity.EXTRA_STORY_ID, -1))
        assertEquals(105, shadowOf(shown.getValue("A new story").contentIntent).savedIntent.getIntExtra(TrampolineActivity.EXTRA_STORY_ID, -1))
    }
}
