package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import jp.peep.app.R

/**
 * One day of a login-bonus board, with the "got" stamp layer that is shown, and its stamp
 * animated, once the day's bonus is claimed.
 */
class ItemLoginBonusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val vLayoutGet: FrameLayout
    val vGet: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_login_bonus, this, true)
        vLayoutGet = findViewById(R.id.item_login_bonus_layout_get)
        vGet = findViewById(R.id.item_login_bonus_get)
    }

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
