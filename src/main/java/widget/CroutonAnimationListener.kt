package widget

import android.view.View
import android.view.animation.Animation
import vn.braronex.app.peep.view.CroutonView

/**
 * Shows the crouton when its slide-in starts and hides it when its slide-out ends.
 */
class CroutonAnimationListener(val crouton: CroutonView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        if (animation === crouton.animIn) {
            crouton.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        if (animation === crouton.outAnimation) {
            crouton.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
