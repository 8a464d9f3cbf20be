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

/**
 * C7 Full chapter list: the cover's sort button opens the story's chapter list; its sort button
 * turns the order around, and a chapter tapped there goes back to the cover, which opens it. Its
 * rows show their chapters' dates (none for a chapter older than a week), and a locked row its lock.
 */
@RunWith(RobolectricTestRunner::class)
class ChaptersListActivityTest {

    private fun rows(list: ChaptersListActivity) = (list.rvChapters.adapter as ChapterListAdapter).chapterRows().map { it.title }

    private fun layout(list: ChaptersListActivity) {
        list.rvChapters.measure(0, 0); list.rvChapters.layout(0, 0, 1080, 8000)
    }

    /** The full chapter list of story [storyId], opened from its cover's sort button. */
    private fun openFullList(storyId: Int = 101): Triple<ReadingStoryActivity, Intent, ChaptersListActivity> {
        val activity = CoverFlow.openLink("peep://story/$storyId")
        CoverFlow.cover(activity).vButtonSort.performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        val list = Robolectric.buildActivity(ChaptersListActivity::class.java, opened.intent).setup().get()
        idle()
        return Triple(activity, opened.intent, list)
    }

    /** Taps the chapter row titled [title]. */
    private fun tapRow(list: ChaptersListActivity, title: String) {
        (2..5).map { list.rvChapters.findViewHolderForAdapterPosition(it) as BranchChapterViewHolder }
            .single { it.vTitle.text.toString() == title }.itemView.performClick()
    }

    @Test
    fun theListSortsAndAChapterPickedThereOpensInTheReader() {
        val (activity, opened, list) = openFullList()
        assertEquals(listOf("Wrong number", "The second night", "A photo", "Face to face"), rows(list))

        layout(list)
        (list.rvChapters.findViewHolderForAdapterPosition(1) as ChapterSortingViewHolder).vImgSort.performClick()
        idle()
        assertEquals(listOf("Face to face", "A photo", "The second night", "Wrong number"), rows(list))

        layout(list)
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
        layout(list)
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
        val shown = Shown.listTexts(openFullList(105).third.rvChapters)
        assertTrue(shown.containsAll(listOf("Rooftop Club", "Lunch break", "Rain day", "Locked")))
        // The chapters are from 2024: older than a week, they show no date (today's was shown).
        assertTrue(shown.none { it.matches(Regex("\\d{4}/\\d{2}/\\d{2}")) })
    }
}
