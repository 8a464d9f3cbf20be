package app.comment.actions

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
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
import vn.braronex.app.peep.api.entity.Comment
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.comment.CommentChildFragment
import vn.braronex.app.peep.screen.comment.ListCommentAdapter
import testsupport.Sessions

/**
 * E2 Like / unlike and E3 Report / delete / block: the actions on one comment row of the comment
 * screen's newest tab, as CommentActionHandler runs them.
 */
@RunWith(RobolectricTestRunner::class)
class CommentActionHandlerTest {

    /**
     * The app's repositories outlive a test; each test starts them on its own stored session. The
     * answers reach the screen on the main looper, as on a device.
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The newest tab of the comment screen of [chapterId], laid out. */
    private fun newestTab(chapterId: Int): CommentChildFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java)
            .putExtra("chapter_id", chapterId)
            .putExtra("is_open_from_normal_finish_reading", false)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        activity.viewPager.currentItem = 1
        idle()
        return activity.commentAdapter.getItem(1) as CommentChildFragment
    }

    private fun rows(tab: CommentChildFragment) = (tab.vRecyclerViewComment.adapter as ListCommentAdapter).items

    private fun holder(tab: CommentChildFragment, commentId: Int): ListCommentAdapter.ViewHolder {
        val position = rows(tab).indexOfFirst { it.id == commentId }
        tab.vRecyclerViewComment.scrollToPosition(position)
        idle()
        return tab.vRecyclerViewComment.findViewHolderForAdapterPosition(position) as ListCommentAdapter.ViewHolder
    }

    /** The chapter's comments as the server now gives them to this user. */
    private fun onServer(chapterId: Int): List<Comment> =
        CommentRepository().getComments(chapterId, 1, "created_at").blockingGet()

    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        idle()
    }

    @Test
    fun likingACommentThenTakingTheLikeBackUpdatesItsRowAndTheServer() {
        val tab = newestTab(1071)
        val likes = onServer(1071).first { it.id == 4 }.numLikes

        holder(tab, 4).getReplyView().performClick()
        idle()

        val row = holder(tab, 4)
        assertEquals("${likes + 1}", row.itemView.findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertTrue(row.getReplyView().isSelected)
        assertTrue(onServer(1071).first { it.id == 4 }.isLiked)

        CommentActionHandler(tab)(rows(tab).first { it.id == 4 }, 4, row)
        idle()

        assertEquals("$likes", row.itemView.findViewById<TextView>(R.id.tv_like_count).text.toString())
        assertFalse(row.getReplyView().isSelected)
        assertFalse(onServer(1071).first { it.id == 4 }.isLiked)
    }

    @Test
    fun deletingOwnCommentRemovesItsRowAndTheServerCopy() {
        AppContainer.storyApi().sendChapterComment(1021, "Mine, to delete").blockingGet()
        val tab = newestTab(1021)
        val mine = rows(tab).first { it.body == "Mine, to delete" }

        CommentActionHandler(tab)(mine, 1, holder(tab, mine.id))
        confirm()

        assertTrue(rows(tab).none { it.id == mine.id })
        assertTrue(onServer(1021).none { it.id == mine.id })
    }

    @Test
    fun reportingACommentMarksItReportedOnTheServer() {
        val tab = newestTab(1051)

        CommentActionHandler(tab)(rows(tab).first { it.id == 3 }, 2, holder(tab, 3))
        confirm()

        assertTrue(onServer(1051).first { it.id == 3 }.reported)
    }

    @Test
    fun blockingAnAuthorTakesTheirCommentsOffTheListAndTheServerHidesThem() {
        val tab = newestTab(1011)
        val comment = rows(tab).first { it.id == 2 }

        CommentActionHandler(tab)(comment, 6, holder(tab, 2))
        confirm()

        assertTrue(rows(tab).none { it.author.id == comment.author.id })
        assertTrue(onServer(1011).none { it.author.id == comment.author.id })
    }
}
