package vn.braronex.app.peep.screen.debugger

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.AppContainer
import app.callbacks.AppSettings
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity
import testsupport.Sessions

/** J1 Debugger screen: a row's value is copied to the clipboard; "maintenanceTesting" opens the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class DebuggerActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private fun start(): DebuggerActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(DebuggerActivity::class.java, Intent(app, DebuggerActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The row titled [title]. */
    private fun row(activity: DebuggerActivity, title: String): View {
        val list = activity.vRecyclerView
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
        assertTrue(token.isNotEmpty())
        assertEquals(token, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theMaintenanceTestingRowOpensTheMaintenanceScreen() {
        val activity = start()

        row(activity, "maintenanceTesting").findViewById<View>(R.id.tv_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MaintenanceActivity::class.java.name, next.component!!.className)
        assertEquals("maintenanceTesting", next.getStringExtra("title"))
    }
}
