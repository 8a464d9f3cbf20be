package recommend

import com.google.android.exoplayer2.Player
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment

/**
 * The play and sound buttons work once the video is ready. When it has played to its end it
 * stops, and the next tap on play prepares it again.
 */
class PlayerEventListener(private val fragment: RecommendStoryFragment) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> fragment.playerReady = true
            Player.STATE_ENDED -> {
                fragment.playing = false
                fragment.needsPrepare = true
            }
        }
    }
}
