package app.profile

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.mvp.View2
import app.remote.api.AccountApi

/** Presenter of the profile screen; a reloaded user is stored through [userRepository]. */
class ProfilePresenter(context: Context) : BasePresenter<View2>(context) {
    @JvmField
    val userRepository: AccountApi = AppContainer.userRepository()
}
