/*
 * Attaching a view starts a load of the current user at once, and getAccountInfo runs the same
 * load again. Each load goes through a ResultBuilder: its success handler passes the user to
 * updateAccount and picks what the screen shows, its error handler shows the message, and its
 * completion handler clears isLocked and shows the content. The other overrides forward to the
 * view, except the copy action, which also writes to the system clipboard.
 */
package accountinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.AppContainer
import app.model.UserProfile
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.result.ResultBuilder
import app.util.AsyncRunner
import fs.AccountInfoPresenter
import fs.AccountInfoView

/**
 * Presenter of the account info screen: loads the current user (GET me) and shows how the account
 * is registered (e-mail, SNS or not at all) and the user's code; the actions open the sign-in
 * screens or the password page. [isLocked] is held while a request runs.
 */
class AccountInfoModule(context: Context) : BasePresenter<AccountInfoView>(context), AccountInfoPresenter {

    private val accountApi: AccountApi = AppContainer.accountApi()

    @JvmField
    var isLocked = false

    override fun attach(view: AccountInfoView) {
        attachView(view)
        loadAccountInfo()
    }

    override fun getAccountInfo() = loadAccountInfo()

    fun loadAccountInfo() {
        // A call while a request runs returns at once, so a re-attach or a second tap starts no
        // parallel request; in this code only onComplete clears the flag.
        if (isLocked) return
        isLocked = true
        view?.showLoading()
        val callback = ResultBuilder<UserProfile>()
        // The user is handed to updateAccount before the screen shows it.
        callback.onSuccess = { user ->
            accountApi.updateAccount(user, false)
            showAccount(user)
        }
        callback.onError = { _, message -> view?.showError(message) }
        callback.onComplete = {
            isLocked = false
            view?.showContent()
        }
        AsyncRunner.addTo(AsyncRunner.execute(accountApi.fetchCurrentUser(), callback), disposables)
    }

    private fun showAccount(user: UserProfile) {
        view?.showUserCode(user.referralCode)
        // The branches are tried in order and the first non-empty value decides; when both are
        // empty, the default state is shown.
        when {
            user.profileImageUrl.isNotEmpty() -> view?.showEmailAddress(user.profileImageUrl)
            user.subscription.snsType.isNotEmpty() -> view?.showSnsAccount(user.subscription)
            else -> view?.showDefaultState()
        }
    }

    override fun changePassword(url: String, title: String) {
        view?.openPasswordChange(url, title)
    }

    override fun changeEmail() {
        view?.openChangeEmail()
    }

    override fun registerAccount() {
        view?.openRegisterAccount()
    }

    override fun switchAccount() {
        view?.openSwitchAccount()
    }

    override fun changeDevice() {
        view?.openChangeDevice()
    }

    override fun copyCodeToClipboard(context: Context, code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is empty; only the code is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("", code))
        view?.showCopiedCodeMessage()
    }
}
