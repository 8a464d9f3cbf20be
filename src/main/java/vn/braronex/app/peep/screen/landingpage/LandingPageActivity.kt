/*
 * Hosts a web page in a WebView and turns its progress, load errors, link taps, window close and
 * file uploads into presenter calls. The presenter answers through view methods that switch
 * between the loading, content and error views and show dialogs. onCreate asks the presenter for
 * data and hands it the intent; loadUrl2 sets cookies and appends a token before loading. Each
 * dialog has its own field and is dismissed before being replaced, and all of them are dismissed
 * again in onDestroy. The three error dialogs share errorDialogShown, so once one of them appears
 * the others are skipped until the flag is cleared.
 */
package vn.braronex.app.peep.screen.landingpage

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import landing.LandingPagePresenter
import landing.LandingPagePresenterImpl
import landing.LandingPageView

import butterknife.BindView
import butterknife.OnClick

import app.choice.view.AppDialog

import app.util.AppUtils

import app.imageload.ViewUtils

import jp.peep.app.R

import logging.Logger2

import vn.braronex.app.peep.mvp.MvpActivity

class LandingPageActivity : MvpActivity<LandingPagePresenter>(), LandingPageView {

    @JvmField
    var errorDialogShown = false
    var loginErrorDialog: AppDialog? = null
    var purchaseFailedDialog: AppDialog? = null
    var switchUserDialog: AppDialog? = null
    var purchaseErrorDialog: AppDialog? = null
    var progressDialog: AppDialog? = null
    /**
     * Set by onShowFileChooser and answered in onActivityResult; it is cleared after each answer
     * so one chooser request gets one reply.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds the Uri of the last file the chooser returned.
     */
    var pendingUri: Uri? = null

    @BindView(R.id.iv_back)
    lateinit var vBack: ImageView

    @BindView(R.id.ll_webview_error)
    lateinit var vError: LinearLayout

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.iv_next)
    lateinit var vNext: ImageView

    @BindView(R.id.pb_load)
    lateinit var vProgressbar: ProgressBar

    @BindView(R.id.wv_main)
    lateinit var vWebView: WebView

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    /**
     * Shows switch user notification dialog
     */
    override fun showSwitchUserSuccess() {
        // Any earlier switch-user dialog is dismissed first, so only one is on screen and the
        // field refers to the visible one.
        if (switchUserDialog != null) {
            switchUserDialog!!.dismiss()
            switchUserDialog = null
        }

        // Confirming returns RESULT_OK with "RelogIn" set to true, so the caller can tell a user
        // switch from an ordinary close, which carries no extra.
        switchUserDialog = AppUtils.showAlertDialog(
            this,
            R.string.msg_switch_user_success,
            positiveText = R.string.text_ok,
            onPositiveClick = {
                val intent = Intent()
                intent.putExtra("RelogIn", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        )
    }

    /**
     * Shows purchase unknown error dialog
     */
    override fun showPurchaseUnknownError() {
        // Shares the flag with the login and purchase-failed dialogs, so only the first error of
        // the three is shown.
        if (errorDialogShown) {
            // no need show again
            return
        }
        errorDialogShown = true

        if (purchaseErrorDialog != null) {
            purchaseErrorDialog!!.dismiss()
            purchaseErrorDialog = null
        }

        purchaseErrorDialog = AppUtils.showAlertDialog(
            this,
            R.string.title_error,
            R.string.msg_purchase_unknown_error,
            R.string.close,
            true,
            onPositiveClick = { finish() }
        )
    }

    /**
     * Loads an URL to web view
     *
     * @param url link to load
     */
    override fun loadUrl2(url: String?) {
        // Cookies are set before loading so the first request for this URL already carries them.
        AppUtils.setWebCookies(this, url)

        // The URL actually loaded, and logged, is the one with the token appended, not the one
        // passed in.
        val modifiedUrl = AppUtils.appendTokenToUrl(this, url)
        vWebView.loadUrl(modifiedUrl)
        Logger2.log(modifiedUrl)

        // make transparent background
        vWebView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Shows Google login error dialog
     */
    override fun showGoogleLoginError() {
        if (errorDialogShown) {
            // no need show again
            return
        }
        errorDialogShown = true

        if (loginErrorDialog != null) {
            loginErrorDialog!!.dismiss()
            loginErrorDialog = null
        }

        loginErrorDialog = AppUtils.showAlertDialog(
            this,
            R.string.title_error,
            R.string.msg_please_login_google_account,
            R.string.close,
            true,
            onPositiveClick = { finish() }
        )
    }

    /**
     * Shows the connection error dialog (the app's answer to no connection or a timeout)
     */
    override fun showProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }

        // Reuses the progressDialog field for the connection error dialog, replacing any dialog
        // already held there.
        progressDialog = AppUtils.showConnectionErrorDialogDefault(this, null)
    }

    /**
     * Shows content view and switches off others
     */
    override fun showContent() {
        // The isInitialized checks skip views that are not yet bound, so this can be called before
        // binding without throwing UninitializedPropertyAccessException.
        if (::vLoading.isInitialized) {
            ViewUtils.hide(vLoading)
        }
        if (::vWebView.isInitialized) {
            ViewUtils.show(vWebView)
        }
        if (::vProgressbar.isInitialized) {
            ViewUtils.hide(vProgressbar)
            // The progress is reset so the bar starts from 0 the next time it is shown.
            vProgressbar.progress = 0
        }
    }

    /**
     * Updates current webview loading progress
     */
    override fun updateProgress(newProgress: Int) {
        // Progress is applied only while the bar is visible, so updates arriving after showContent
        // hid it leave it at 0.
        if (::vProgressbar.isInitialized && vProgressbar.visibility == View.VISIBLE) {
            vProgressbar.progress = newProgress
        }

        // Only at 100 percent are the forward and back arrows refreshed: each becomes opaque (1)
        // when the WebView can move that way and dimmed (0.4) when it cannot, e.g. back at 1 and
        // next at 0.4 after one link.
        if (::vWebView.isInitialized && ::vNext.isInitialized && ::vBack.isInitialized && newProgress == 100) {
            vNext.alpha = if (vWebView.canGoForward()) 1f else 0.4f
            vBack.alpha = if (vWebView.canGoBack()) 1f else 0.4f
        }
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    /**
     * Goes through onBackPressed, so the screen closes with RESULT_OK instead of stepping back in
     * web history.
     */
    override fun goBack2() {
        onBackPressed()
    }

    /**
     * Shows error view
     */
    override fun showErrorView() {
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results for request code 8888 answer the file chooser; any other request code
        // leaves filePathCallback untouched.
        if (requestCode == 8888) {
            if (filePathCallback != null && resultCode == RESULT_OK) {
                // A success with no data still answers the page with null, so the page's pending
                // upload does not wait forever.
                if (intent == null || intent.data == null) {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                    return
                }

                // The picked Uri is kept in pendingUri and also sent as a one-element array, the
                // form WebView expects for chosen files.
                pendingUri = intent.data
                filePathCallback?.onReceiveValue(arrayOf(intent.data!!))
                filePathCallback = null

            } else {
                if (filePathCallback != null) {
                    // A cancelled or failed pick reports null and clears the callback.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    fun onBackClicked() {
        // The back icon moves only within web history and does nothing on the first page; closing
        // is handled by onCloseClicked.
        if (vWebView.canGoBack()) {
            vWebView.goBack()
        }
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            // A back press that handleBackPressed does not consume closes the screen with
            // RESULT_OK instead of stepping back in the page.
            setResult(RESULT_OK)
            finishScreen()
        }
    }

    @OnClick(R.id.iv_close, R.id.ll_close)
    fun onCloseClicked() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is asked for its data before it sees the intent.
        getPresenter().getData()
        getPresenter().handleIntent(intent)
    }

    override fun onDestroy() {
        if (loginErrorDialog != null) {
            loginErrorDialog!!.dismiss()
            loginErrorDialog = null
        }

        if (purchaseFailedDialog != null) {
            purchaseFailedDialog!!.dismiss()
            purchaseFailedDialog = null
        }

        if (switchUserDialog != null) {
            switchUserDialog!!.dismiss()
            switchUserDialog = null
        }

        if (purchaseErrorDialog != null) {
            purchaseErrorDialog!!.dismiss()
            purchaseErrorDialog = null
        }

        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }

        // Loading stops and the WebView is destroyed before super.onDestroy tears the activity down.
        vWebView.stopLoading()
        vWebView.destroy()

        super.onDestroy()
    }

    @OnClick(R.id.iv_next)
    fun onNextClicked() {
        if (vWebView.canGoForward()) {
            vWebView.goForward()
        }
    }

    /**
     * Shows purchase failed dialog
     */
    override fun showPurchaseFailed() {
        if (errorDialogShown) {
            // no need show again
            return
        }
        errorDialogShown = true

        if (purchaseFailedDialog != null) {
            purchaseFailedDialog!!.dismiss()
            purchaseFailedDialog = null
        }

        purchaseFailedDialog = AppUtils.showAlertDialog(
            this,
            R.string.title_error,
            R.string.msg_purchase_failed,
            R.string.text_ok,
            true,
            onPositiveClick = { finish() }
        )
    }

    @OnClick(R.id.iv_retry, R.id.ll_reload)
    fun onRetryClicked() {
        // Retry hides the error and page, shows the loading view and a progress bar reset to 0,
        // then reloads the current page.
        ViewUtils.hide(vError)
        ViewUtils.hide(vWebView)
        ViewUtils.show(vLoading)
        vProgressbar.progress = 0
        ViewUtils.show(vProgressbar)
        vWebView.reload()
    }

    override fun initData() {
        getPresenter().attachView(this)
    }

    override fun createPresenter() {
        setPresenter(LandingPagePresenterImpl(this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        // JavaScript and DOM storage are enabled for the hosted page.
        vWebView.getSettings().setJavaScriptEnabled(true)
        vWebView.getSettings().domStorageEnabled = true

        val userAgent = vWebView.settings.userAgentString
        // The app's suffix is appended to the WebView's default user agent rather than replacing
        // it.
        vWebView.settings.userAgentString = userAgent + AppUtils.getUserAgentSuffix(this)

        // to support upload function
        vWebView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                // When the page closes its own window, the whole screen is finished.
                finishScreen()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                getPresenter().onProgressChanged(newProgress)
            }

            override fun onShowFileChooser(webView: WebView?, uploadMsg: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // The callback is kept until onActivityResult answers it; returning true tells the
                // WebView the app will deliver the result.
                filePathCallback = uploadMsg
                AppUtils.openFileChooser(this@LandingPageActivity)
                return true
            }
        }

        vWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                getPresenter().onPageFinished()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Both onReceivedError overloads, the one with a request and the older one with a
                // failing URL, report the URL and error code to the presenter.
                getPresenter().onReceivedError(request?.url.toString(), error?.errorCode)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                getPresenter().onReceivedError(failingUrl, errorCode)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
                // Returning true stops the WebView from loading the URL itself; the presenter
                // decides for both shouldOverrideUrlLoading overloads.
                return getPresenter().shouldOpenUrl(request.url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return getPresenter().shouldOpenUrl(Uri.parse(url))
            }
        }
    }

    /**
     * Returns layout resource id
     *
     * @return layout resource id
     */
    override val layoutResId: Int
        get() = R.layout.activity_webview


    // The setter the Java dispatcher (ClickActionRunner kind 9) calls beside the field.
    fun setErrorDialogShown(shown: Boolean) {
        errorDialogShown = shown
    }
}
