/*
 * A screen that shows one web page. initViews wires the title, close button and progress bar,
 * turns on JavaScript and DOM storage, and then loads the url extra if one was given. Back steps
 * through the page history before it leaves the screen. onDestroy frees the web view only if
 * initViews has already assigned it.
 */
package vn.braronex.app.peep.screen.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import app.mvp.Presenter
import jp.peep.app.R
import vn.braronex.app.peep.mvp.MvpActivity

/**
 * Shows the page of the "url" extra under the "title" extra. A screen opened with
 * "twitter_from_cover_page" reports "twitter_page_loaded" in its result once the page has loaded.
 */
class WebViewActivity : MvpActivity<Presenter<*>>() {

    lateinit var vWebView: WebView
    lateinit var vTitle: TextView
    lateinit var vProgress: ProgressBar

    override fun getLayoutId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        vWebView = findViewById(R.id.web_view)
        vTitle = findViewById(R.id.web_view_title)
        vProgress = findViewById(R.id.web_view_progress)
        findViewById<View>(R.id.web_view_close).setOnClickListener { closeScreen() }
        // A missing title extra shows an empty title.
        vTitle.text = intent.getStringExtra("title") ?: ""

        vWebView.settings.javaScriptEnabled = true
        vWebView.settings.domStorageEnabled = true
        vWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default max of
                // 100.
                vProgress.progress = newProgress
            }
        }
        vWebView.webViewClient = object : WebViewClient() {
            // This runs for every page that finishes, including pages reached by links. So the bar
            // hides after the first load and never shows again, and the same OK result may be set
            // more than once.
            override fun onPageFinished(view: WebView?, url: String?) {
                vProgress.visibility = View.GONE
                if (intent.getBooleanExtra("twitter_from_cover_page", false)) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("twitter_page_loaded", true))
                }
            }
        }
        // With no url extra nothing loads and the page stays blank.
        intent.getStringExtra("url")?.let { vWebView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (vWebView.canGoBack()) {
            vWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Covers the case where the screen is destroyed before initViews ran; reading the lateinit
        // field then would throw.
        if (::vWebView.isInitialized) {
            vWebView.destroy()
        }
        super.onDestroy()
    }
}
