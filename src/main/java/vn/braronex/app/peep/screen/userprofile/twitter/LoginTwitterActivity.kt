/*
 * Hosts a WebView for signing in to Twitter with a twitter4j RequestToken. startAuthorization sets
 * up the WebView and forwards progress, URL overrides, page finishes and errors to perform(). It
 * then loads the token's authorization URL, or finishes as cancelled when there is none. The view
 * methods below update the loading, error and progress widgets and decide the result. onPageLoaded
 * watches each finished URL for a verifier or a denial. The screen ends with RESULT_OK and a
 * supplied intent, or RESULT_CANCELED and an empty Intent. loadStarted throttles loadUrlInWebView.
 */
package vn.braronex.app.peep.screen.userprofile.twitter

import jp.peep.app.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.imageload.ViewUtils
import app.util.AppUtils
import butterknife.BindView
import butterknife.OnClick
import appcontext.AppContextHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import twitter4j.Twitter
import twitter4j.auth.RequestToken
import vn.braronex.app.peep.mvp.MvpActivity
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import twitterlogin.LoginTwitterComponent
import twitterlogin.LoginTwitterPresenter
import twitterlogin.LoginTwitterView

class LoginTwitterActivity : MvpActivity<LoginTwitterPresenter>(), LoginTwitterView {

    companion object {
        /**
         * Passed to setBackgroundColor, where the color int 0 is fully transparent.
         */
        const val DEFAULT_VALUE = 0
    }

    @BindView(R.id.vWebView)
    lateinit var vWebView: WebView
    @BindView(R.id.vProgressbar)
    lateinit var vProgressbar: ProgressBar
    @BindView(R.id.vBack)
    lateinit var vBack: ImageView
    @BindView(R.id.vNext)
    lateinit var vNext: ImageView
    @BindView(R.id.vError)
    lateinit var vError: LinearLayout
    @BindView(R.id.vLoading)
    lateinit var vLoading: LinearLayout

    @JvmField
    var loadStarted = false

    /**
     * Click Back
     */
    @OnClick(R.id.vBack)
    fun onBackClicked() {
        // Back and Next only move when the WebView has history in that direction; otherwise a tap
        // does nothing.
        if (vWebView.canGoBack()) {
            vWebView.goBack()
        }
    }

    /**
     * Click Close
     */
    @OnClick(R.id.vClose)
    fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * Click Next
     */
    @OnClick(R.id.vNext)
    fun onNextClicked() {
        if (vWebView.canGoForward()) {
            vWebView.goForward()
        }
    }

    /**
     * Click Retry
     */
    @OnClick(R.id.vRetry)
    fun onRetryClicked() {
        // Resets the screen to its loading state before retrying. The progress bar is zeroed and
        // made visible because updateProgress only writes to a visible bar.
        ViewUtils.hide(vError)
        ViewUtils.hide(vWebView)
        ViewUtils.show(vLoading)
        vProgressbar.progress = 0
        ViewUtils.show(vProgressbar)
        perform().retry()
    }

    /**
     * Init dependency
     */
    override fun initDependencies() {
        // The component is built with the application context from AppContextHolder rather than
        // this activity.
        bindComponent(LoginTwitterComponent(AppContextHolder.appContext))
    }

    /**
     * Init Presenter
     */
    override fun bindPresenter() {
        perform()
                .onComponentReady(this)

    }

    override fun getLayoutId(): Int = R.layout.activity_login_twitter

    override fun loadUrlInWebView(url: String?): Boolean {
        // Example: a second call arriving before the timer fires is dropped. After the timer
        // resets loadStarted on the main thread, the next call loads. Both paths return true.
        if (loadStarted) {
            return true
        }
        loadStarted = true
        // Allow a new load once the animation delay has passed
        compositeDisposable.add(
                Observable.timer(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
                        TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { loadStarted = false }
        )
        if (this::vWebView.isInitialized) {
            // A null URL is loaded as an empty string.
            vWebView.loadUrl(url ?: "")
            vWebView.setBackgroundColor(DEFAULT_VALUE)
        }
        return true
    }

    override fun startAuthorization(requestToken: RequestToken, twitter: Twitter) {
        // JavaScript and DOM storage are enabled, and AppUtils' suffix is appended to the
        // WebView's existing user agent.
        vWebView.settings.javaScriptEnabled = true
        vWebView.settings.domStorageEnabled = true
        vWebView.settings.apply { userAgentString = userAgentString.plus(AppUtils.getUserAgentSuffix(this@LoginTwitterActivity)) }
        vWebView.webChromeClient = object : WebChromeClient() {
            /**
             * When progress bar has change
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                perform().onProgressChanged(newProgress)
            }
        }

        vWebView.webViewClient = object : WebViewClient() {

            // The string and request overloads share one presenter decision; its result tells the
            // WebView whether to skip loading the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return perform().overrideUrlLoading(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  request: WebResourceRequest?): Boolean {
                return perform().overrideUrlLoading(request?.url.toString())
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Passes the request token captured by startAuthorization, so onPageLoaded can
                // later use its token and secret.
                perform().onPageFinished(requestToken, url)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int,
                                         description: String?, failingUrl: String?) {
                perform().onReceivedError(failingUrl, errorCode)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // In this overload the error code is null when the WebView supplies no error
                // object.
                perform().onReceivedError(request?.url.toString(), error?.errorCode)
            }
        }

        // Without an authorization URL there is nothing to show, so the screen ends as cancelled.
        when (requestToken.authorizationURL != null) {
            true -> {
                vWebView.loadUrl(requestToken.authorizationURL)
                vWebView.setBackgroundColor(DEFAULT_VALUE)
            }
            false -> finishCancelled()
        }

    }

    /**
     * Swaps the loading layout for the WebView and resets the progress bar. Each widget is guarded
     * with isInitialized before it is touched.
     */
    override fun onPageLoaded(requestToken: RequestToken, url: String?) {
        // Hide loading layout
        if (this::vLoading.isInitialized) {
            ViewUtils.hide(vLoading)
        }
        // Show web view
        if (this::vWebView.isInitialized) {
            ViewUtils.show(vWebView)
        }
        // Hide process bar
        if (this::vProgressbar.isInitialized) {
            ViewUtils.hide(vProgressbar)
            vProgressbar.progress = 0
        }
        // Any URL containing oauth_verifier ends the web flow and destroys the WebView. The token
        // exchange only follows when the URL starts with the callback prefix, compared ignoring
        // case; any other URL finishes as cancelled.
        if (url != null) {
            val p1 = Pattern.compile(".*oauth_verifier.*")
            val m1 = p1.matcher(url)
            if (m1.matches()) {
                if (this::vWebView.isInitialized) {
                    vWebView.destroy()
                }
                if (url.startsWith(
                                "twitterkit-CONSUMER_KEY://success", true)) {
                    // Passes the launching intent, the token, its secret and the oauth_verifier
                    // query value to perform(); that value is null if the parameter is absent.
                    perform().requestAccessToken(intent, requestToken.token, requestToken.tokenSecret,
                            Uri.parse(url).getQueryParameter("oauth_verifier"))
                } else {
                    finishCancelled()
                }
            }
        }
        // This check runs even after the verifier branch above. Any URL containing denied, or a
        // null URL, destroys the WebView and cancels. A URL with both markers goes through both
        // branches.
        val p1 = Pattern.compile(".*denied.*")
        if ((url != null && p1.matcher(url).matches()) || url == null) {
            if (this::vWebView.isInitialized) {
                vWebView.destroy()
            }
            finishCancelled()
        }
    }

    /**
     * Finish with Cancel result
     */
    override fun finishCancelled() {
        // The cancelled result always carries an empty Intent, unlike finishWithResult.
        setResult(Activity.RESULT_CANCELED, Intent())
        finishScreen()
    }

    /**
     * Show error
     */
    override fun showError() {
        // Replaces the loading layout, progress bar and WebView with the error layout, whose Retry
        // button restores the loading state.
        if (this::vLoading.isInitialized) {
            ViewUtils.hide(vLoading)
        }
        if (this::vProgressbar.isInitialized) {
            ViewUtils.hide(vProgressbar)
            vProgressbar.progress = 0
        }
        if (this::vWebView.isInitialized) {
            ViewUtils.hide(vWebView)
        }
        if (this::vError.isInitialized) {
            ViewUtils.show(vError)
        }
    }

    override fun onBackPressed() {
        if (!handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Handler when destroy
     */
    override fun onDestroy() {
        // Stops any page still loading before the activity is torn down.
        vWebView.stopLoading()
        super.onDestroy()
    }

    override fun finishWithResult(intent: Intent) {
        // Returns the intent supplied by the caller as the OK result.
        setResult(Activity.RESULT_OK, intent)
        finishScreen()
    }

    override fun updateProgress(progress: Int) {
        // Progress is only written while the bar is visible, so a hidden bar stays at 0 until
        // Retry shows it.
        if (this::vProgressbar.isInitialized && vProgressbar.visibility == View.VISIBLE) {
            vProgressbar.progress = progress
        }
        if (this::vWebView.isInitialized && this::vNext.isInitialized && this::vBack.isInitialized) {
            // The arrows are only updated at 100. Each is set to full alpha when that direction is
            // possible and dimmed to 0.4 when not; on the first page loaded, Back is dimmed.
            if (progress == 100) {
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
    }
}
