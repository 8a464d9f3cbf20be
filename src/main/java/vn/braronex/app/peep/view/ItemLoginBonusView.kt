package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Bonus

/**
 * One day of a login-bonus board, with the "got" stamp layer that is shown, and its stamp
 * animated, once the day's bonus is claimed.
 */
class ItemLoginBonusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val vLayoutGet: FrameLayout
    val vGet: ImageView
    val vType: ImageView
    val vAmount: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_login_bonus, this, true)
        vLayoutGet = findViewById(R.id.item_login_bonus_layout_get)
        vGet = findViewById(R.id.item_login_bonus_get)
        vType = findViewById(R.id.item_login_bonus_type)
        vAmount = findViewById(R.id.item_login_bonus_amount)
    }

    /** Shows the day's bonus: a star or a rental ticket, and how many. */
    fun setTypeBonus(bonus: Bonus) {
        vType.setImageResource(if (bonus.isStar()) R.drawable.ic_star else R.drawable.ic_ticket)
        vAmount.text = bonus.num.toString()
    }

    /**
     * A past day shows its stamp (isToday false); today's day is claimed with a tap, which goes to
     * onGet.
     */
    fun showState(isToday: Boolean, onGet: View.OnClickListener?) {
        if (isToday) {
            vLayoutGet.visibility = View.GONE
            setOnClickListener(onGet)
        } else {
            vLayoutGet.visibility = View.VISIBLE
            setOnClickListener(null)
        }
    }

    companion object {
        const val DEFAULT_MARGIN = 0
    }
}
