package actions

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter

/**
 * Error callback (code, message) of a cover request; [kind] picks the handling.
 */
class CoverErrorAction(private val presenter: StoryCoverPresenter, private val kind: Int) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        when (kind) {
            // Loading the bulk state before opening a chapter failed: no connection (1) or a
            // timeout (408) goes to isReady, which shows the network error; anything else shows
            // the server's message.
            2 -> {
                presenter.view?.dismissProgress()
                if (code == 1 || code == 408) {
                    presenter.view?.isReady()
                } else {
                    presenter.view?.showMessage(message)
                }
            }
        }
    }
}
