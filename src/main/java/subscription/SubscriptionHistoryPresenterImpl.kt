package subscription

import android.content.Context
import app.AppContainer
import app.model.SubscriptionHistoryItem
import app.mvp.BasePresenter
import app.mvp.View2
import app.result.ResultBuilder
import app.util.AsyncRunner

/** The subscription history screen (SubscriptionHistoryActivity). */
interface SubscriptionHistoryView : View2 {
    fun showHistory(items: List<SubscriptionHistoryItem>)

    /** The history could not be loaded; the screen offers to try again. */
    fun showLoadError()
}

/**
 * Loads the user's subscription plans (GET me/subscription_plans). The server sends them all at
 * once, so every page is the whole list.
 */
class SubscriptionHistoryPresenterImpl(context: Context) : BasePresenter<SubscriptionHistoryView>(context), SubscriptionPresenter {

    override fun getData() = loadHistory(1)

    override fun loadHistory(page: Int) {
        view?.showLoading()
        val callback = ResultBuilder<List<SubscriptionHistoryItem>>()
        callback.onSuccess = { view?.showHistory(it) }
        callback.onError = { _, _ -> view?.showLoadError() }
        callback.onComplete = { view?.hideLoading() }
        AsyncRunner.addTo(AsyncRunner.execute(AppContainer.storeApi().getSubscriptionHistory(), callback), disposables)
    }
}
