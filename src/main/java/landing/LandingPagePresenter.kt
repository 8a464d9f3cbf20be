package landing

import android.content.Intent
import android.net.Uri
import app.mvp.Presenter

interface LandingPagePresenter : Presenter<LandingPageView> {

    fun getData()

    /** The page to show: the "url" extra, else the link that opened the screen. */
    fun handleIntent(intent: Intent)

    fun onProgressChanged(newProgress: Int)

    fun onPageFinished()

    fun onReceivedError(url: String?, errorCode: Int?)

    /** True when the link leaves the web view (it is opened by the app instead). */
    fun shouldOpenUrl(uri: Uri): Boolean
}
