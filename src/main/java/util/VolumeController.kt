package util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import volume.VolumeFadeController

/**
 * The three sound players of a reader and their volumes. [playerKeys] holds the key of the sound
 * each player (primary, secondary, tertiary) plays; a player whose key is in [mutedKeys] keeps its
 * volume when the others are turned up, and nothing is changed while the ringer is silent.
 */
open class VolumeController(context: Context) : VolumeFadeController() {
    @JvmField
    val audioManager: AudioManager? = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    @JvmField
    val playerKeys: Array<String> = arrayOf("", "", "")

    @JvmField
    val mutedKeys: MutableList<String> = ArrayList()

    @JvmField
    val primaryPlayer = MediaPlayer()

    @JvmField
    val secondaryPlayer = MediaPlayer()

    @JvmField
    val tertiaryPlayer = MediaPlayer()
}
