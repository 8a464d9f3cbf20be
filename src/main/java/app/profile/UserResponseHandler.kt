package app.profile

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi

/** Presenter that stores a user returned by the server and tells its view. */
class UserResponseHandler(context: Context) : BasePresenter<UserResponseHandler.UserView>(context) {

    val accountApi: AccountApi = AppContainer.accountApi()

    interface UserView : app.mvp.View2 {
        fun onUserUpdated()
    }
}
