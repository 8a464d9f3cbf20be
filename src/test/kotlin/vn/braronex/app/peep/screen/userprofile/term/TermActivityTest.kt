/*
 * Opens the terms screen from My Page and checks two of its rows. The privacy row places a
 * fragment in the screen's container that shows the privacy title and a WebView loading the
 * privacy page. The contact row opens a dialog whose report option starts a chooser that wraps a
 * mail intent. tap runs the main looper after each tap, so fragment transactions and dialogs exist
 * before the checks.
 */
package vn.braronex.app.peep.screen.userprofile.term

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.MyPage
import testsupport.Shown

/** H12 Legal pages and contact, opened from My Page: a legal row opens its web page in the screen; contact writes a mail. */
@RunWith(RobolectricTestRunner::class)
class TermActivityTest {


    /** My Page's terms row opens the screen. */
    private fun start(): TermActivity = MyPage.open(MyPage.open(), R.id.cstr_term, TermActivity::class.java)

    private fun tap(activity: TermActivity, id: Int) {
        Shown.tap(activity.findViewById(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePrivacyRowOpensThePrivacyPolicyPage() {
        val activity = start()

        tap(activity, R.id.cstr_policy)

        // The page is found by its container id. The cast fails if a fragment of another type sits
        // there.
        val page = activity.supportFragmentManager.findFragmentById(R.id.frl_term) as OthersFragment
        assertEquals(activity.getString(R.string.privacy_policy), page.requireView().findViewById<TextView>(R.id.tv_others_title).text.toString())
        val web = page.requireView().findViewById<WebView>(R.id.wv_others)
        // Robolectric's WebView shadow records the last URL handed to the view; no page is
        // fetched.
        assertEquals("https://app.example/statics/privacy", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun contactingToReportAProblemWritesAMailToSupport() {
        val activity = start()

        tap(activity, R.id.cstr_contact_us)
        Shown.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_report))

        // The report option starts a chooser, and the mail intent itself travels as the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@app.example", mail.dataString)
        assertEquals(activity.getString(R.string.report_bug_title), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
