package push

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.mvp.View2
import app.remote.api.AccountApi

/** Presenter of the push settings: the settings the server returns are stored in [repository]. */
open class PurchaseHolder(context: Context) : BasePresenter<View2>(context) {
    @JvmField
    val repository: AccountApi = AppContainer.accountApi()
}
