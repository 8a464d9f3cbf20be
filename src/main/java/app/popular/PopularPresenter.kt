package app.popular

import app.mvp.Presenter
import vn.braronex.app.peep.screen.toppage.TopPageItem

/**
 * getData must run before onTabSelected, since it fills the tabs that call reads.
 */
interface PopularPresenter : Presenter<PopularView> {
    fun onTabSelected(position: Int)

    /** Shows the tab of the given top page type ("comic" or "novel"). */
    fun onTabSelected(tab: TopPageItem)

    fun trackEvent(eventToken: String)

    fun getData()

    fun refreshIfPending()
}
