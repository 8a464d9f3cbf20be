/*
 * Shows the page named by the "url" extra in a WebView with JavaScript on; a missing extra loads
 * an empty address. The WebViewClient drives the loading overlay, the error panel and the enabled
 * state of the back and forward buttons, and the WebChromeClient drives the progress bar. The back
 * and forward buttons and the system back key move through the page history. The retry button
 * hides the error panel and reloads.
 */
package vn.braronex.app.peep.screen.toppage.notification

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.empty.EmptyPresenter
import app.empty.EmptyPresenterImpl
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * A notice of the home carousel or the home notice bar, opened in a web page: back and forward
 * move in the page's history, a failed load offers a reload, close leaves.
 */
class CarouselNotificationActivity : MvpActivity<EmptyPresenter>() {

    lateinit var vLoading: View
    lateinit var vWebView: WebView
    lateinit var vBack: ImageView
    lateinit var vNext: ImageView
    lateinit var vProgressbar: ProgressBar
    lateinit var vError: LinearLayout

    override val layoutResId: Int
        get() = R.layout.activity_carousel_notification

    override fun initModules() {
        presenter = EmptyPresenterImpl(this)
    }

    override fun setupViews() {
        vWebView.settings.javaScriptEnabled = true
        vWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                vError.visibility = View.GONE
                vLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                vLoading.visibility = View.GONE
                // Refreshed after each finished load, so back becomes enabled once a second page
                // is in the history.
                updateNavigation()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed main page shows the error panel; a failed image or script inside a
                // loaded page leaves the screen as it is.
                if (request.isForMainFrame) {
                    vLoading.visibility = View.GONE
                    vError.visibility = View.VISIBLE
                }
            }
        }
        vWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                vProgressbar.progress = newProgress
                // The bar hides at 100 and shows for any lower value.
                vProgressbar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Before the first load the history is empty, so both buttons start disabled.
        updateNavigation()
        vWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    fun updateNavigation() {
        vBack.isEnabled = vWebView.canGoBack()
        vNext.isEnabled = vWebView.canGoForward()
    }

    fun onBackClicked() {
        if (vWebView.canGoBack()) vWebView.goBack()
    }

    fun onNextClicked() {
        if (vWebView.canGoForward()) vWebView.goForward()
    }

    fun onCloseClicked() {
        finish()
    }

    fun onRetryClicked() {
        vError.visibility = View.GONE
        vWebView.reload()
    }

    /**
     * The system back key goes back a page first; the activity closes only when no earlier page
     * remains.
     */
    override fun onBackPressed() {
        if (vWebView.canGoBack()) {
            vWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Guards against UninitializedPropertyAccessException when the views were never bound.
        if (::vWebView.isInitialized) {
            vWebView.destroy()
        }
        super.onDestroy()
    }
}
