package vn.braronex.app.peep.screen.cashbackcampaign

import android.content.Intent
import android.os.Looper
import app.lambda.SwitchLambda
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import vn.braronex.app.peep.screen.maintenance.MaintenanceActivity
import testsupport.Shown

/**
 * F11 Cashback campaign notice: the notice opens over the screen in front (SwitchLambda kind 10)
 * with the campaign's title and message, and its close button takes it away.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackCampaignActivityTest {

    @Test
    fun theNoticeShowsTheCampaignOverTheCurrentScreenAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val front = Robolectric.buildActivity(MaintenanceActivity::class.java, Intent(app, MaintenanceActivity::class.java)).setup().get()

        SwitchLambda("Cashback week", "20% back on star purchases", 10).invoke(0L)

        val opened = shadowOf(front).nextStartedActivity
        assertEquals(CashBackCampaignActivity::class.java.name, opened.component?.className)
        val notice = Robolectric.buildActivity(CashBackCampaignActivity::class.java, opened).setup().get()
        assertEquals("Cashback week", notice.vTitle.text.toString())
        assertEquals("20% back on star purchases", notice.vMessage.text.toString())

        // Taps count once the safe-click interval has passed since the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Shown.tap(notice.findViewById(R.id.vClose))
        assertTrue(notice.isFinishing)
    }
}
