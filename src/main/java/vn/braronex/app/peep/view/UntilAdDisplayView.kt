package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down the balloons left until the reader's next ad: shown while counting, hidden when the
 * count stops (kept while a player plays).
 */
class UntilAdDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setCount(count: Int) {
        text = count.toString()
    }

    fun startCountDown() {
        visibility = View.VISIBLE
    }

    fun stopCountDown(isPlayerPlaying: Boolean) {
        if (!isPlayerPlaying) {
            visibility = View.GONE
        }
    }

    fun setRunning(running: Boolean) {
        visibility = if (running) View.VISIBLE else View.GONE
    }

    // The name the novel view's tap callback calls
    fun showCountdown(show: Boolean) = setRunning(show)
}
