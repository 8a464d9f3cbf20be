package videoplayer

import android.widget.SeekBar
import vn.braronex.app.peep.screen.video.VideoDetailActivity

/**
 * Seeking with the seek bar of the video screen; its progress is the position in milliseconds.
 */
class SeekBarListener(private val activity: VideoDetailActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser && activity.isPlayerReady) {
            activity.player.seekTo(progress.toLong())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The controls stay while the reader drags and fade out two seconds after.
        activity.hideControlsDelayed(2000L)
    }
}
