package vn.braronex.app.peep.screen.story.novel.reading

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers

/** D2 Illustrated-novel reader: the cover fetches the chapter's novel text and the reader shows it, a tap going on. */
@RunWith(RobolectricTestRunner::class)
class ReadingNovelStoryFragmentTest {

    @Test
    fun theNovelChapterIsShownFromItsFirstTextAndATapGoesOn() {
        val cover = Covers.open(103)
        Covers.tapChapter(cover, "The harbour")
        val reader = cover.getReadingFragment() as ReadingNovelStoryFragment
        assertEquals(1, cover.viewPager.currentItem)
        assertTrue(Covers.texts(reader.layoutNovel).contains("The fog came in before the ships did."))

        reader.layoutNovel.performClick()
        Covers.idle()
        val shown = Covers.texts(reader.layoutNovel)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ilse", "Another night without the lighthouse.")))
    }
}
