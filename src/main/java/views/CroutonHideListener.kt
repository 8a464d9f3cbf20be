package views

import android.view.View
import android.view.animation.Animation
import vn.braronex.app.peep.view.CroutonView

/**
 * Hides the crouton once its slide-out to the top (the hide animation that DispatchCallback kind 6
 * starts when the message's time is up) has ended.
 */
class CroutonHideListener(private val crouton: CroutonView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        crouton.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
