package account

import android.content.Context
import app.mvp.BasePresenter
import jp.peep.app.R

/**
 * Presenter of the account sign-in screen (e-mail or SNS account, device change).
 */
class AccountPresenterImpl(context: Context) : BasePresenter<AccountView>(context) {

    /** Set while a sign-in moves the account over from another device. */
    @JvmField var deviceChanged = false

    /** An SNS sign-in failed. */
    fun showSnsError() {
        view?.showMessage(context.getString(R.string.account_sns_login_error))
    }

    /** Back to the state before a sign-in was started. */
    fun resetState() {
        deviceChanged = false
        view?.hideLoading()
    }

    companion object {
        /** The SNS sign-ins ask for no extra permission. */
        @JvmField
        val EMPTY_SCOPES: Array<String> = arrayOf()
    }
}
