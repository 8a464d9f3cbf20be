package vn.braronex.app.peep.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Added to the heart animation on the tap that reaches the limit of 10 likes: once that last
 * slice has played, the like gauge's listener is told the limit is reached.
 */
class HeartAnimationEndListener(private val layout: LayoutFavorite) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.vAnimHeart.removeAnimatorListener(this)
        layout.listener?.onLimitReached()
    }
}
