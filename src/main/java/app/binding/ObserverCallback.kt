package app.binding

import app.model.ApiSettingsResult
import app.mvp.View2

/**
 * View of the device change screen: the sign-in with an existing account, which moves that account
 * to this device.
 */
interface ObserverCallback : View2 {

    fun onLoginResult(apiSettingsResult: ApiSettingsResult)

    /**
     * Offers a retry after a network failure; true when the dialog is shown.
     */
    fun showErrorDialog(): Boolean

    fun showPasswordChangeView(url: String?, title: String?)
}
