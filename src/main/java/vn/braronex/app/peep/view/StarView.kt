package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of [MAX_STARS] stars of which the first few are lit: the rating shown while the stars
 * fill up one after another (each step of the fill sets the next count).
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stars = ArrayList<ImageView>()

    /** The number of lit stars. */
    var starCount = 0
        private set

    init {
        orientation = HORIZONTAL
        repeat(MAX_STARS) {
            val star = ImageView(context)
            star.setImageResource(android.R.drawable.btn_star_big_off)
            addView(star)
            stars.add(star)
        }
    }

    /** Lights the first [count] stars; with [animate] the newly lit ones pop in. */
    fun setStar(count: Int, animate: Boolean) {
        val target = count.coerceIn(0, MAX_STARS)
        stars.forEachIndexed { index, star ->
            val lit = index < target
            star.setImageResource(if (lit) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
            if (animate && lit && index >= starCount) {
                star.scaleX = 0.5f
                star.scaleY = 0.5f
                star.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
            }
        }
        starCount = target
    }

    /** The same, under the names the other fill steps use. */
    fun setStars(count: Int, animate: Boolean) = setStar(count, animate)

    fun setRating(count: Int, animate: Boolean) = setStar(count, animate)

    companion object {
        const val MAX_STARS = 5
    }
}
