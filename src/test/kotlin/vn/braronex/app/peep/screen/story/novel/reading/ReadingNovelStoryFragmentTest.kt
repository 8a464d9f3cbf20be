package vn.braronex.app.peep.screen.story.novel.reading

import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow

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

    @Test
    fun aPaidDoorAsksBeforeItSpendsTheStars() {
        val screen = CoverFlow.openLink("peep://story/104")
        val reader = CoverFlow.readToTheNovelChoice(screen, 1041)
        val before = stars()
        // D2 The paid door, never taken, asks first at its price; the stars go only once it is confirmed.
        Shown.tap(reader.optionDialog!!.options[1])
        Covers.idle()
        assertEquals("The blue door", CoverFlow.dialogText(R.id.vTitle))
        assertEquals("10", CoverFlow.dialogText(R.id.vPrice))
        assertEquals(before, stars())
        CoverFlow.tapInDialog(R.id.vSelectOption)
        Covers.idle(3)
        assertEquals(before - 10, stars())
    }

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()
}
