/*
 * Declares the password page's view and presenter and drives the page. A load clears the error
 * state, and an error shows the error view. A finished page shows its content only if no error
 * came during that load.
 */
package password

import android.content.Context
import android.webkit.WebResourceError
import app.mvp.BasePresenter
import app.mvp.Presenter
import app.mvp.View2

/** The password page of the account web site (PasswordChangeFragment). */
interface PasswordChangeView : View2 {
    fun showContent()
    fun showError()
    fun updateProgress(progress: Int)
    fun handleUrl(url: String?): Boolean
    fun loadUrl(url: String?)
}

interface PasswordChangePresenter : Presenter<PasswordChangeView> {
    fun loadUrl(url: String?)
    fun onProgressChanged(progress: Int)
    fun onReceivedError(url: String?, error: Any?)
    fun shouldOverrideUrl(url: String?): Boolean
    fun onPageFinished()
}

/** Drives the password page: loading, progress, the error view, and the links the page opens. */
class PasswordChangePresenterImpl(context: Context) : BasePresenter<PasswordChangeView>(context), PasswordChangePresenter {

    /**
     * Set by an error and cleared by each new load, so a page that failed still ends on the error
     * view when it finishes.
     */
    private var failed = false

    override fun loadUrl(url: String?) {
        failed = false
        view?.loadUrl(url)
    }

    override fun onProgressChanged(progress: Int) {
        view?.updateProgress(progress)
    }

    override fun onReceivedError(url: String?, error: Any?) {
        failed = true
        view?.showError()
    }

    /**
     * False when no view is attached.
     */
    override fun shouldOverrideUrl(url: String?): Boolean = view?.handleUrl(url) ?: false

    override fun onPageFinished() {
        if (!failed) view?.showContent()
    }
}
