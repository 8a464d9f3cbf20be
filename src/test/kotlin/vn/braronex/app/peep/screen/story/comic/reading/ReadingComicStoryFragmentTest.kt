package vn.braronex.app.peep.screen.story.comic.reading

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers

/** D3 Comic reader: chapter 1's pages fill the screen, a swipe turning the page. */
@RunWith(RobolectricTestRunner::class)
class ReadingComicStoryFragmentTest {

    @Test
    fun thePagesFillTheScreenAndASwipeTurnsThePage() {
        val cover = Covers.open(105)
        Covers.tapChapter(cover, "Lunch break")
        val comic = (cover.getReadingFragment() as ReadingComicStoryFragment).layoutComic
        val pager = comic.vViewPagerComic
        assertEquals(listOf("1", "5"), listOf(comic.vCurrentPage.text.toString(), comic.vTotalPage.text.toString()))
        assertEquals(5, comic.adapterComic.pageCount)
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals(listOf(360, 640), listOf(page.width, page.height))

        pager.currentItem = 1
        Covers.idle()
        assertEquals("2", comic.vCurrentPage.text.toString())
    }
}
