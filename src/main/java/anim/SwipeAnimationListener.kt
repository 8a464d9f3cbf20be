package anim

import android.animation.Animator
import app.imageload.ViewUtils
import vn.braronex.app.peep.view.LayoutViewComic

/**
 * Hides the comic reader's swipe guide once its animation has played.
 */
class SwipeAnimationListener(private val comic: LayoutViewComic) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.gone(comic.vAnimationSwipe)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
