package chapter

import android.content.Context
import app.mvp.BasePresenter

/**
 * Presenter of a paged purchase-history list. [items] keeps growing across pages (a header row
 * first, then the history rows); [canLoadMore] stays true until the last page has arrived.
 */
open class CallbackHolder(context: Context) : BasePresenter<ChapterLoadCallback>(context) {

    @JvmField
    var canLoadMore = false

    @JvmField
    val items = ArrayList<Any>()
}
