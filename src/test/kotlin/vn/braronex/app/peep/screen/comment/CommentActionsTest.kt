/*
 * Robolectric tests tap the like, menu and block buttons on rows of the comment screen's newest
 * tab. Each test checks both the row views and what CommentRepository returns afterwards.
 * newestTab opens CommentActivity, turns the pager to page 1 and returns that page's fragment.
 * shown maps the laid-out rows by body text, onServer reads page 1 sorted by created_at, and
 * tapAndConfirm drives a row button's dialog. Because @Before sends main-thread answers through
 * the main looper, each action is followed by idle() so its answer reaches the screen.
 */
package vn.braronex.app.peep.screen.comment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.comment.actions.CommentRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import jp.peep.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Sessions
import testsupport.Shown
import vn.braronex.app.peep.api.entity.Comment

/**
 * E2 Like / unlike and E3 Report / delete / block: the buttons of the rows of the comment screen's
 * newest tab, opened as a cover's chapter list opens it (only the chapter id).
 */
@RunWith(RobolectricTestRunner::class)
class CommentActionsTest {

    /** Each test starts on its own stored session; answers reach the screen on the main looper, as on a device. */
    @Before
    fun registerFreshUser() {
        // Answers wait on the main looper until it is idled, as they would on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    @After
    fun answersOnTheCallingThreadAgain() {
        // Answers return to the calling thread for whatever runs after this test.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Advances the clock one second, so tasks delayed by up to that time also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun newestTab(chapterId: Int): CommentChildFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("chapter_id", chapterId)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        // Page 1 is the newest tab; getItem(1) below must name the same page.
        activity.viewPager.currentItem = 1
        idle()
        return activity.commentAdapter.getItem(1) as CommentChildFragment
    }

    /** The rows on screen, by comment body. */
    private fun shown(tab: CommentChildFragment): Map<String, View> = (0 until tab.vRecyclerViewComment.childCount)
        .map { tab.vRecyclerViewComment.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.tv_comment).text.toString() }

    private fun onServer(chapterId: Int): List<Comment> = CommentRepository().getComments(chapterId, 1, "created_at").blockingGet()

    /** Taps [id] on the row of [body]; returns the title of the dialog it opens, after confirming it. */
    private fun tapAndConfirm(tab: CommentChildFragment, body: String, id: Int): String {
        shown(tab).getValue(body).findViewById<View>(id).performClick()
        // The title is read before the positive tap.
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<TextView>(R.id.tv_dialog_title).text.toString()
        // Drains the main looper before the positive button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(dialog.findViewById<View>(R.id.tv_dialog_positive))
        idle()
        return title
    }

    @Test
    fun theLikeButtonLikesThenTakesTheLikeBack() {
        val tab = newestTab(1071)
        val body = "Can't wait for the sky patrol!"
        // single() requires exactly one comment on chapter 1071. With likes = 3, the count reads
        // "4" after the like and "3" after the unlike.
        val likes = onServer(1071).single().numLikes

        shown(tab).getValue(body).findViewById<View>(R.id.iv_like).performClick()
        idle()
        val liked = shown(tab).getValue(body)
        assertEquals("${likes + 1}", liked.findViewById<TextView>(R.id.tv_like_count).text)
        assertTrue(liked.findViewById<View>(R.id.iv_like).isSelected)
        assertTrue(onServer(1071).single().isLiked)

        liked.findViewById<View>(R.id.iv_like).performClick()
        idle()
        val unliked = shown(tab).getValue(body)
        assertEquals("$likes", unliked.findViewById<TextView>(R.id.tv_like_count).text)
        assertFalse(unliked.findViewById<View>(R.id.iv_like).isSelected)
        assertFalse(onServer(1071).single().isLiked)
        // After two taps the button still takes taps.
        assertTrue(unliked.findViewById<View>(R.id.iv_like).isClickable)
    }

    @Test
    fun ownCommentsAreDeletedOthersReportedAndABlockedAuthorLeavesTheListAtOnce() {
        // Posted before the screen opens, so it is in the first load.
        AppContainer.storyApi().sendChapterComment(1011, "Mine, to delete").blockingGet()
        val tab = newestTab(1011)

        // The menu on the reader's own comment opens "Delete comment"; on another author's comment
        // it opens "Report comment".
        assertEquals("Delete comment", tapAndConfirm(tab, "Mine, to delete", R.id.iv_comment_menu))
        assertFalse("Mine, to delete" in shown(tab))
        assertTrue(onServer(1011).none { it.body == "Mine, to delete" })

        assertEquals("Report comment", tapAndConfirm(tab, "This first chat already got me.", R.id.iv_comment_menu))
        // A reported comment stays on the server list, flagged.
        assertTrue(onServer(1011).first { it.id == 1 }.reported)

        assertEquals("Block user", tapAndConfirm(tab, "Wrong number stories are the best.", R.id.tv_block_user))
        // Blocking the author removes their comment from the screen and the server list without a
        // reload.
        assertEquals(setOf("This first chat already got me."), shown(tab).keys)
        assertTrue(onServer(1011).none { it.id == 2 })
    }
}
