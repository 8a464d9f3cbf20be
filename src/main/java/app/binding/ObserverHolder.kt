package app.binding

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.peep.dispatch.LambdaDispatcher
import app.remote.api.AccountApi
import binding.DeviceChangePresenter
import app.util.RxUtils

/**
 * Presenter of the device change screen. Signing in with e-mail and password loads the account's
 * settings; the result is stored as the current user and announced on the event bus before the
 * view gets it.
 */
class ObserverHolder(context: Context) : BasePresenter<ObserverCallback>(context), DeviceChangePresenter {

    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi()

    override fun login(email: String, password: String) {
        view?.showLoading()
        RxUtils.addTo(
            RxUtils.subscribe(accountApi.fetchPurchaseStatus(email, password), LambdaDispatcher(this, 9)),
            disposables
        )
    }

    override fun openPasswordChange(url: String, title: String) {
        view?.showPasswordChangeView(url, title)
    }
}
