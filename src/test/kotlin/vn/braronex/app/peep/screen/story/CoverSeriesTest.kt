package vn.braronex.app.peep.screen.story

import android.app.Activity
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.series.SeriesActivity
import vn.braronex.app.peep.screen.story.CoverFlow.idle
import vn.braronex.app.peep.screen.story.chapterslist.ChapterViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ListStoryViewHolder
import vn.braronex.app.peep.screen.story.cover.ChapterListFragment
import testsupport.Shown

/**
 * C5 Chapter tab and C8 Series list: below the cover's chapters the series button opens the series
 * list; a locked chapter rented there for a video ad (POST me/video_ad_histories/rent_chapters) goes
 * back to the cover, which opens it in the reader. The bulk discount row below the chapters shows
 * only for a story with a bulk campaign.
 */
@RunWith(RobolectricTestRunner::class)
class CoverSeriesTest {

    @Test
    fun aChapterRentedInTheSeriesListOpensOnTheCover() {
        val activity = CoverFlow.openLink("peep://story/101")
        val list = CoverFlow.chapterList(activity)
        Shown.tap(Shown.reach(list, 6) { (list.findViewHolderForAdapterPosition(6) as? ListStoryViewHolder)?.vButtonAllSeries })
        val opened = shadowOf(activity).nextStartedActivityForResult
        val series = Robolectric.buildActivity(SeriesActivity::class.java, opened.intent).setup().get()
        idle()

        (CoverFlow.rowAt(series.vChapterList, 2) as ChapterViewHolder).layoutComment.performClick()
        idle()
        assertTrue(series.isFinishing)
        assertEquals(1013, shadowOf(series).resultIntent.getIntExtra("chapter_id", -1))
        assertTrue(AppContainer.storyApi().getChapterDetailById(1013).blockingGet().contents.isNotEmpty())

        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(series).resultIntent)
        idle()
        assertEquals(1013, CoverFlow.openedChapterId(activity))
    }

    /** The texts of the row below the chapters on the chapter tab of [link]'s cover, scrolled to as a user does. */
    private fun storyRowTexts(link: String): List<String> {
        val activity = CoverFlow.openLink(link)
        val list = CoverFlow.cover(activity).childFragmentManager.fragments.filterIsInstance<ChapterListFragment>().first().vChapters
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        idle()
        return Shown.texts((list.findViewHolderForAdapterPosition(last) as ListStoryViewHolder).itemView)
    }

    @Test
    fun theDiscountRowShowsOnlyForAStoryWithABulkCampaign() {
        assertTrue(storyRowTexts("peep://story/105").contains("10% off when you buy 2 chapters or more at once"))
        assertTrue(storyRowTexts("peep://story/101").none { it.contains("% off") })
    }
}
