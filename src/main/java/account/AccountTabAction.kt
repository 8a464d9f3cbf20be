package account

import vn.braronex.app.peep.screen.userprofile.AccountFragment

/**
 * Runs a moment after the My Page tab was opened from elsewhere: the page loads the user's
 * profile again.
 */
class AccountTabAction(
    val fragment: AccountFragment,
    val kind: Int,
) : (Long) -> Unit {

    override fun invoke(delay: Long) {
        fragment.presenter.loadUserProfile()
    }
}
