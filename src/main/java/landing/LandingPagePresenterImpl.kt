/*
 * Relays web view events to the landing page view: loading ends on finish or error, the address
 * comes from the intent, and non-web links go to the app.
 */
package landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.mvp.BasePresenter
import app.util.AppUtils

class LandingPagePresenterImpl(context: Context) : BasePresenter<LandingPageView>(context), LandingPagePresenter {

    override fun getData() {
        view?.showLoading()
    }

    override fun handleIntent(intent: Intent) {
        // A null reaches loadUrl2 when neither the extra nor the intent data is present.
        view?.loadUrl2(intent.getStringExtra("url") ?: intent.data?.toString())
    }

    override fun onProgressChanged(newProgress: Int) {
        view?.updateProgress(newProgress)
    }

    override fun onPageFinished() {
        view?.hideLoading()
        view?.showContent()
    }

    override fun onReceivedError(url: String?, errorCode: Int?) {
        view?.hideLoading()
        view?.showErrorView()
    }

    /** Web links stay in the page; the app's own links are opened by the app. */
    override fun shouldOpenUrl(uri: Uri): Boolean {
        // A null scheme, such as a relative link, also counts as non-web.
        if (uri.scheme == "http" || uri.scheme == "https") return false
        AppUtils.openUrl(context, uri.toString())
        return true
    }
}
