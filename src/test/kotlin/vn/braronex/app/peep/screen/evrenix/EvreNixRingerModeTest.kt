package vn.braronex.app.peep.screen.evrenix

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Sessions

/**
 * I7 Ringer-mode receiver (RingerModeStateChangeReceiver, as the gacha page registers it): when the
 * phone goes silent the page's sound drops to the lowest volume, and it comes back when the ringer
 * returns.
 */
@RunWith(RobolectricTestRunner::class)
class EvreNixRingerModeTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session.
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private fun ringerBecomes(mode: Int) {
        audio.ringerMode = mode
        app.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun silentRingerLowersThePageSoundAndTheRingerBringsItBack() {
        val intent = Intent(app, EvreNixActivity::class.java).putExtra("url", "https://service.example/gacha")
        Robolectric.buildActivity(EvreNixActivity::class.java, intent).setup()
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)

        ringerBecomes(AudioManager.RINGER_MODE_SILENT)
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        ringerBecomes(AudioManager.RINGER_MODE_SILENT)

        ringerBecomes(AudioManager.RINGER_MODE_NORMAL)
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
