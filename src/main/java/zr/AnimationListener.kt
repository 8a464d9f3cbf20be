package zr

import android.animation.Animator
import app.imageload.hide
import vn.braronex.app.peep.screen.story.webtoon.ReadingWebToonFragment

/** The swipe guide shown over a new strip plays once and then goes away. */
class AnimationListener(private val fragment: ReadingWebToonFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.swipeGuideView().removeAnimatorListener(this)
        fragment.swipeGuideView().hide()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
