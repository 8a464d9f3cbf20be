/*
 * Posts comments through the story API, opens the comment history screen and deletes a comment
 * from it. Each delete is checked in the list and on the server. Each test registers a new user
 * first, so the history holds only the comments that test posted. deleteFirstRow taps the delete
 * control on row 0, runs the looper so the confirmation dialog appears, then confirms. The second
 * test hides the comment through the repository before the tap, so the screen's delete fails.
 */
package vn.braronex.app.peep.screen.userprofile.commenthistory

import android.os.Looper
import android.view.View
import app.AppContainer
import app.comment.actions.CommentRepository
import java.time.Duration
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Sessions
import testsupport.Shown

/** E4 My comment history: the user's own comments, and deleting one of them. */
@RunWith(RobolectricTestRunner::class)
class CommentHistoryActivityTest {

    /** The app's repositories outlive a test; each test starts them on its own stored session. */
    @Before
    fun registerFreshUser() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        // The fetched account is stored before the test posts anything, so every comment below
        // belongs to this new user.
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun open(): CommentHistoryActivity {
        val activity = Robolectric.buildActivity(CommentHistoryActivity::class.java).setup().get()
        // Running delayed tasks for a second lets the history load before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * The bodies in the adapter's current items, in list order.
     */
    private fun shown(activity: CommentHistoryActivity) =
        (activity.vHistory.adapter as CommentHistoryAdapter).items.map { it.body }

    private fun deleteFirstRow(activity: CommentHistoryActivity) {
        // !! fails the test if row 0 has no laid-out view holder.
        activity.vHistory.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tv_delete_comment).performClick()
        // Lets the confirmation dialog show before its positive button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive))
    }

    @Test
    fun aDeletedCommentLeavesTheHistoryAndTheServer() {
        AppContainer.storyApi().sendChapterComment(1051, "First thoughts").blockingGet()
        AppContainer.storyApi().sendChapterComment(1071, "Second thoughts").blockingGet()
        val activity = open()
        // The list comes newest first: the comment posted second heads it.
        assertEquals(listOf("Second thoughts", "First thoughts"), shown(activity))

        deleteFirstRow(activity)

        assertEquals(listOf("First thoughts"), shown(activity))
        // The repository's list must match the screen: only the first comment remains.
        assertEquals(listOf("First thoughts"), CommentRepository().listComments(1).blockingGet().map { it.body })
    }

    @Test
    fun aCommentAlreadyGoneStaysListedAndAnErrorIsShown() {
        AppContainer.storyApi().sendChapterComment(1051, "Soon gone").blockingGet()
        val activity = open()
        // The comment is hidden before the tap, so the screen's delete meets a comment already
        // gone.
        CommentRepository().hideComment((activity.vHistory.adapter as CommentHistoryAdapter).items[0].id).blockingGet()

        deleteFirstRow(activity)

        // The failed delete keeps the row, and an error dialog is left showing.
        assertEquals(listOf("Soon gone"), shown(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
