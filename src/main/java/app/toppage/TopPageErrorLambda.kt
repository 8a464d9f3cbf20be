package app.toppage

import vn.braronex.app.peep.screen.toppage.TopPagePresenter

/**
 * Error callback of a top page's request, picked by [kind]. Kind 1: the gift and gacha tickets
 * could not be loaded, so the gift badge is hidden; the next check asks again.
 */
class TopPageErrorLambda(private val presenter: TopPagePresenter, private val kind: Int) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        when (kind) {
            else -> presenter.resetGiftState()
        }
    }
}
