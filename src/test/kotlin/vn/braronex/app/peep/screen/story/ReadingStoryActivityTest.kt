package vn.braronex.app.peep.screen.story

import android.widget.TextView
import app.chapter.screen.ChaptersListAdapter
import io.reactivex.plugins.RxJavaPlugins
import jp.peep.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow.cover
import vn.braronex.app.peep.screen.story.CoverFlow.openLink

/**
 * C1 Open story cover and I4 story links: a story link opens the cover of its story (by id or by
 * uuid) with its chapter tab and, for a wait-free story, its restore row, without an error;
 * "start reading" opens a new reader's first chapter.
 */
@RunWith(RobolectricTestRunner::class)
class ReadingStoryActivityTest {

    private val errors = ArrayList<Throwable>()

    @Before
    fun collectErrors() = RxJavaPlugins.setErrorHandler { errors.add(it) }

    @After
    fun resetErrors() = RxJavaPlugins.setErrorHandler(null)

    @Test
    fun aStoryLinkOpensTheCoverAndStartReadingOpensTheFirstChapter() {
        val activity = openLink("peep://story/101")
        val cover = cover(activity)
        assertEquals("Messages After Midnight", cover.vStoryName.text.toString())
        val rows = (CoverFlow.chapterList(activity).adapter as ChaptersListAdapter).chapters
        assertEquals(listOf("Wrong number", "The second night", "A photo", "Face to face"), rows.map { it.title })

        cover.vButtonRead.performClick()
        CoverFlow.idle()

        assertEquals(1011, CoverFlow.openedChapterId(activity))
        assertTrue(errors.joinToString(), errors.isEmpty())
    }

    @Test
    fun aLinkByStoryUuidOpensItsCover() {
        val activity = openLink("peep://story/st-103")
        assertEquals("The Lantern Keeper", cover(activity).vStoryName.text.toString())
        // The wait-free story's restore row, a drag away, shows the status the stand-in gives (a 720-minute recovery).
        Shown.reach(CoverFlow.chapterList(activity), 3) { cover(activity).vLayoutInfoRestore }
        assertTrue(cover(activity).vProgressRestore.findViewById<TextView>(R.id.progress_restore_text).text.endsWith("(+720)"))
        assertTrue(errors.joinToString(), errors.isEmpty())
    }

    @Test
    fun aLinkToAnUnknownStoryBuildsNoCover() {
        val activity = openLink("peep://story/999")
        assertEquals(null, activity.story)
        assertEquals(null, activity.getCurrentFragment())
    }
}
