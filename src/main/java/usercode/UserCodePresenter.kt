package usercode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2

interface UserCodeView : View2 {
    fun showCode(code: String?)
    fun showToast(message: String)
    fun showCopiedDialog()
}

interface UserCodePresenter : Presenter<UserCodeView> {
    fun copyCode(context: Context, code: String)
}

/**
 * Presenter of the user code screen (the screen installs it under this name): shows the user's
 * code (the invitation code the server gives them) and copies it to the clipboard.
 */
class CopyOptionsDialog(context: Context) : BasePresenter<UserCodeView>(context), UserCodePresenter {

    override fun attachView(view: UserCodeView) {
        super.attachView(view)
        view.showCode(AppContainer.accountApi.getAccount()?.referralCode)
    }

    override fun copyCode(context: Context, code: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", code))
        view?.showCopiedDialog()
    }
}
