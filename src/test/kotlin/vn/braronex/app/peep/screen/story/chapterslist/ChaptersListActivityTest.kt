package vn.braronex.app.peep.screen.story.chapterslist

import android.app.Activity
import android.content.Intent
import chapterlist.ChapterListAdapter
import app.choice.view.BuyChapterDialog
import org.junit.Assert.assertEquals
import vn.braronex.app.peep.screen.story.branchchapterlist.BranchChapterViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.story.CoverFlow
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import testsupport.Shown
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * C7 Full chapter list: the cover's sort button opens the story's chapter list; its sort button
 * turns the order around, and a chapter tapped there goes back to the cover, which opens it. Its
 * rows show their chapters' dates (none for a chapter older than a week), and a locked row its lock.
 * The list is laid out by the screen itself (w360dp-h640dp); a row is scrolled to before its tap.
 */
@RunWith(RobolectricTestRunner::class)
class ChaptersListActivityTest {

    private fun rows(list: ChaptersListActivity) = (list.rvChapters.adapter as ChapterListAdapter).chapterRows().map { it.title }

    /** The full chapter list of story [storyId], opened from its cover's sort button. */
    private fun openFullList(storyId: Int = 101): Triple<ReadingStoryActivity, Intent, ChaptersListActivity> {
        val activity = CoverFlow.openLink("peep://story/$storyId")
        CoverFlow.cover(activity).vButtonSort.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        val list = Robolectric.buildActivity(ChaptersListActivity::class.java, opened.intent).setup().get()
        idle()
        return Triple(activity, opened.intent, list)
    }

    /** Scrolls to the chapter row titled [title] and taps it. */
    private fun tapRow(list: ChaptersListActivity, title: String) {
        val position = rows(list).indexOf(title) + 2
        list.rvChapters.scrollToPosition(position)
        idle()
        (list.rvChapters.findViewHolderForAdapterPosition(position) as BranchChapterViewHolder).itemView.performClick()
    }

    @Test
    fun theListSortsAndAChapterPickedThereOpensInTheReader() {
        val (activity, opened, list) = openFullList()
        assertEquals(listOf("Wrong number", "The second night", "A photo", "Face to face"), rows(list))

        (list.rvChapters.findViewHolderForAdapterPosition(1) as ChapterSortingViewHolder).vImgSort.performClick()
        idle()
        assertEquals(listOf("Face to face", "A photo", "The second night", "Wrong number"), rows(list))

        tapRow(list, "Wrong number")
        idle()
        assertTrue(list.isFinishing)
        val picked = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)

        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, picked)
        idle()
        assertEquals(1011, CoverFlow.openedChapterId(activity))
    }

    @Test
    fun aLockedChapterPickedThereBringsTheReadMethodDialogOnTheCover() {
        val (activity, opened, list) = openFullList()
        tapRow(list, "A photo")
        idle()
        assertTrue(list.isFinishing)

        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(list).resultIntent)
        idle()
        assertTrue(CoverFlow.latestDialog() is BuyChapterDialog)
        assertEquals(0, activity.viewPager.currentItem)
    }

    @Test
    fun theRowsShowTheirOwnDatesAndLockedRowsTheirLock() {
        val list = openFullList(108).third
        val shown = Shown.listTexts(list.rvChapters)
        assertTrue(shown.toString(), shown.containsAll(listOf("Cat Café Detective", "The missing spoon", "Locked")))
        // Chapter 1082 came out two days ago: its own date shows; 1081, from 2024, older than a week, shows none.
        val newest = (list.rvChapters.adapter as ChapterListAdapter).chapterRows().single { it.id == 1082 }
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            .format(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(newest.publishedAt)!!)
        assertEquals(listOf(date), shown.filter { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) })
    }
}
