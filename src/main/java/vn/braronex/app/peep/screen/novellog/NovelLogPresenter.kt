package vn.braronex.app.peep.screen.novellog

import android.content.Context
import android.media.MediaPlayer
import app.AppContainer
import app.mvp.BasePresenter
import app.util.SoundCache
import java.io.File
import java.io.IOException

/**
 * The novel log's sound: whether sound effects play, and the one effect that plays when a row's
 * sound icon is tapped.
 */
class NovelLogPresenter(context: Context) : BasePresenter<NovelLogActivity>(context) {

    private val settings = AppContainer.accountApi()

    private var player: MediaPlayer? = null

    private var playingPosition = -1

    /** Sound effects play until the log turns them off. */
    var isSoundEnabled = true
        private set

    fun enableSound(enabled: Boolean) {
        isSoundEnabled = enabled
        settings.setSoundEnabled(enabled)
        if (!enabled) {
            stopSound()
        }
        view?.showSoundEnabled(enabled)
    }

    /**
     * Plays the sound at [url] for the row at [position], from the chapter's downloaded sounds
     * when they are there. A tap on the row that is playing stops it.
     */
    fun playSound(chapterId: Int, position: Int, url: String, loop: Boolean) {
        val wasPlaying = playingPosition
        stopSound()
        if (wasPlaying == position || !isSoundEnabled) return
        val cached = File(SoundCache.getSoundPath(context, chapterId.toString(), url))
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(if (cached.exists()) cached.absolutePath else url)
        } catch (e: IOException) {
            mediaPlayer.release()
            return
        }
        mediaPlayer.isLooping = loop
        mediaPlayer.setOnPreparedListener { it.start() }
        mediaPlayer.setOnCompletionListener { stopSound() }
        player = mediaPlayer
        playingPosition = position
        view?.onSoundStarted(position)
        mediaPlayer.prepareAsync()
    }

    fun stopSound() {
        player?.release()
        player = null
        val position = playingPosition
        playingPosition = -1
        if (position != -1) {
            view?.onSoundStopped(position)
        }
    }

    override fun detachView() {
        stopSound()
        super.detachView()
    }
}
