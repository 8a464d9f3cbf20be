package app.choice.view

import android.view.View
import android.view.animation.Animation

/** Takes [view] off the screen (GONE) once its slide-out animation has ended. */
class HideAnimationListener(private val view: View) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }
}
