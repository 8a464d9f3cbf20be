package evrenix

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.callbacks.ContentChangeWatcher
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity

/** Chrome client of a popup window of the page: its closing goes to the main page's client. */
class EvreNixChromeClient(private val activity: EvreNixActivity) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        activity.vWebView.webChromeClient?.onCloseWindow(window)
    }
}

/** Web client of a popup window of the page: links and errors go to the presenter as popup ones. */
class AuthorErrorHandler(private val activity: EvreNixActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.presenter().setLoading(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
        activity.presenter().shouldOverrideUrl(true, request.url.toString())

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        activity.presenter().showError(true, request?.url.toString(), error?.errorCode)
    }
}

/** The system settings changed (e.g. the volume): the page's sound follows the ringer mode again. */
class SettingsChangeListener(private val activity: EvreNixActivity) : ContentChangeWatcher.ChangeListener {
    override fun onChanged() {
        activity.correctRingerTone()
    }
}
