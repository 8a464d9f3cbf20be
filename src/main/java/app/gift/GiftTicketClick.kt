package app.gift

import vn.braronex.app.peep.screen.toppage.TopPagePresenter

/**
 * Request callback of a top page, picked by [kind]. Kind 3: the active quests could not be
 * loaded, so the quest request is dropped and the next refresh of the reward state asks again.
 */
class GiftTicketClick(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            else -> (target as TopPagePresenter).questDisposables.clear()
        }
    }
}
