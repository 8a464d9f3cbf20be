package vn.braronex.app.peep.screen.story.novel.reading

import app.AppContainer
import jp.peep.app.R
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.novellog.NovelLogActivity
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
        // The sound button leaves all of "Auto" to the finger.
        val auto = reader.layoutNovel.findViewById<View>(R.id.novel_button_auto_tap)
        assertTrue(auto.isShown && reader.vBtnSound.isShown)
        assertFalse(Rect.intersects(onScreen(auto), onScreen(reader.vBtnSound)))

        reader.layoutNovel.performClick()
        Covers.idle()
        val shown = Covers.texts(reader.layoutNovel)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ilse", "Another night without the lighthouse.")))
    }

    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    @Test
    fun afterTheDoorIsChosenTheLogShowsTheQuestionWhoseChooseAgainReturnsToIt() {
        val screen = CoverFlow.openLink("peep://story/104")
        val reader = CoverFlow.readToTheNovelChoice(screen, 1041)
        Shown.tap(reader.optionDialog!!.options[0])
        Covers.idle(3)
        shadowOf(screen).clearNextStartedActivities()
        // Read again from the first balloon.
        Shown.tap(reader.layoutNovel.findViewById(R.id.novel_button_read_again))
        CoverFlow.tapInDialog(R.id.tv_dialog_positive)
        assertTrue(Covers.texts(reader.layoutNovel).contains("Seven doors. Only two are unlocked."))

        // The reader's "Log": the question's row shows the question, its doors and "Choose again", the other rows none.
        Shown.tap(reader.layoutNovel.findViewById(R.id.novel_button_log))
        val request = shadowOf(screen).peekNextStartedActivity()
        val log = Launch.follow(screen, NovelLogActivity::class.java)
        Covers.idle()
        val again = Shown.reach(log.rvNovel, 2) {
            Covers.find(log.rvNovel) { it.id == R.id.layout_choice_again && Shown.showsSomething(it) }
        }
        val row = generateSequence(again) { it.parent as? View }.first { it.parent is RecyclerView }
        assertTrue(Shown.texts(row).toString(), Shown.texts(row).containsAll(listOf("Which door?", "The red door", "The blue door", "Choose again")))
        assertEquals(1, Shown.listTexts(log.rvNovel).count { it == "Choose again" })
        // A character's line is logged with its words.
        assertTrue(Shown.listTexts(log.rvNovel).contains("Choose, little one."))

        // "Choose again" goes back to the question's balloon in the reader, whose tap offers the question again.
        Shown.tap(again)
        shadowOf(screen).receiveResult(request, shadowOf(log).resultCode, shadowOf(log).resultIntent)
        Covers.idle(2)
        assertEquals(listOf("Which door?"), Covers.texts(reader.layoutNovel).take(1))
        Shown.tap(reader.layoutNovel)
        Covers.idle(2)
        assertEquals("Which door?", CoverFlow.dialogText(R.id.vQuestion))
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
        // As it opens, the dialog shows the stars held and the price's picture: this door costs stars.
        assertEquals("$before", CoverFlow.dialogText(R.id.vTotalStar))
        val icon = CoverFlow.latestDialog()!!.findViewById<ImageView>(R.id.vIconPrice)
        assertEquals(R.drawable.ic_star, shadowOf(icon.drawable).createdFromResId)
        assertEquals(before, stars())
        CoverFlow.tapInDialog(R.id.vSelectOption)
        Covers.idle(3)
        assertEquals(before - 10, stars())
    }

    private fun stars() = AppContainer.accountApi().fetchCurrentUser().blockingGet().profile.totalStars()
}
