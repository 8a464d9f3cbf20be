package vn.braronex.app.peep.screen.story.webtoon

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Covers
import testsupport.Shown
import vn.braronex.app.peep.screen.story.CoverFlow

/** D4 Webtoon reader: chapter 1's pages stand in the strip, which takes the screen and scrolls on to the next pages; a tap on a page shows or hides the header. */
@RunWith(RobolectricTestRunner::class)
class ReadingWebToonFragmentTest {

    @Test
    fun theStripShowsThePagesAndScrollsOn() {
        val cover = CoverFlow.openLink("peep://story/107", newUser = false)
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

        // A tap on the page in the middle of the strip shows the header, before and after the strip scrolls; a second tap hides it.
        touch(strip)
        assertTrue(Shown.onScreen(reader.vLayoutHeader))
        strip.scrollBy(0, 3 * first.height)
        Covers.idle()
        assertTrue(strip.getChildAdapterPosition(strip.getChildAt(0)) >= 2)
        touch(strip)
        assertEquals(View.GONE, reader.vLayoutHeader.visibility)
        touch(strip)
        assertTrue(Shown.onScreen(reader.vLayoutHeader))
    }

    /** A finger's tap on the middle of what shows of [view]: a touch down and up that the window hands down its views. */
    private fun touch(view: View) {
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        Covers.idle()
    }
}
