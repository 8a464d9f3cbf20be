package recommend

import android.widget.SeekBar
import java.util.Locale
import vn.braronex.app.peep.screen.recommend.RecommendStoryFragment

/**
 * Keeps the time label on the time left in the video, as m:ss, while the bar follows playback.
 */
class SeekListener(private val fragment: RecommendStoryFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        fragment.currentProgress = progress
        val seconds = (seekBar.max - progress).coerceAtLeast(0) / 1000
        fragment.vTime.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
