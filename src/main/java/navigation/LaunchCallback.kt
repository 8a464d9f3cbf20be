package navigation

import android.content.Intent
import app.AppContainer
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.policy.PolicyContainerActivity
import vn.braronex.app.peep.screen.splash.SplashActivity

/**
 * The last step of the launch: the splash opens the next screen and closes. A user who has not
 * agreed to the terms yet (a first start) goes to the terms screen, which goes on to the home
 * screen; everyone else goes straight home. The splash intent is handed on, so a link or push
 * payload that started the app reaches the home screen.
 *
 * isPremium is the ad state read when the step was scheduled; no launch ad is shown by this build.
 */
class LaunchCallback(
    val activity: SplashActivity,
    val isPremium: Boolean,
    val kind: Int,
) : (Long) -> Unit {

    override fun invoke(delay: Long) {
        val user = AppContainer.accountApi().getAccount()
        // isAdMuted holds the account's has_agreed_with_terms.
        val next = if (user != null && user.isAdMuted) {
            HomeActivity::class.java
        } else {
            PolicyContainerActivity::class.java
        }
        val intent = Intent(activity.intent).setClass(activity, next)
        activity.openActivity(intent, null)
        activity.finish()
    }
}
