/*
 * Opens story 105's comic cover through shared test helpers. One test opens a chapter and checks
 * the comic pager's page counter, its page size and the counter after a page change. The other
 * finds the cover's chapter rows by title, taps one and checks the chapter the reader opened.
 */
package vn.braronex.app.peep.screen.story.comic.reading

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow

/**
 * D3 Comic reader: chapter 1's pages fill the screen, a swipe turning the page. The cover's chapter
 * rows are one list line each: the first three are reached within two drags, and a row opens its chapter.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingComicStoryFragmentTest {

    @Test
    fun thePagesFillTheScreenAndASwipeTurnsThePage() {
        val cover = Covers.open(105)
        Covers.tapChapter(cover, "Lunch break")
        val comic = (cover.getReadingFragment() as ReadingComicStoryFragment).layoutComic
        val pager = comic.vViewPagerComic
        // The counter is one-based: the first page reads "1" of "5".
        assertEquals(listOf("1", "5"), listOf(comic.vCurrentPage.text.toString(), comic.vTotalPage.text.toString()))
        assertEquals(5, comic.adapterComic.pageCount)
        // The pager's first child is the RecyclerView that holds the page views.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(listOf(360, 640), listOf(page.width, page.height))

        // Item 1 is zero-based, so the counter should read "2".
        pager.currentItem = 1
        Covers.idle()
        assertEquals("2", comic.vCurrentPage.text.toString())
    }

    @Test
    fun theCoversChapterRowsAreReachedWithinTwoDragsAndARowOpensItsChapter() {
        val cover = Covers.open(105)
        val list = CoverFlow.chapterList(cover)
        // Climbs from the matching TextView to the list's direct child, the whole row; null if no
        // title matches.
        fun row(title: String): View? =
            Covers.find(list) { it is TextView && it.text.toString() == title }?.let { var v: View = it; while (v.parent != list) v = v.parent as View; v }
        for (title in listOf("Lunch break", "Rain day", "Festival plans")) Shown.reach(list, 2) { row(title) }

        Shown.tap(row("Rain day")!!)
        Covers.idle()
        assertEquals(1052, CoverFlow.openedChapterId(cover))
        assertEquals("Chapter 2", (cover.getReadingFragment() as ReadingComicStoryFragment).layoutComic.vChapterName.text.toString())
    }
}
