package crouton

import android.view.animation.AnimationUtils
import jp.peep.app.R
import vn.braronex.app.peep.view.CroutonView
import widget.CroutonAnimationListener

/**
 * Runs when the crouton's time on screen is up: it slides out to the bottom and is hidden.
 */
class CroutonHideAction(
    val crouton: CroutonView,
    val kind: Int,
) : (Long) -> Unit {

    override fun invoke(delay: Long) {
        val animation = AnimationUtils.loadAnimation(crouton.context, R.anim.slide_out_bottom_crouton)
        crouton.outAnimation = animation
        animation.setAnimationListener(CroutonAnimationListener(crouton))
        crouton.startAnimation(animation)
    }
}
