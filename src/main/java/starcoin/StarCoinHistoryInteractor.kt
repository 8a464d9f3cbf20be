package starcoin

import android.content.Context
import app.AppContainer
import app.author.ActionCallback
import app.model.HistoryPurchaseResponse
import app.mvp.BasePresenter
import app.peep.dispatch.LambdaDispatcher2
import app.remote.api.StoreApi
import app.result.ResultBuilder
import history.HistoryDataWrapper
import history.StarCoinHistoryPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the reader's star coin transactions page by page and keeps the rows shown so far.
 */
class StarCoinHistoryInteractor(context: Context) : BasePresenter<StarCoinHistoryView>(context), StarCoinHistoryPresenter {

    private val storeApi: StoreApi = AppContainer.storeApi()

    /** The rows shown so far, the totals header first. */
    @JvmField val items: MutableList<HistoryDataWrapper> = ArrayList()
    @JvmField var hasMore = true
    private var page = 1
    private var loading = false

    /** [loadMore] asks for the next page; otherwise the list starts again from the first page. */
    override fun loadHistory(loadMore: Boolean) {
        if (loading || (loadMore && !hasMore)) return
        if (!loadMore) {
            page = 1
            items.clear()
        }
        loading = true
        view?.showLoading()
        val callback = ResultBuilder<HistoryPurchaseResponse>()
        val showPage = LambdaDispatcher2(this, 13)
        callback.onSuccess = {
            page++
            showPage.invoke(it)
        }
        @Suppress("UNCHECKED_CAST")
        callback.onError = ActionCallback(this, 9) as (Int, String) -> Unit
        callback.onComplete = {
            loading = false
            view?.hideLoading()
        }
        disposables.add(
            storeApi.getStoreOffer(TYPE_STAR, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback)
        )
    }

    private companion object {
        const val TYPE_STAR = "star"
    }

    // Members the Java callbacks call

    /** Told when a page could not be read (an error code): the rows kept so far are shown again. */
    @JvmField
    val listener: DataListener = object : DataListener {
        override fun onDataChanged() {
            view?.onHistoryLoaded(items)
        }
    }

    /** Told that the history rows are to be shown again. */
    interface DataListener {
        fun onDataChanged()
    }
}
