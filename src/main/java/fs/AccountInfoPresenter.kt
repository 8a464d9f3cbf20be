package fs

import android.content.Context
import app.mvp.Presenter

/** Presenter of the account info screen (accountinfo.AccountInfoModule). */
interface AccountInfoPresenter : Presenter<AccountInfoView> {
    /** Attaches the screen and loads the account. */
    fun attach(view: AccountInfoView)

    /** Loads the account again (after a sign-in screen answered). */
    fun getAccountInfo()

    fun changePassword(url: String, title: String)

    fun changeEmail()

    fun registerAccount()

    fun switchAccount()

    fun changeDevice()

    fun copyCodeToClipboard(context: Context, code: String)
}
