package vn.braronex.app.peep.screen.story.normal.reading

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow

/** D1 Chat-balloon reader: chapter 1, opened from the cover, starts with its first balloon and shows one more a tap. */
@RunWith(RobolectricTestRunner::class)
class ReadingNormalStoryFragmentTest {

    /** The chapter's lines on screen, without the speakers' names. */
    private fun lines(reader: ReadingNormalStoryFragment) =
        Covers.texts(reader.vReadingNormal).filter { it != "Aoi" && it != "Unknown" }

    @Test
    fun theFirstBalloonShowsAndEachTapOfTheTapAreaAddsTheNext() {
        val cover = Covers.open(101)
        Covers.tapChapter(cover, "Wrong number")
        val reader = cover.getReadingFragment() as ReadingNormalStoryFragment
        assertEquals(1, cover.viewPager.currentItem)
        assertEquals("Chapter 1", reader.tvChapterNum.text.toString())
        // The balloon list and the tap area get the room of the phone's screen.
        assertTrue(reader.vReadingNormal.height > 480 && reader.btnPeep.height > 0)
        assertEquals(listOf("23:58"), lines(reader))

        reader.btnPeep.performClick()
        Covers.idle(3)
        assertEquals(listOf("23:58", "are you awake?"), lines(reader))

        repeat(3) {
            reader.btnPeep.performClick()
            Covers.idle(3)
        }
        assertEquals(listOf("23:58", "are you awake?", "who is this?", "sorry, wrong number", "...it's fine. I can't sleep either"), lines(reader))
    }

    /** Chapter 2 read to its end by taps: each new balloon, the tall images' followers too, shows within the list. */
    @Test
    fun eachTapBringsTheNewBalloonOnScreenToTheChaptersEnd() {
        val cover = CoverFlow.openLink("peep://story/101")
        Covers.tapChapter(cover, "The second night")
        val reader = cover.getReadingFragment() as ReadingNormalStoryFragment
        val list = reader.vReadingNormal
        repeat(31) {
            Shown.tap(reader.btnPeep)
            Covers.idle(3)
            val newest = list.findViewHolderForAdapterPosition(reader.adapter.itemCount - 1)?.itemView
            assertTrue("balloon ${reader.adapter.itemCount} is off the screen", newest != null && newest.isShown && newest.bottom > 0 && newest.top < list.height)
        }
        assertEquals(32, reader.adapter.itemCount)
    }
}
