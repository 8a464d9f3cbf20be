package videoplayer

import com.google.android.exoplayer2.Player
import vn.braronex.app.peep.screen.video.VideoDetailActivity

/**
 * Follows the player of the video screen: once it is ready, the seek bar spans the whole video
 * (in milliseconds) and the controls work; at the end the video counts as stopped.
 */
class PlayerEventListener(private val activity: VideoDetailActivity) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                activity.isPlayerReady = true
                activity.vSeekBar.max = activity.player.duration.toInt()
            }
            Player.STATE_ENDED -> {
                activity.isPlaying = false
                activity.player.playWhenReady = false
            }
        }
    }
}
