package storeweb

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.AppUtils
import jp.peep.app.R
import vn.braronex.app.peep.screen.store.StoreFragment

/**
 * The store page's client: the page is shown once loaded and the error view when the main page
 * fails. The page's purchase links start a purchase, its video links a reward video; other links
 * that are not web pages (app links, mail, other apps) leave the page.
 */
class StoreWebViewClient(private val fragment: StoreFragment) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.showLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.showWebView()
        fragment.onLoadDone()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) fragment.showErrorView()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        // The page's buy button: <app scheme>://purchase?product_id=<Play product id>.
        if (uri.scheme == fragment.getString(R.string.app_scheme) && uri.host == "purchase") {
            uri.getQueryParameter("product_id")?.let { fragment.presenter.purchase(it) }
            return true
        }
        // The page's reward video: <app scheme>://video_reward?bonus_type=star (or rental_ticket).
        if (uri.scheme == fragment.getString(R.string.app_scheme) && uri.host == "video_reward") {
            if (uri.getQueryParameter("bonus_type") == "rental_ticket") fragment.openRentalTicketReward() else fragment.openStarVideoReward()
            return true
        }
        AppUtils.openUrl(fragment.context, uri.toString())
        return true
    }
}
