package subscription

/**
 * Presenter of the subscription history screen: loads the reader's subscription purchases page by
 * page.
 */
interface SubscriptionPresenter {
    /** Loads the history from its first page. */
    fun getData()

    /** Loads page [page] of the history (1 is the first). */
    fun loadHistory(page: Int)
}
