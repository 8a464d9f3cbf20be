package vn.braronex.app.peep.screen.story.autotap

import app.AppContainer
import reader.AutoTapSpeed
import vn.braronex.app.peep.view.LayoutViewNovel

/**
 * Auto tap of the novel reader: each tap is a tap on the novel view, except while an interstitial
 * is loading, when the listener hears that auto tap has come to it. The auto tap button switches
 * it on and off and tells the listener.
 */
class NovelAutoTapController(val layout: LayoutViewNovel) : AutoTapController() {

    override val mode: AutoTapSpeed
        get() = AppContainer.accountApi().wallet

    override fun onAutoTap() {
        if (layout.interstitialLoading) {
            layout.listener?.onAutoTapFinished()
        } else {
            layout.performClick()
        }
    }

    fun handleTap() {
        if (running) {
            stop()
            layout.listener?.onAutoTapStopped()
        } else {
            start()
            layout.listener?.onAutoTapStarted(layout.currentSpeed)
        }
    }
}
