package starcoin

import app.mvp.BaseView
import app.mvp.View2
import history.HistoryDataWrapper

/**
 * The star coin history list.
 */
interface StarCoinHistoryView : BaseView {
    /** The whole list so far: a header row with the totals, then one row per transaction. */
    fun onHistoryLoaded(giftTicketHistoryDataWrappers: MutableList<HistoryDataWrapper>)
}
