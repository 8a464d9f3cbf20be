package purchase

import app.model.HistoryPurchase

/**
 * One row of the purchase history: the summary row ([total], [hasNext] telling whether more pages
 * follow) or one [purchase].
 */
class PurchaseHistoryItem(
    @JvmField val hasNext: Boolean = false,
    @JvmField val total: String? = null,
    @JvmField val purchase: HistoryPurchase? = null
) {
    /** The form the compiled callers use: a value whose bit is set in [defaults] takes its default. */
    constructor(hasNext: Boolean, total: String?, purchase: HistoryPurchase?, defaults: Int) : this(
        if (defaults and 1 != 0) false else hasNext,
        if (defaults and 2 != 0) null else total,
        if (defaults and 4 != 0) null else purchase
    )
}
