package actions

import vn.braronex.app.peep.screen.story.cover.StoryCoverPresenter

/**
 * Completion callback of a cover request; [kind] picks the handling.
 */
class CoverCompleteAction(private val presenter: StoryCoverPresenter, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The bulk state request before opening a chapter ended.
            2 -> presenter.view?.hideLoading()
        }
    }
}
