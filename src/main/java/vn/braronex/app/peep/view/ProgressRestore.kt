package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import jp.peep.app.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * How far the daily restore of free coins has come: a bar that fills over the day up to
 * the restore time, and the time left with the coins the restore gives.
 */
class ProgressRestore @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val vProgress: ProgressBar
    private val vText: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_progress_restore, this, true)
        vProgress = findViewById(R.id.progress_restore_bar)
        vText = findViewById(R.id.progress_restore_text)
        vProgress.max = DAY_MINUTES
    }

    /** With no [restoreAt] the bar is full and no time is shown. */
    fun setProgress(restoreAt: Date?, bonusCoin: Int) {
        if (restoreAt == null) {
            vProgress.progress = DAY_MINUTES
            vText.text = context.getString(R.string.progress_restore_ready, bonusCoin)
            return
        }
        val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(restoreAt.time - System.currentTimeMillis())
            .coerceIn(0L, DAY_MINUTES.toLong()).toInt()
        vProgress.progress = DAY_MINUTES - minutesLeft
        vText.text = context.getString(R.string.progress_restore_left, minutesLeft / 60, minutesLeft % 60, bonusCoin)
    }

    private companion object {
        const val DAY_MINUTES = 24 * 60
    }
}
