package app.login

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.result.ResultBuilder
import app.util.AsyncRunner
import io.reactivex.Single
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.CreateAccountDTO
import vn.braronex.app.peep.api.dto.EmailDTO

/**
 * Presenter of the account sign-in screen. By the screen's mode: registering the account with an
 * e-mail and password (the server mails a confirmation), switching to another account, moving an
 * account to this device (the account signed in becomes the stored user), or changing the
 * account's e-mail address (the server mails the new address).
 */
class LoginHolder(context: Context) : BasePresenter<LoginScreen>(context) {

    private val accountApi: AccountApi = AppContainer.accountApi()

    fun submit(loginStatus: String, email: String, password: String) {
        val account = CreateAccountDTO(email, password)
        when (loginStatus) {
            "SWITCH_ACCOUNT" -> signIn(accountApi.registerAccount(account), R.string.msg_switch_user_success)
            "CHANGE_DEVICE" -> signIn(accountApi.createAccount2(account), R.string.msg_login_success)
            "CHANGE_EMAIL" -> send(accountApi.sendEmailCode(EmailDTO(email)), R.string.msg_account_login_mail_sent)
            else -> send(accountApi.validateAccount(account), R.string.msg_account_login_mail_sent)
        }
    }

    private fun signIn(request: Single<app.model.UserProfile>, messageId: Int) {
        val callback = ResultBuilder<app.model.UserProfile>()
        callback.onSuccess = { user ->
            accountApi.updateAccount(user)
            view?.onLoginDone(messageId)
        }
        run(request, callback)
    }

    private fun send(request: Single<Unit>, messageId: Int) {
        val callback = ResultBuilder<Unit>()
        callback.onSuccess = { view?.onLoginDone(messageId) }
        run(request, callback)
    }

    private fun <T : Any> run(request: Single<T>, callback: ResultBuilder<T>) {
        view?.showLoading()
        callback.onError = { _, message -> view?.showLoginError(message) }
        callback.onComplete = { view?.hideLoading() }
        AsyncRunner.addTo(AsyncRunner.execute(request, callback), disposables)
    }
}
