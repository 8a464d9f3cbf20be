package confirm

import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** Confirmed dialog of My Page, picked by [kind]. Kind 17: the account data is reset. */
class ConfirmDialogAction(private val fragment: AccountFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> fragment.presenter.loadChapterList()
        }
    }
}
