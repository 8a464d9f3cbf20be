package purchase

import android.content.Context
import app.mvp.BasePresenter

/**
 * Presenter of the paged purchase history: [items] keeps growing across pages (the summary row
 * first, then the purchases), and [hasMore] stays true until the last page has arrived.
 */
open class PurchaseHistoryPresenter(context: Context) : BasePresenter<PurchaseHistoryView>(context) {

    @JvmField
    var hasMore = true

    @JvmField
    val items: MutableList<PurchaseHistoryItem> = ArrayList()
}
