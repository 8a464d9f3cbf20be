package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import vn.braronex.app.peep.api.entity.ScoreDisplay

/**
 * The score gauge of a branch story's cover: where the reader's parameter stands between its
 * minimum and maximum, with the two endings named at its ends and the score's text.
 */
class LayoutScoreGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val vText = TextView(context)
    private val vGauge = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val vFirstEnd = TextView(context)
    private val vSecondEnd = TextView(context)

    init {
        orientation = VERTICAL
        addView(vText)
        addView(vGauge, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val ends = LinearLayout(context)
        ends.addView(vFirstEnd, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        ends.addView(vSecondEnd, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ends)
    }

    fun setScoreDisplay(score: ScoreDisplay) {
        vText.text = score.text
        vFirstEnd.text = score.firstEndName
        vSecondEnd.text = score.secondEndName
        vGauge.max = score.maxParameter - score.minParameter
        vGauge.progress = score.currentParameter - score.minParameter
        visibility = VISIBLE
    }
}
