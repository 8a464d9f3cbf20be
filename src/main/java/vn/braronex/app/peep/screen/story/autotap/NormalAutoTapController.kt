package vn.braronex.app.peep.screen.story.autotap

import app.AppContainer
import app.peep.reader.ChapterViewerPresenter
import reader.AutoTapSpeed
import reader.ResultHandler

/**
 * Auto tap of the chat-balloon reader: each tap asks the presenter for the next balloon, and the
 * reader's auto tap button follows the switch.
 */
class NormalAutoTapController(val presenter: ChapterViewerPresenter) : AutoTapController() {

    var view: ResultHandler? = null

    override val mode: AutoTapSpeed
        get() = AppContainer.accountApi().getWalletInfo()

    override fun onAutoTap() {
        presenter.onNextBalloonRequested()
    }

    override fun onStateChanged() {
        view?.updateAutoTapButton(running, mode)
    }
}
