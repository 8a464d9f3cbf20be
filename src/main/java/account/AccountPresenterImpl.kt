package account

import android.content.Context
import app.AppContainer
import app.event.EventBusHolder
import app.event.EventMessage
import app.model.UserProfile
import app.mvp.BasePresenter
import app.remote.api.AccountApi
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

    // Members the Java callbacks call
    /** The stored session and account. */
    @JvmField
    val sessionManager: AccountApi = AppContainer.accountApi()

    /**
     * A sign-in succeeded with [user]: the account is stored and posted on the bus (event 0), so
     * the screens behind show it, and the screen leaves its loading state.
     */
    fun completeLogin(user: UserProfile) {
        sessionManager.updateAccount(user)
        (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
            .post(EventMessage(0, listOf(user, false)))
        view?.hideLoading()
    }
}
