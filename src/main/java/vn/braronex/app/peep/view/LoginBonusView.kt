package vn.braronex.app.peep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.AppContainer
import app.listener2.ScreenClickListener
import app.remote.api.AccountApi

/**
 * The daily login bonus board: a header image, one item per bonus day with today's item to claim,
 * and the reader's star and ticket balance. It fades in when shown; close fades it out, and the
 * listener hears when it is gone.
 */
class LoginBonusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnClaimListener {
        fun onClaimed()
    }

    var listener: OnClaimListener? = null
    /** Today's day of the login bonus, counted from 1. */
    var currentDay = 1
    var isShowing = false
    var isClosing = false
    /** The balance after today's bonus: the amount, and whether it is stars (else tickets). */
    var balance: Pair<Int, Boolean>? = null
    val dataManager: AccountApi = AppContainer.accountApi()

    val animIn: Animation
    val animOut: Animation

    val vImageHeader: ImageView
    val vTypeTop: ImageView
    val vValueTop: TextView
    val vStar: TextView
    val vTicket: TextView
    val vMaxTicket: TextView
    val vDes: TextView
    val itemViews: List<ItemLoginBonusView>

    init {
        LayoutInflater.from(context).inflate(jp.peep.app.R.layout.view_login_bonus, this, true)
        vImageHeader = findViewById(jp.peep.app.R.id.login_bonus_image_header)
        vTypeTop = findViewById(jp.peep.app.R.id.login_bonus_type_top)
        vValueTop = findViewById(jp.peep.app.R.id.login_bonus_value_top)
        vStar = findViewById(jp.peep.app.R.id.login_bonus_star)
        vTicket = findViewById(jp.peep.app.R.id.login_bonus_ticket)
        vMaxTicket = findViewById(jp.peep.app.R.id.login_bonus_max_ticket)
        vDes = findViewById(jp.peep.app.R.id.login_bonus_des)
        itemViews = listOf(
            jp.peep.app.R.id.login_bonus_day_1, jp.peep.app.R.id.login_bonus_day_2, jp.peep.app.R.id.login_bonus_day_3,
            jp.peep.app.R.id.login_bonus_day_4, jp.peep.app.R.id.login_bonus_day_5, jp.peep.app.R.id.login_bonus_day_6,
            jp.peep.app.R.id.login_bonus_day_7
        ).map { findViewById<ItemLoginBonusView>(it) }
        findViewById<android.view.View>(jp.peep.app.R.id.login_bonus_close).setOnClickListener(ScreenClickListener(this, CLOSE))

        animIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        animIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isShowing = true
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        animOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isClosing = true
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                isShowing = false
                isClosing = false
                listener?.onClaimed()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        visibility = GONE
    }

    /** Fades the board out, unless it is hidden or already closing. */
    fun close() {
        if (isClosing || visibility != VISIBLE) return
        animOut.reset()
        startAnimation(animOut)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The kind of ScreenClickListener whose tap closes this board (its default branch). */
        const val CLOSE = 21
    }
}
