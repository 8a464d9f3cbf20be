package profile

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import presenter.ProfileView

/** Presenter of the profile edit screen: the updated user is stored in [accountApi]. */
open class ProfileHolder(context: Context) : BasePresenter<ProfileView>(context) {
    @JvmField
    val accountApi: AccountApi = AppContainer.accountApi()
}
