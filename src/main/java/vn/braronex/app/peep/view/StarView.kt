package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * Five stars in a row for a rating: a tap on a star sets the rating to its place (1 to 5), shown
 * by filling the stars up to it. The click callbacks set a rating by any of the three names.
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val stars = List(5) { index ->
        ImageView(context).also { star ->
            star.setOnClickListener { setRating(index + 1, true) }
            addView(star)
        }
    }

    init {
        orientation = HORIZONTAL
        setRating(0, false)
    }

    /** Fills the first [value] stars; with [animate], the filled ones grow into place. */
    fun setRating(value: Int, animate: Boolean) {
        stars.forEachIndexed { index, star ->
            val filled = index < value
            star.setImageResource(if (filled) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off)
            if (animate && filled) {
                star.scaleX = 0.8f
                star.scaleY = 0.8f
                star.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
            }
        }
    }

    fun setStar(value: Int, animate: Boolean) = setRating(value, animate)

    fun setStars(value: Int, animate: Boolean) = setRating(value, animate)
}
