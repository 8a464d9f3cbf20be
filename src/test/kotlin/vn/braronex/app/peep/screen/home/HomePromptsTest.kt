/*
 * Checks two things Home puts in front of the reader. The first test passes a pending subscription
 * receipt job to BillingUtil.handleJobBundle. It expects a refusal prompt whose positive button
 * opens the Play subscriptions page from Home. The second test restarts ApiServer with a copy of
 * its data in which forced_update.below_version is raised, then launches Home and finds
 * ForceUpdateActivity among the screens Home started. The @After step restarts the server with the
 * shipped data on the same port, so the changed data never reaches a later test.
 */
package vn.braronex.app.peep.screen.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import app.util.BillingUtil
import backend.ApiServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import jp.peep.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Covers
import testsupport.Launch
import testsupport.Shown
import testsupport.TestApp
import vn.braronex.app.peep.api.dto.ReceiptDTO
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.braronex.app.peep.screen.forceupdate.ForceUpdateActivity
import java.io.File
import java.net.URI

/** What Home puts in front of the reader: A15 the subscription update prompt, A16 the forced update gate. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {

    /**
     * The port comes from the URL the app's API client uses, so each restarted server listens
     * where the app sends its requests.
     */
    private val port = URI(TestApp.backendUrl).port

    /** The backend stand-in starts again from its shipped data (a test here restarts it with other data). */
    @After
    fun shippedData() {
        // With no file given, the server loads its shipped data. This runs after every test,
        // including the one that left the data unchanged.
        ApiServer.start(port)
    }

    @Test
    fun aSubscriptionReceiptTheServerRefusesAsksForAnUpdateOfTheSubscription() {
        val home = Launch.toHome()
        val receipt = ReceiptDTO("GPA.1", "jp.peep.app", "weekly_subscription", 1L, 0, "play-token", true)

        // the receipt job of a pending subscription purchase (billing here answers unpaid, so the server refuses it)
        BillingUtil.handleJobBundle(Bundle().apply {
            putInt("billing_job_type", 0)
            // The job reads the receipt as the Gson JSON of a ReceiptHashDTO that wraps the
            // receipt, next to the purchase token and sku type keys.
            putString("receipt_hash", Gson().toJson(ReceiptHashDTO(receipt, "pre-token", "sig")))
            putString("purchase_token", "play-token")
            putString("sku_type", "subs")
        })

        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        assertTrue(Shown.texts(prompt.window!!.decorView).contains("Your subscription needs to be updated."))
        // Runs pending main-thread work before the tap, so the dialog's views are set up when the
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        Shown.tap(prompt.findViewById<View>(R.id.tv_dialog_positive))
        // nextStartedActivity is taken from Home, not from the dialog, and it consumes that start.
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun anAppOlderThanTheServerAllowsIsStoppedByTheUpdateScreen() {
        // The path is relative to the working directory, so the tests must run from the project
        // root.
        val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
        data.getAsJsonObject("forced_update").addProperty("below_version", "9.0.0")
        // The modified data goes to a temp file that is removed when the JVM exits.
        val file = File.createTempFile("data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        ApiServer.start(port, file.path)
        val home = Launch.toHome()

        // Drains every activity Home started until null. Home may start more than one, so single
        // picks the ForceUpdateActivity start and fails on zero or several.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.toList()
        val gate = Robolectric.buildActivity(ForceUpdateActivity::class.java, started.single { it.component!!.className == ForceUpdateActivity::class.java.name }).setup().get()

        assertEquals(listOf(gate.getString(R.string.force_update_message), "Update"), Shown.texts(gate.vLayoutForceUpdate))
        // the title image arrives from its loader's thread
        Covers.waitFor { gate.vImageTitle.drawable != null }
        assertNotNull(gate.vImageTitle.drawable)
        gate.findViewById<View>(R.id.btn_play_store).performClick()
        // The Play Store button opens a details link for this app's own package name.
        assertTrue(shadowOf(gate).nextStartedActivity.dataString!!.endsWith("details?id=" + gate.packageName))
        gate.onBackPressed()
        // Back on the gate finishes it.
        assertTrue(gate.isFinishing)
    }
}
