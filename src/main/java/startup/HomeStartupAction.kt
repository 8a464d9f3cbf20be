package startup

import vn.braronex.app.peep.screen.home.HomeActivity

/**
 * Runs once the home screen is up: the checks of a home start (login bonus, recommend sheet,
 * continue reading).
 */
class HomeStartupAction(
    val activity: HomeActivity,
    val kind: Int,
) : (Long) -> Unit {

    override fun invoke(delay: Long) {
        activity.presenter.reload()
    }
}
