package fs

import app.mvp.BaseView
import tj.AccountInfo

/** The account info screen (AccountInfoActivity): how the account is registered, and its actions. */
interface AccountInfoView : BaseView {
    /** The account is registered with this e-mail address. */
    fun showEmailAddress(emailAddress: String)

    /** The account is registered through an SNS account. */
    fun showSnsAccount(account: AccountInfo)

    /** The account is not registered. */
    fun showDefaultState()

    fun showContent()

    fun showUserCode(code: String)

    fun showCopiedCodeMessage()

    fun openPasswordChange(url: String, title: String)

    fun openChangeEmail()

    fun openRegisterAccount()

    fun openSwitchAccount()

    fun openChangeDevice()
}
