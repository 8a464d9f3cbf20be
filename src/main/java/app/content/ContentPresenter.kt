package app.content

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi

/**
 * The account API is taken from AppContainer once, when the presenter is built.
 */
class ContentPresenter(context: Context) : BasePresenter<ContentView>(context) {
    val accountApi: AccountApi

    init {
        this.accountApi = AppContainer.accountApi()
    }
}
