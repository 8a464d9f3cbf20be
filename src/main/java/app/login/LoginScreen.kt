package app.login

import app.mvp.BaseView

/** The account sign-in screen (AccountLoginActivity). */
interface LoginScreen : BaseView {
    /** The request was accepted: [messageId] is said, then the screen closes with RESULT_OK. */
    fun onLoginDone(messageId: Int)

    fun showLoginError(message: String)
}
