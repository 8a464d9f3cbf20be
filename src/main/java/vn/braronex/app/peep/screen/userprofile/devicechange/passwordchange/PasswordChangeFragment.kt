/*
 * Hosts a WebView that loads the password page from its arguments with a token appended by
 * AppUtils. Progress changes, errors, finished pages and URL overrides are forwarded to the
 * presenter. The presenter answers through showContent, showError, updateProgress, handleUrl or
 * loadUrl. The back, forward and retry buttons work on the WebView's history and on the stored
 * url. handleUrl and a timer share the urlHandled flag, so a burst of overridden URLs causes a
 * single action per cool-down.
 */
package vn.braronex.app.peep.screen.userprofile.devicechange.passwordchange

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import butterknife.BindView
import butterknife.OnClick

import jp.peep.app.R

import app.imageload.ViewUtils
import app.mvp.BaseFragment
import app.util.AppUtils

import appcontext.AppContextHolder

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import password.PasswordChangePresenter
import password.PasswordChangePresenterImpl
import password.PasswordChangeView

class PasswordChangeFragment : BaseFragment<PasswordChangePresenter>(), PasswordChangeView {
    override fun getLayoutId(): Int =
        R.layout.fragment_password_change

    @BindView(R.id.vb_loading_view)
    lateinit var vLoading: View

    @BindView(R.id.vb_web_view)
    lateinit var vWebView: WebView

    @BindView(R.id.vb_error)
    lateinit var vError: LinearLayout

    @BindView(R.id.vb_progressbar)
    lateinit var vProgressbar: ProgressBar

    @BindView(R.id.vb_btn_next)
    lateinit var vNext: ImageView

    @BindView(R.id.vb_btn_back)
    lateinit var vBack: ImageView

    /**
     * The starting address read in initArguments. It is also the base that isSameOrigin compares
     * against, and when it is null no target counts as same-origin.
     */
    private var url: String? = null
    /**
     * True while a handled URL is still inside its cool-down window.
     */
    private var urlHandled: Boolean = false

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    override fun initArguments() {
        val args = arguments
        if (args != null) {
            url = args.getString(ARG_URL)
            args.getString(ARG_TITLE)
        }
    }

    override fun injectComponent() {
        setPresenter(PasswordChangePresenterImpl(AppContextHolder.appContext))
    }

    override fun setupListeners() {
        vWebView.settings.javaScriptEnabled = true
        vWebView.settings.domStorageEnabled = true
        val settings = vWebView.settings
        // Appends the suffix to the WebView's existing user agent rather than replacing it.
        settings.userAgentString += AppUtils.getUserAgentSuffix(context)
        vWebView.webChromeClient = object : WebChromeClient() {
            // When the page closes its own window, this is treated as a back press on the host
            // activity.
            override fun onCloseWindow(view: WebView?) {
                super.onCloseWindow(view)
                activity?.onBackPressed()
            }

            override fun onProgressChanged(view: WebView?, i: Int) {
                super.onProgressChanged(view, i)
                presenter.onProgressChanged(i)
            }
        }
        vWebView.webViewClient = object : WebViewClient() {
            // Both the older and newer error callbacks forward to the presenter. The older one
            // passes the failing URL s1 and the error code.
            override fun onReceivedError(view: WebView?, i: Int, s: String?, s1: String?) {
                presenter.onReceivedError(s1, i)
            }

            // Both shouldOverrideUrlLoading overloads defer to the same presenter decision, so old
            // and new callback paths behave alike.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return presenter.shouldOverrideUrl(request.url?.toString())
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                presenter.onReceivedError(request?.url.toString(), error)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                presenter.onPageFinished()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
                return presenter.shouldOverrideUrl(s)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only here, after the bound views exist.
        presenter.loadUrl(url)

    }

    @OnClick(R.id.vb_btn_close)
    fun onCloseClicked() {
        activity?.onBackPressed()
    }

    @OnClick(R.id.vb_btn_back)
    fun onBackClicked() {
        if (vWebView.canGoBack()) {
            vWebView.goBack()
        }
    }

    @OnClick(R.id.vb_btn_next)
    fun onNextClicked() {
        if (vWebView.canGoForward()) {
            vWebView.goForward()
        }
    }

    @OnClick(R.id.vb_btn_retry)
    fun onRetryClicked() {
        // Resets to the loading state with the progress bar at 0 before reloading the stored url.
        ViewUtils.hide(vError)
        ViewUtils.hide(vWebView)
        ViewUtils.show(vLoading)
        vProgressbar.progress = 0
        ViewUtils.show(vProgressbar)

        presenter.loadUrl(url)
    }

    override fun showContent() {
        // The isInitialized checks keep these presenter callbacks from throwing when they arrive
        // while the lateinit views are unbound.
        if (::vLoading.isInitialized) {
            ViewUtils.hide(vLoading)
        }
        if (::vWebView.isInitialized) {
            ViewUtils.show(vWebView)
        }
        if (::vProgressbar.isInitialized) {
            ViewUtils.hide(vProgressbar)
            vProgressbar.progress = 0
        }
    }

    override fun showError() {
        if (::vLoading.isInitialized) {
            ViewUtils.hide(vLoading)
        }
        if (::vProgressbar.isInitialized) {
            ViewUtils.hide(vProgressbar)
            vProgressbar.progress = 0
        }
        if (::vWebView.isInitialized) {
            ViewUtils.hide(vWebView)
        }
        if (::vError.isInitialized) {
            ViewUtils.show(vError)
        }
    }

    override fun updateProgress(progress: Int) {
        // Progress is written only while the bar is visible, so after showContent hides it, later
        // updates leave it at 0.
        if (::vProgressbar.isInitialized && vProgressbar.visibility == View.VISIBLE) {
            vProgressbar.progress = progress
        }
        // At 100% the arrows are set to full opacity when that direction has history and to 0.4
        // when it does not.
        if(::vWebView.isInitialized && ::vNext.isInitialized && ::vBack.isInitialized && progress == 100){
            if (vWebView.canGoForward()) {
                vNext.alpha = 1.0f
            } else {
                vNext.alpha = 0.4f
            }
            if (vWebView.canGoBack()) {
                vBack.alpha = 1.0f
            } else {
                vBack.alpha = 0.4f
            }
        }
    }

    override fun handleUrl(url: String?): Boolean {
        // During cool-down the URL is still claimed by returning true, so the WebView does not
        // load it, but nothing else happens.
        if (urlHandled) return true
        urlHandled = true

        // The cool-down lasts the platform's medium animation time. The timer is added to
        // disposables, so disposing them stops it from clearing the flag.
        val duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        // Accept the next URL again once the delay has passed
        disposables.add(Observable.timer(duration, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { urlHandled = false })

        // Mail and phone links are handed to other apps. A failure such as no matching activity is
        // printed and swallowed.
        if (url != null && url.startsWith("mailto:")) {
            try {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (url != null && url.startsWith("tel:")) {
            try {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (url != null && !isSameOrigin(url)) {
            vWebView.loadUrl(url)
            vWebView.setBackgroundColor(0x00000000)
        } else {
            vWebView.loadUrl(AppUtils.appendTokenToUrl(context, url))
            vWebView.setBackgroundColor(0x00000000)
        }
        return true
    }

    private fun isSameOrigin(target: String): Boolean {
        // A target with no host, such as a relative path, is never same-origin. Ports compare as
        // Uri reports them, so an explicit default port does not match an absent one.
        val base = this.url ?: return false
        val targetUri = Uri.parse(target)
        val baseUri = Uri.parse(base)
        val targetHost = targetUri.host ?: return false
        return targetHost.equals(baseUri.host, ignoreCase = true) &&
                targetUri.scheme.equals(baseUri.scheme, ignoreCase = true) &&
                targetUri.port == baseUri.port
    }

    override fun loadUrl(url: String?) {
        // The token is appended on every presenter-requested load, and the background is cleared
        // to transparent afterwards.
        vWebView.loadUrl(AppUtils.appendTokenToUrl(context, url))
        vWebView.setBackgroundColor(0x00000000)
    }

    override fun onDestroyView() {
        // Stops any load in progress before the view hierarchy is torn down.
        vWebView.stopLoading()
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val DEFAULT_CODE = 0

        private val ARG_URL = "url"
        private val ARG_TITLE = "title"

        /**
         * Stores url and title in the arguments bundle, so they survive fragment recreation. Only
         * url is kept in a field afterwards.
         */
        fun newInstance(url: String?, title: String?): PasswordChangeFragment {
            val fragment = PasswordChangeFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    // The setter the Java dispatcher (CallbackDispatcher kind 18) calls.
    fun setUrlHandled(handled: Boolean) {
        // Setting true blocks handleUrl until something clears it. The timer that clears it is
        // started only inside handleUrl itself.
        urlHandled = handled
    }
}
