/*
 * Robolectric tests open CommentActivity for a chapter and read the newest tab (page 1) through
 * its ListCommentAdapter items, then compare with what CommentRepository returns for page 1 sorted
 * by created_at. Posting goes through commentInput() and btnSend. Each test waits past the
 * button's tap interval before tapping, then drains the main looper so the answer reaches the
 * list.
 */
package vn.braronex.app.peep.screen.comment

import android.content.Intent
import android.os.Looper
import app.AppContainer
import app.comment.actions.CommentRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions
import testsupport.Shown

/** E1 Read & post chapter comments: the comment screen's two tabs and its send button. */
@RunWith(RobolectricTestRunner::class)
class CommentActivityTest {

    /**
     * The app's repositories outlive a test; each test starts them on its own stored session. The
     * answers reach the screen on the main looper, as on a device: a tab asks for its comments
     * before its presenter holds the view.
     */
    @Before
    fun registerFreshUser() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @After
    fun answersOnTheCallingThreadAgain() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    private fun open(chapterId: Int): CommentActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("chapter_id", chapterId)
            .putExtra("is_open_from_normal_finish_reading", false)
        // The extra is set false explicitly; the test does not depend on the default.
        return Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
    }

    private fun shownBodies(activity: CommentActivity, tab: Int): List<String> {
        // The cast fails if page [tab] is not a CommentChildFragment.
        val fragment = activity.commentAdapter.getItem(tab) as CommentChildFragment
        // Reads adapter items rather than laid-out views, so rows scrolled off screen are counted
        // too.
        return (fragment.vRecyclerViewComment.adapter as ListCommentAdapter).items.map { it.body }
    }

    @Test
    fun aPostedCommentIsListedFirstInTheNewestTab() {
        val activity = open(1011)
        // Newest first: the second body is the older comment.
        assertEquals(
            listOf("Wrong number stories are the best.", "This first chat already got me."),
            shownBodies(activity, 1),
        )

        // Surrounding spaces are expected to be trimmed from the posted body and the input
        // cleared.
        activity.commentInput().setText("  Loved the twist!  ")
        // The send button lets one tap through every half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Shown.tap(activity.btnSend)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", activity.commentInput().text.toString())
        assertEquals("Loved the twist!", shownBodies(activity, 1).first())
        assertEquals("Loved the twist!", CommentRepository().getComments(1011, 1, "created_at").blockingGet().first().body)
    }

    @Test
    fun aBlankCommentIsNotSentAndStaysInTheInput() {
        val activity = open(1071)
        val before = CommentRepository().getComments(1071, 1, "created_at").blockingGet()

        activity.commentInput().setText("   ")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Shown.tap(activity.btnSend)
        // Waits two seconds so a send, had one been made, would have answered before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals("   ", activity.commentInput().text.toString())
        // Relies on Comment equality: the list must be unchanged, with nothing added.
        assertEquals(before, CommentRepository().getComments(1071, 1, "created_at").blockingGet())
    }
}
