package app.popular

import app.base.MvpPresenter

/**
 * getData must run before onTabSelected, since it fills the tabs that call reads.
 */
interface PopularPresenter : MvpPresenter<PopularView> {
    fun onTabSelected(position: Int)

    fun trackEvent(eventToken: String)

    fun getData()

    fun refreshIfPending()
}
