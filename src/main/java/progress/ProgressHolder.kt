package progress

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi

/**
 * Presenter of the invitation code screen. The screen submits the code through repository; an
 * accepted code returns the updated user, which is stored before the view shows the success.
 */
class ProgressHolder(context: Context) : BasePresenter<ProgressCallback>(context) {

    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi()

    val repository: AccountApi
        get() = accountApi
}
