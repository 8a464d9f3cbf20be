package observers

import app.home.LaunchPresenter
import app.home.RefreshAction
import vn.braronex.app.peep.screen.splash.SplashActivity

/**
 * Runs when the splash logo has faded out: the end of the animation is one of the three steps
 * (with the push settings and the bonus map of the user) after which the main screen opens.
 */
class ClickListener(
    val activity: SplashActivity,
    val kind: Int,
) : (Long) -> Unit {

    override fun invoke(delay: Long) {
        RefreshAction(activity.presenter as LaunchPresenter, 0).invoke()
    }
}
