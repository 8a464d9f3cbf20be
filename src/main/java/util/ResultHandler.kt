package util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import io.reactivex.disposables.Disposable

/**
 * The reader's three music players and the fade of their volume. Each tick of the fade down
 * (DispatchCallback kind 4) lowers the players whose music name (in [soundNames]) is not in
 * [mutedSounds], unless the ringer is silent, and the music stops once the volume reaches zero.
 */
class ResultHandler(context: Context) {

    @JvmField
    val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** The music names whose player keeps its volume during a fade. */
    @JvmField
    val mutedSounds = HashSet<String>()

    /** The music name of the first, second and third player; "" for a free player. */
    @JvmField
    val soundNames = arrayOf("", "", "")

    @JvmField
    val firstPlayer = MediaPlayer()

    @JvmField
    val secondPlayer = MediaPlayer()

    @JvmField
    val thirdPlayer = MediaPlayer()

    /** The ticks of the fade running. */
    @JvmField
    var fadeDisposable: Disposable? = null

    /** Stops the players that are playing. */
    fun stopSounds() {
        for (player in listOf(firstPlayer, secondPlayer, thirdPlayer)) {
            if (player.isPlaying) {
                player.stop()
            }
        }
    }
}
