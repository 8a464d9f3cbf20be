package app.util

import android.content.Context
import android.media.MediaPlayer
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * The sounds of a chat chapter: three background music players, one for each of up to three
 * music slots that play at once, and the sound effects started while reading.
 */
class SoundPlayerManager(private val context: Context) {

    /** A sound effect that is playing; [active] until it is released. */
    class Sound(@JvmField val id: String, @JvmField var player: MediaPlayer?) {
        @JvmField
        var active = true
    }

    val player1 = MediaPlayer()
    val player2 = MediaPlayer()
    val player3 = MediaPlayer()

    /** Set while reading is paused, so no music starts then. */
    var paused = false

    /** The music id of each of the three slots; "" for a free slot. */
    val slots = arrayListOf("", "", "")

    /** The slots as they were before the last change of the music. */
    val slotList = ArrayList<String>()

    val sounds = ArrayList<Sound>()

    var preloadDisposable: Disposable? = null

    var playDisposable: Disposable? = null

    private val players = listOf(player1, player2, player3)

    /**
     * Plays the sound file at [path] for the balloon [id], looping when [autoRewind]; [onDone]
     * hears the id once it ended.
     */
    fun play(path: String, id: Int, autoRewind: Boolean, onDone: ((Any?) -> Any?)?) {
        val player = MediaPlayer()
        try {
            player.setDataSource(path)
        } catch (e: IOException) {
            player.release()
            return
        }
        val sound = Sound(id.toString(), player)
        player.isLooping = autoRewind
        player.setOnPreparedListener { if (!paused) it.start() }
        player.setOnCompletionListener {
            onDone?.invoke(id)
        }
        sounds.add(sound)
        player.prepareAsync()
    }

    /** Moves the music players to [position] in milliseconds. */
    fun seek(position: Int) {
        for (player in players) {
            player.seekTo(position)
        }
    }

    /** Drops the music change still waiting to start. */
    fun cancelPending() {
        preloadDisposable?.dispose()
        preloadDisposable = null
        playDisposable?.dispose()
        playDisposable = null
    }

    /** Drops the music queued: the change still waiting to start and the slots. */
    fun clearQueue() {
        cancelPending()
        for (i in slots.indices) {
            slots[i] = ""
        }
        slotList.clear()
    }

    /** Stops all music and the sound effects. */
    fun stopAll() {
        cancelPending()
        for (player in players) {
            if (player.isPlaying) {
                player.stop()
            }
        }
        for (sound in sounds) {
            sound.player?.let { if (it.isPlaying) it.stop() }
        }
    }

    /** Stops everything and frees the music slots for the next chapter. */
    fun reset() {
        stopAll()
        for (player in players) {
            player.reset()
        }
        for (i in slots.indices) {
            slots[i] = ""
        }
        slotList.clear()
    }

    /** Releases every player; the manager is not used afterwards. */
    fun releaseAll() {
        cancelPending()
        for (player in players) {
            player.release()
        }
        for (sound in sounds) {
            sound.player?.release()
            sound.active = false
        }
        sounds.clear()
    }
}
