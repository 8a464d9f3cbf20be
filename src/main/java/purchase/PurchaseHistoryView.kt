package purchase

import app.mvp.BaseView

/**
 * The purchase history list.
 */
interface PurchaseHistoryView : BaseView {
    /** The whole list so far: the summary row, then one row per purchase. */
    fun showHistory(items: MutableList<PurchaseHistoryItem>)
}
