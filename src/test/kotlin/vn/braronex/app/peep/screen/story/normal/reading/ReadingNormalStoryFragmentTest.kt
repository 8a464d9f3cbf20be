package vn.braronex.app.peep.screen.story.normal.reading

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers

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
}
