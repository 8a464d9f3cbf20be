package vn.braronex.app.peep.screen.story.webtoon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers

/** D4 Webtoon reader: chapter 1's pages stand in the strip, which takes the screen and scrolls on to the next pages. */
@RunWith(RobolectricTestRunner::class)
class ReadingWebToonFragmentTest {

    @Test
    fun theStripShowsThePagesAndScrollsOn() {
        val cover = Covers.open(107)
        Covers.tapChapter(cover, "Grounded")
        val reader = cover.getReadingFragment() as ReadingWebToonFragment
        val strip = reader.content
        // The strip is built once the first page's image has loaded.
        Covers.waitFor { reader.vTotalPage.text.isNotEmpty() }
        assertEquals("8", reader.vTotalPage.text.toString())
        assertTrue(strip.height >= 640)
        val first = strip.getChildAt(0)
        assertEquals(0, strip.getChildAdapterPosition(first))
        assertTrue(first.width == 360 && first.height > 0)

        strip.scrollBy(0, 3 * first.height)
        Covers.idle()
        assertTrue(strip.getChildAdapterPosition(strip.getChildAt(0)) >= 2)
    }
}
