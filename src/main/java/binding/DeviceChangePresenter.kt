package binding

import app.binding.ObserverCallback
import app.mvp.Presenter

/** Presenter of the device change screen (ObserverHolder). */
interface DeviceChangePresenter : Presenter<ObserverCallback> {
    /** Signs in with an existing account's e-mail and password. */
    fun login(email: String, password: String)

    /** Opens the account site's password page [url] under [title]. */
    fun openPasswordChange(url: String, title: String)
}
