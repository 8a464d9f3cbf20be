package vn.braronex.app.peep.screen.story

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chapter.screen.ChaptersListAdapter
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import vn.braronex.app.peep.screen.home.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import reader.ReadingPresenter
import reader.RewardRepository
import app.peep.reader.ChapterViewerPresenter
import app.chapter.TextPresenter
import zr.WebToonPresenterImpl
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.story.jalletor.BranchChapterListFragment
import vn.braronex.app.peep.screen.story.normal.reading.ReadingNormalStoryFragment
import vn.braronex.app.peep.screen.story.novel.reading.ReadingNovelStoryFragment
import vn.braronex.app.peep.screen.story.readingfinish.BaseReadingFinishFragment
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment

/** The way a user reaches a story cover in these tests: from Home (launcher, terms), a story link. */
object CoverFlow {
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The Home that [openLink] last came through, and the story screen it built (to take it through its lifecycle as the system does). */
    lateinit var home: HomeActivity
    lateinit var screen: ActivityController<ReadingStoryActivity>

    /** A new user (or the same one, [newUser] false) comes in through Home and follows [link]. */
    fun openLink(link: String, newUser: Boolean = true): ReadingStoryActivity {
        home = Launch.toHome(newUser)
        // Answers reach the main thread after the screen that asked has been built, as on a device.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadingStoryActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        screen = Robolectric.buildActivity(ReadingStoryActivity::class.java, intent).setup()
        idle()
        return screen.get()
    }

    fun cover(activity: ReadingStoryActivity) = activity.getCurrentFragment() as CoverStoryFragment

    /** The chapter tab of the cover. */
    fun chapterList(activity: ReadingStoryActivity): RecyclerView =
        cover(activity).childFragmentManager.fragments.filterIsInstance<ChapterListFragment>().first().vChapters

    /** The row at [position] of [list], scrolled to as a user does (the screen lays the list out). */
    fun rowAt(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position) ?: error("row $position is not on the screen")
    }

    /** Taps the row of chapter [chapterId] on the chapter tab of a branch story's cover, scrolled to and on the screen. */
    fun tapBranchChapter(activity: ReadingStoryActivity, chapterId: Int) {
        val cover = activity.getCurrentFragment()!!
        val list = cover.childFragmentManager.fragments.filterIsInstance<BranchChapterListFragment>().first().vChapters
        val position = (list.adapter as chapterlist.ChapterListAdapter).chapterRows().indexOfFirst { it.id == chapterId } + 2
        list.scrollToPosition(position)
        idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        check(row.getGlobalVisibleRect(Rect())) { "the row of chapter $chapterId is not on the screen" }
        row.performClick()
        idle()
    }

    /** Opens chapter [chapterId] of a branch chat story from its cover row and reads on to its choice sheet; returns the reader. */
    fun readToTheChoice(activity: ReadingStoryActivity, chapterId: Int): ReadingNormalStoryFragment {
        tapBranchChapter(activity, chapterId)
        return readOnToTheChoice(activity.getReadingFragment() as ReadingNormalStoryFragment)
    }

    /** Taps on in [reader] (its tap area) until its choice sheet shows; returns the reader. */
    fun readOnToTheChoice(reader: ReadingNormalStoryFragment): ReadingNormalStoryFragment {
        repeat(20) { if (reader.choiceOptionDialog?.isShowing != true) { reader.btnPeep.performClick(); Covers.idle(2) } }
        check(reader.choiceOptionDialog?.isShowing == true) { "the reader did not reach its choice sheet" }
        return reader
    }

    /** Opens chapter [chapterId] of a branch novel story from its cover row and reads on to its question; returns the reader. */
    fun readToTheNovelChoice(activity: ReadingStoryActivity, chapterId: Int): ReadingNovelStoryFragment {
        tapBranchChapter(activity, chapterId)
        Covers.endSlide(activity)
        val reader = activity.getReadingFragment() as ReadingNovelStoryFragment
        repeat(6) { if (reader.optionDialog?.isShowing != true) { Shown.tap(reader.layoutNovel); Covers.idle(2) } }
        check(reader.optionDialog?.isShowing == true) { "chapter $chapterId did not reach its question" }
        return reader
    }

    /** Opens chapter [chapterId] of a branch chat story from its cover row, reads on to its choice sheet and picks the first option; returns the reader. */
    fun pickFirstChoice(activity: ReadingStoryActivity, chapterId: Int): ReadingNormalStoryFragment {
        val reader = readToTheChoice(activity, chapterId)
        reader.choiceOptionDialog!!.options[0].performClick()
        Covers.idle()
        return reader
    }

    /** Taps the row of chapter [chapterId] on the chapter tab, scrolled to as a user does. */
    fun tapChapter(activity: ReadingStoryActivity, chapterId: Int) {
        val list = cover(activity).childFragmentManager.fragments.filterIsInstance<ChapterListFragment>().first().vChapters
        val position = (list.adapter as ChaptersListAdapter).chapters.indexOfFirst { it.id == chapterId } + 2
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of view [id] of the dialog on top. */
    fun dialogText(id: Int): String = latestDialog()!!.findViewById<TextView>(id).text.toString()

    /** Taps view [id] of the dialog on top. */
    fun tapInDialog(id: Int) {
        idle()
        Shown.tap(latestDialog()!!.findViewById(id))
        idle()
    }

    /** The chapter the reader page shows (the pager moved to it). */
    fun openedChapterId(activity: ReadingStoryActivity): Int? {
        if (activity.viewPager.currentItem != 1) return null
        return when (val p = activity.getReadingFragment()?.presenter) {
            is RewardRepository -> p.currentChapter.id
            is ReadingPresenter -> p.currentChapter?.id
            is WebToonPresenterImpl -> p.currentChapter?.id
            is ChapterViewerPresenter -> p.chapterId
            is TextPresenter<*> -> p.chapter().id
            else -> null
        }
    }

    /** The webtoon's strip is dragged down, as a user does, until the finish page's next-chapter row shows; returns the page. */
    fun scrollToTheFinishPage(webtoon: ReadingWebToonFragment): BaseReadingFinishFragment {
        Covers.waitFor { webtoon.vTotalPage.text.isNotEmpty() }
        Covers.endSlide(webtoon.requireActivity() as ReadingStoryActivity)
        Shown.reach(webtoon.content, 20) { webtoon.childFragment?.takeIf { it.view != null }?.vLayoutNextChapter }
        Covers.idle(3)
        // Its rows take taps once the presenter's one-second tap guard, a timer on a real clock, has run out.
        Covers.waitFor { !webtoon.childFragment!!.presenter.busy }
        return webtoon.childFragment!!
    }
}
