/*
 * Builds the comeback login bonus board from its layout and runs its visibility through two fade
 * animations whose listeners keep the state flags. The fade-in's start sets isShowing and makes
 * the view visible. The fade-out's start sets isClosing; its end hides the view, clears both flags
 * and only then calls onClaimed. The board starts GONE, so nothing shows until the fade-in is
 * started.
 */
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
import app.listener2.DispatchClickListener
import app.remote.api.AccountApi

/**
 * The comeback login bonus board: a header image, one item per bonus day with today's item to
 * claim, and the reader's star and ticket balance. It fades in when shown; the close button fades
 * it out, and the listener hears when it is gone.
 */
class LoginBonusComebackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnClaimListener {
        fun onClaimed()
    }

    /**
     * When null, the end of the fade-out still hides the board but notifies no one.
     */
    var listener: OnClaimListener? = null
    /** Today's day of the comeback campaign, counted from 1. */
    var currentDay = 1
    var isShowing = false
    /**
     * True from the start of the fade-out until its end.
     */
    @JvmField var isClosing = false
    /** The balance after today's bonus: the amount, and whether it is stars (else tickets). */
    @JvmField var balance: Pair<Int, Boolean>? = null
    /**
     * Taken from AppContainer once, when the view is constructed.
     */
    val dataManager: AccountApi = AppContainer.accountApi()

    lateinit var animIn: Animation
    lateinit var animOut: Animation

    lateinit var vImageHeader: ImageView
    lateinit var vTypeTop: ImageView
    lateinit var vValueTop: TextView
    lateinit var vStar: TextView
    lateinit var vTicket: TextView
    lateinit var vMaxTicket: TextView
    lateinit var vDes: TextView
    /**
     * Seven items in day order, so the item for day d sits at index d - 1 (day 1 is index 0).
     */
    val itemViews: List<ItemLoginBonusView>

    init {
        LayoutInflater.from(context).inflate(jp.peep.app.R.layout.view_login_bonus_comeback, this, true)
        vImageHeader = findViewById(jp.peep.app.R.id.comeback_image_header)
        vTypeTop = findViewById(jp.peep.app.R.id.comeback_type_top)
        vValueTop = findViewById(jp.peep.app.R.id.comeback_value_top)
        vStar = findViewById(jp.peep.app.R.id.comeback_star)
        vTicket = findViewById(jp.peep.app.R.id.comeback_ticket)
        vMaxTicket = findViewById(jp.peep.app.R.id.comeback_max_ticket)
        vDes = findViewById(jp.peep.app.R.id.comeback_des)
        itemViews = listOf(
            jp.peep.app.R.id.comeback_day_1, jp.peep.app.R.id.comeback_day_2, jp.peep.app.R.id.comeback_day_3,
            jp.peep.app.R.id.comeback_day_4, jp.peep.app.R.id.comeback_day_5, jp.peep.app.R.id.comeback_day_6,
            jp.peep.app.R.id.comeback_day_7
        ).map { findViewById<ItemLoginBonusView>(it) }
        // The close button's tap goes to a DispatchClickListener bound to this view with kind 0.
        findViewById<android.view.View>(jp.peep.app.R.id.comeback_close).setOnClickListener(DispatchClickListener(this, 0))

        animIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        animIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                isShowing = true
                // Visibility is set here, as the fade begins, so a board still GONE becomes
                // visible for the animation.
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
                // The flags are cleared before onClaimed runs, so a listener that reads them sees
                // the board as neither showing nor closing.
                visibility = GONE
                isShowing = false
                isClosing = false
                listener?.onClaimed()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        visibility = GONE
    }
}
