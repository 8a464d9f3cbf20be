package account

import app.mvp.View2

/** The account sign-in screen, as its presenter [AccountPresenterImpl] drives it. */
interface AccountView : View2 {

    /** The password was refused (code 462). */
    fun showPasswordInvalid()

    /** The e-mail is already registered with another sign-in provider (code 461). */
    fun showProviderError(message: String)
}
