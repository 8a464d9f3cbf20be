/*
 * Opens the chat reader of story 101's chapter "The second night" and taps its sound button
 * through soundOn. One test follows the started download screen and checks that each named sound
 * is in the sound cache. The other test sends a change of ringer mode and checks that the account
 * flag set by the tap is cleared.
 */
package vn.braronex.app.peep.screen.story.normal.reading

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.AppContainer
import app.util.SoundCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Covers
import testsupport.Launch
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity

/**
 * D17 sound download and I7 ringer-mode receiver, in the chat reader of a chapter with sounds
 * (chapter 2 of story 101).
 */
@RunWith(RobolectricTestRunner::class)
class ReaderSoundTest {

    private fun soundOn(): ReadingNormalStoryFragment {
        val cover = Covers.open(101)
        Covers.tapChapter(cover, "The second night")
        val reader = cover.getReadingFragment() as ReadingNormalStoryFragment
        // The flag must start false on a fresh account, so the ringer test's later true reading
        // can only come from the sound button's tap.
        assertFalse(AppContainer.accountApi().isAgeVerified())
        reader.vBtnSound.performClick()
        Covers.idle()
        return reader
    }

    @Test
    fun turningTheSoundOnDownloadsTheChaptersSounds() {
        val reader = soundOn()
        val download = Launch.follow(reader.requireActivity(), DownloadSoundActivity::class.java)
        Covers.idle()

        assertEquals(100, download.progressBar.progress)
        val app = RuntimeEnvironment.getApplication()
        for (name in listOf("night-rain.wav", "phone-buzz.wav")) {
            // Each file is looked up under the chapter id 1012 and the sound's served path.
            val file = File(SoundCache.getSoundPath(app, "1012", "/sounds/1012/$name"))
            // A WAV header alone is 44 bytes, so a longer file holds sound data; the name labels
            // any failure.
            assertTrue(name, file.length() > 44)
        }
        assertTrue(download.isFinishing)
    }

    @Test
    fun aRingerModeChangeStopsTheReadersSound() {
        soundOn()
        assertTrue(AppContainer.accountApi().isAgeVerified())
        val app = RuntimeEnvironment.getApplication()
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = AudioManager.RINGER_MODE_SILENT
        // The explicit broadcast delivers the new ringer mode to any registered receiver.
        app.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
        Covers.idle()

        assertFalse(AppContainer.accountApi().isAgeVerified())
    }
}
