/*
 * Robolectric tests open the debugger screen from My Page and act on its rows by title. row
 * scrolls the list to the adapter index of the title so that row gets laid out, idles the looper,
 * then picks the child view whose tv_title matches; first throws if none does. The copy test
 * compares the clipboard with AppSettings.accessToken. The maintenance test reads the intent the
 * row starts.
 */
package vn.braronex.app.peep.screen.debugger

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.callbacks.AppSettings
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.MyPage
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity

/** J1 Debugger screen, opened from My Page: a row's value is copied to the clipboard; "maintenanceTesting" opens the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class DebuggerActivityTest {

    /** My Page's debugger row opens the screen. */
    private fun start(): DebuggerActivity {
        val activity = MyPage.open(MyPage.open(), R.id.cstr_debugger, DebuggerActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The row titled [title]. */
    private fun row(activity: DebuggerActivity, title: String): View {
        val list = activity.vRecyclerView
        // Scrolling first matters: only laid-out children are searched below.
        list.scrollToPosition((list.adapter as DebuggerAdapter).items.indexOfFirst { it.title == title })
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == title }
    }

    @Test
    fun copyingTheTokenRowPutsTheSessionTokenOnTheClipboard() {
        val activity = start()

        row(activity, "token").findViewById<View>(R.id.tv_copy).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val token = AppSettings(activity).accessToken!!
        // Guards the next check, which would also pass if both the token and the copied text were
        // empty.
        assertTrue(token.isNotEmpty())
        assertEquals(token, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theMaintenanceTestingRowOpensTheMaintenanceScreen() {
        val activity = start()

        // tv_content is tapped here, while the copy test taps tv_copy.
        row(activity, "maintenanceTesting").findViewById<View>(R.id.tv_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component!!.className)
        // The started screen gets the row's title as its "title" extra.
        assertEquals("maintenanceTesting", next.getStringExtra("title"))
    }
}
