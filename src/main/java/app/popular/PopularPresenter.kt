package app.popular

import app.mvp.Presenter

/**
 * getData must run before onTabSelected, since it fills the tabs that call reads.
 */
interface PopularPresenter : Presenter<PopularView> {
    fun onTabSelected(position: Int)

    fun trackEvent(eventToken: String)

    fun getData()

    fun refreshIfPending()
}
