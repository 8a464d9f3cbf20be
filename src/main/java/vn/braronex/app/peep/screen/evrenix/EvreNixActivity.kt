/*
 * Shows a web page in a main WebView and, when the page opens a new window, in a second popup
 * WebView in the same container. It switches which view is visible as pages load, fail or close.
 * Page events go from the WebView clients to the presenter, which calls back into view methods
 * such as setLoading, shouldOverrideUrl, showWebContent and openUrl. Shared flags steer the flow:
 * skipResumeReload stops onResume from reloading after an external app or permission dialog
 * returns, and handlingUrl drops URL requests that come within the medium animation time of the
 * last one. While the ringer is silent, music volume is held at 1, and the earlier level is put
 * back when the ringer leaves silent mode.
 */
package vn.braronex.app.peep.screen.evrenix

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import app.callbacks.ContentChangeWatcher
import app.imageload.ViewUtils
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger2
import app.peep.mapper.DateFormatter
import java.util.concurrent.TimeUnit
import app.util.AppUtils
import app.util.ViewClicks
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.RequestPermissionActivity
import vn.braronex.app.peep.receiver.RingerModeStateChangeReceiver
import evrenix.AuthorErrorHandler
import app.evrenix.GachaScreen
import evrenix.SettingsChangeListener
import evrenix.EvreNixChromeClient
import app.evrenix.EvreNixDownloadListener
import evrenix.EvreNixView

class EvreNixActivity : RequestPermissionActivity<EvreNixPresenter>(), EvreNixView {

    override fun getLayoutId() = R.layout.activity_web_gacha

    override fun injectDependencies() {
        inject(GachaScreen(this))
    }

    /**
     * Set in initWebView. correctRingerTone and onDestroy read it, so neither may run before
     * initWebView has run.
     */
    lateinit var audioManager: AudioManager

    override fun initWebView() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Watches every change under Settings.System, descendants included, and passes it to
        // SettingsChangeListener. The watcher is kept in settingsObserver so onDestroy can
        // unregister it and clear its Handler.
        val watcher = ContentChangeWatcher(this, SettingsChangeListener(this))
        settingsObserver = watcher
        // The Handler binds to the calling thread's Looper, so observer callbacks run there. It
        // must exist before the ChangeObserver that takes it is built.
        watcher.handler = Handler()
        val observer = ContentChangeWatcher.ChangeObserver(watcher.handler, watcher.context, watcher.listener)
        watcher.observer = observer
        watcher.context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        // Every ringer mode change runs correctRingerTone again. The receiver is kept so onDestroy
        // can restore the music volume and unregister it.
        ringerModeReceiver = RingerModeStateChangeReceiver { correctRingerTone() }
        registerReceiver(ringerModeReceiver, IntentFilter().apply { addAction(AudioManager.RINGER_MODE_CHANGED_ACTION) })
        vWebView.settings.javaScriptEnabled = true
        vWebView.settings.domStorageEnabled = true
        // With multiple-window support on, window.open in the page reaches onCreateWindow below
        // instead of loading in place.
        vWebView.settings.setSupportMultipleWindows(true)
        // The app suffix goes after the stock agent string, so the default agent stays at the
        // front.
        vWebView.settings.let { it.userAgentString = it.userAgentString + AppUtils.getUserAgentSuffix(this) }
        vWebView.setDownloadListener(EvreNixDownloadListener(this))
        vWebView.webChromeClient = object : WebChromeClient() {
            // The callback is stored until onActivityResult answers it for request 8888. Returning
            // true tells WebView the chooser is being handled, so the callback must be answered
            // exactly once, with a value or with null.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                fileChooserCallback = filePathCallback
                AppUtils.openFileChooser(this@EvreNixActivity)
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
                // Closing any window goes through closePopupWindow, which uses the main view's
                // visibility to decide whether to leave the screen or drop the popup.
                closePopupWindow()
            }

            // With a network, a full-size WebView is added to the container and handed back to the
            // page through the WebViewTransport. Without one, the error view is shown instead.
            // Both branches return true.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                if (DateFormatter.isNetworkAvailable(this@EvreNixActivity)) {
                    resultMsg?.let {
                        when (it.obj) {
                            is WebView.WebViewTransport -> {
                                ViewUtils.show(vLoading)
                                val newWebView = WebView(this@EvreNixActivity).apply {
                                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                }
                                popupWebView = newWebView
                                with(newWebView.settings) {
                                    javaScriptEnabled = true
                                    domStorageEnabled = true
                                    javaScriptCanOpenWindowsAutomatically = true
                                    setSupportMultipleWindows(true)
                                    userAgentString = userAgentString + AppUtils.getUserAgentSuffix(this@EvreNixActivity)
                                }
                                newWebView.webViewClient = android.webkit.WebViewClient()
                                newWebView.webChromeClient = EvreNixChromeClient(this@EvreNixActivity)
                                newWebView.webViewClient = AuthorErrorHandler(this@EvreNixActivity)
                                container.addView(newWebView)
                                // Both WebViews stay hidden behind the loading view until a later
                                // setLoading call shows one.
                                ViewUtils.hide(vWebView)
                                ViewUtils.hide(newWebView)
                                (it.obj as WebView.WebViewTransport).webView = newWebView
                                // Sending the message completes the window request, and WebView
                                // then loads the new window's content into newWebView.
                                resultMsg.sendToTarget()
                            }
                        }
                    }
                } else {
                    ViewUtils.hide(vLoading)
                    ViewUtils.show(vError)
                }
                return true
            }
        }
        vWebView.webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Every finished page, in either window, goes to presenter().setLoading(false).
                presenter().setLoading(false)
                Logger2.d("WebViewClient onPageFinished url: $url")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Both overloads pass the URL to the presenter: this one on older platforms, the
                // request form from LOLLIPOP on. A true result keeps WebView from loading the URL
                // itself.
                return presenter().shouldOverrideUrl(url = url)
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                return presenter().shouldOverrideUrl(url = request.url.toString())
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // If request is null, request?.url.toString() yields the text "null", because
                // Kotlin allows toString on a null receiver.
                presenter().showError(isPopup = false, failingUrl = request?.url.toString(), errorCode = error?.errorCode)
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                presenter().showError(isPopup = false, failingUrl = failingUrl, errorCode = errorCode)
            }
        }
        // Reload retries whichever view is showing. Closing from the error view ends the activity.
        ViewClicks.click(vReload) { refreshContent() }
        ViewClicks.click(vCloseError) { finish() }
    }

    override fun bindView() {
        presenter().attachView(this)
    }

    /**
     * Called from onCreate and onNewIntent. ACTION_VIEW intents go to handleViewIntent and all
     * others to handleOtherIntent. Either way, the "story" extra replaces story, which becomes
     * null when the extra is absent. A null intent changes nothing.
     */
    fun handleIntent(intent: Intent?) {
        intent?.let {
            if (it.action == Intent.ACTION_VIEW) {
                presenter().apply {
                    handleViewIntent(it)
                }
            } else {
                presenter().apply { handleOtherIntent(it) }
            }
            story = it.getParcelableExtra("story")
        }
    }

    override fun onRetry() = refreshContent()

    override fun setLoading(loading: Boolean) {
        // Hides the loading view. When loading is true it shows the popup if one exists, and
        // otherwise it shows the main view. The isInitialized checks let this run before the views
        // are bound.
        if (::vLoading.isInitialized) ViewUtils.hide(vLoading)
        if (loading) popupWebView?.let { ViewUtils.show(it) }
        else if (::vWebView.isInitialized) ViewUtils.show(vWebView)
    }

    override fun shouldOverrideUrl(isPopup: Boolean, url: String?): Boolean {
        // A call made while the flag is set returns true, so that URL is neither acted on nor
        // loaded by WebView.
        if (handlingUrl) return true
        handlingUrl = true
        // Ignore further URL handling until the animation delay has passed
        disposables.add(
            Observable.timer(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handlingUrl = false }
        )

        // A popup URL gets cookies and the token, then goes to AppUtils.openUrl. When that reports
        // success, skipResumeReload keeps onResume from reloading on return.
        if (isPopup) {
            AppUtils.setWebCookies(this, url)
            val openedUrl = AppUtils.appendTokenToUrl(this, url)
            if (AppUtils.openUrl(this, openedUrl)) skipResumeReload = true
        } else {
            // Cases are tried in order and the first match wins. mailto and tel go to system
            // intents. A URL holding one fixed host is the only case that returns false, so
            // WebView loads it. The next five cases test this activity's own intent, not url, and
            // load url in the main view. Anything else is opened outside, like a popup URL.
            when {
                url?.startsWith("mailto:") == true -> try {
                    // Failures, such as no app to handle the intent, are only printed, and the
                    // method still returns true.
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                url?.startsWith("tel:") == true -> try {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                url?.contains("skyflag.jp") == true -> {
                    return false
                }
                // For example, if the activity's "url" extra contains the terms path, every link
                // tapped there loads in place, whatever its host.
                intent?.getStringExtra("url").orEmpty().contains("service.example/statics/terms") -> {
                    AppUtils.setWebCookies(this, url)
                    loadUrlInView(url)
                }
                intent?.getStringExtra("url").orEmpty().contains("service.example/statics/subscription") -> {
                    AppUtils.setWebCookies(this, url)
                    loadUrlInView(url)
                }
                intent?.getStringExtra("url").orEmpty().contains("service.example/statics/settlement") -> {
                    AppUtils.setWebCookies(this, url)
                    loadUrlInView(url)
                }
                intent?.getStringExtra("url").orEmpty().contains("service.example/statics/transaction") -> {
                    AppUtils.setWebCookies(this, url)
                    loadUrlInView(url)
                }
                (intent?.getStringExtra("url") ?: intent?.data?.toString() ?: "").contains("offerwall") -> {
                    AppUtils.setWebCookies(this, url)
                    loadUrlInView(url)
                }
                else -> {
                    AppUtils.setWebCookies(this, url)
                    val openedUrl = AppUtils.appendTokenToUrl(this, url)
                    if (AppUtils.openUrl(this, openedUrl)) skipResumeReload = true
                }
            }
        }
        return true
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the file chooser opened for the web page
        if (requestCode == 8888) {
            // On success with a URI, the page gets a one-element array and the URI is kept in
            // pendingFileUri. Success without a URI, cancellation or any other result answers
            // null, so the page's file input can be used again. The callback is cleared on every
            // path so the next chooser starts fresh.
            if (fileChooserCallback != null && resultCode == Activity.RESULT_OK) {
                data?.data?.let { uri ->
                    pendingFileUri = uri
                    fileChooserCallback?.onReceiveValue(arrayOf(uri))
                } ?: fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            } else {
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    override fun onBackPressed() {
        // backToPreviousScreen decides first. The default back handling runs only when it returns
        // false.
        if (!backToPreviousScreen()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handles the launching intent after the base class setup. Later intents come through
        // onNewIntent.
        handleIntent(intent)
    }

    override fun onDestroy() {
        // Teardown order: stop loading, drop the settings observer and its pending messages,
        // restore music volume if the ringer is still silent, release the presenter, destroy the
        // WebView, and let the base class clean up last.
        vWebView.stopLoading()
        settingsObserver?.let { watcher ->
            watcher.observer?.let { watcher.context.contentResolver.unregisterContentObserver(it) }
            watcher.handler?.removeCallbacksAndMessages(null)
            watcher.handler = null
        }
        ringerModeReceiver?.let {
            // Puts back the level saved by correctRingerTone while the ringer is still silent at
            // teardown.
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedRingerVolume, 0)
            }
            unregisterReceiver(it)
        }
        presenter().release()
        vWebView.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Set before super, so the onResume that follows the permission dialog does not reload the
        // page.
        skipResumeReload = true
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each resume, including the first one after onCreate, reloads the visible view unless a skip
     * was requested. The flag is consumed here, so one request covers one resume only.
     */
    override fun onResume() {
        super.onResume()
        if (skipResumeReload) {
            skipResumeReload = false
        } else {
            refreshContent()
        }
    }

    /**
     * Cookies are set first in both branches. With blankUrl, the tokenised URL goes to the popup
     * if one exists. Otherwise it goes to the main view through loadUrlInView. The logged URL is
     * the tokenised one.
     */
    override fun openUrl(url: String, blankUrl: Boolean) {
        AppUtils.setWebCookies(this, url)
        Logger2.d(AppUtils.appendTokenToUrl(this, url))
        if (blankUrl) {
            if (DateFormatter.isNetworkAvailable(this)) {
                popupWebView?.loadUrl(AppUtils.appendTokenToUrl(this, url))
                popupWebView?.setBackgroundColor(Color.TRANSPARENT)
            } else {
                ViewUtils.hide(vLoading)
                ViewUtils.show(vError)
            }
        } else loadUrlInView(url)
    }

    /**
     * Shows the status layout with a success or failure icon and text, then hides it after 1000 ms
     * on success or 2000 ms on failure. The timer subscription is added to disposables.
     */
    override fun showSaveResult(success: Boolean) {
        if (success) {
            vImageStatus.setImageResource(R.drawable.ic_task_finish)
            vTextStatus.setText(R.string.save_image_success)
        } else {
            vImageStatus.setImageResource(R.drawable.ic_error)
            vTextStatus.setText(R.string.save_image_fail)
        }
        hideLoading()
        ViewUtils.show(vLayoutStatus)
        val delay = if (success) 1000L else 2000L
        disposables.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ViewUtils.hide(vLayoutStatus) }
        )
    }

    override fun startInitialLoad() {
        // Passes initialUrl as it stands, and it starts as an empty string, so it must be assigned
        // before this call to be useful.
        presenter().loadInitialUrl(initialUrl)
    }

    /**
     * If the main view is visible, reloads its current URL with the token added. Otherwise reloads
     * the popup. The reloading view is hidden until a later setLoading call shows it. Without a
     * network, the error view replaces the loading view.
     */
    fun refreshContent() {
        ViewUtils.show(vLoading)
        if (vWebView.visibility == View.VISIBLE) {
            if (DateFormatter.isNetworkAvailable(this)) {
                ViewUtils.hide(vWebView)
                vWebView.loadUrl(AppUtils.appendTokenToUrl(this, vWebView.url))
            } else {
                ViewUtils.hide(vLoading)
                ViewUtils.show(vError)
            }
        } else {
            if (DateFormatter.isNetworkAvailable(this)) {
                popupWebView?.let { ViewUtils.hide(it) }
                popupWebView?.loadUrl(AppUtils.appendTokenToUrl(this, popupWebView?.url))
            } else {
                ViewUtils.hide(vLoading)
                ViewUtils.show(vError)
            }
        }
    }

    override fun markSkipResume() {
        skipResumeReload = true
    }

    override fun showWebContent(isPopup: Boolean) {
        // Hides the loading view and either the popup or the main WebView, depending on isPopup,
        // then shows vError.
        if (::vLoading.isInitialized) ViewUtils.hide(vLoading)
        if (isPopup) popupWebView?.let { ViewUtils.hide(it) }
        else if (::vWebView.isInitialized) ViewUtils.hide(vWebView)
        if (::vError.isInitialized) ViewUtils.show(vError)
    }

    /**
     * In-place loads in the main view go through here, so the network is checked and the token
     * added before loading.
     */
    private fun loadUrlInView(url: String?) {
        if (DateFormatter.isNetworkAvailable(this)) {
            vWebView.loadUrl(AppUtils.appendTokenToUrl(this, url))
            vWebView.setBackgroundColor(Color.TRANSPARENT)
        } else {
            ViewUtils.hide(vLoading)
            ViewUtils.show(vError)
        }
    }

    private fun closePopupWindow() {
        // A visible main view means no popup is showing, so closing leaves the screen and returns
        // story as an OK result when there is one. Otherwise the popup is removed and nulled, and
        // the main view reloads its URL behind the loading view.
        if (vWebView.visibility == View.VISIBLE) {
            val returnIntent = Intent()
            story?.let {
                returnIntent.putExtra("story", it)
                setResult(Activity.RESULT_OK, returnIntent)
            }
            closeScreen()
        } else {
            container.removeView(popupWebView)
            vWebView.loadUrl(AppUtils.appendTokenToUrl(this, vWebView.url))
            ViewUtils.show(vLoading)
            popupWebView = null
        }
    }

    /**
     * Set by onShowFileChooser and cleared by onActivityResult, so at most one chooser request is
     * pending.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    private var pendingFileUri: Uri? = null

    private var ringerModeReceiver: RingerModeStateChangeReceiver? = null

    @BindView(R.id.v_web_view)
    lateinit var vWebView: WebView

    @BindView(R.id.v_error)
    lateinit var vError: LinearLayout

    @BindView(R.id.container)
    lateinit var container: RelativeLayout

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.v_close_error)
    lateinit var vCloseError: View

    @BindView(R.id.v_reload)
    lateinit var vReload: View

    @BindView(R.id.v_image_status)
    lateinit var vImageStatus: ImageView

    @BindView(R.id.v_text_status)
    lateinit var vTextStatus: TextView

    @BindView(R.id.v_layout_status)
    lateinit var vLayoutStatus: View

    /**
     * Non-null from onCreateWindow until closePopupWindow. refreshContent and closePopupWindow use
     * vWebView's visibility to tell which window is active.
     */
    private var popupWebView: WebView? = null

    private var settingsObserver: ContentChangeWatcher? = null

    @JvmField
    var story: Story? = null
    /**
     * Music level to restore. It holds the level from the first silent check until the ringer
     * leaves silent mode.
     */
    @JvmField var savedRingerVolume = DEFAULT_CODE
    /**
     * True between saving and restoring, so repeated silent broadcasts keep the first saved level.
     */
    private var musicVolumeSaved = false

    /** Set when the ringer was silent at the last check, so the check is made again. */
    @JvmField var retryPending = false

    /**
     * Example: music is at 7 when the ringer goes silent. 7 is saved and music drops to 1, and a
     * second silent broadcast keeps 7. When the ringer turns normal or vibrate, music returns to 7
     * and the flag clears. The flags argument is DEFAULT_CODE, 0, so no volume UI is shown.
     */
    fun correctRingerTone() {
        with(audioManager) {
            when (ringerMode) {
                AudioManager.RINGER_MODE_SILENT -> {
                    if (!musicVolumeSaved) savedRingerVolume = getStreamVolume(AudioManager.STREAM_MUSIC)
                    musicVolumeSaved = true
                    setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        1,
                        DEFAULT_CODE
                    )
                }
                else -> if (musicVolumeSaved) {
                    setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        savedRingerVolume,
                        DEFAULT_CODE
                    )
                    musicVolumeSaved = false
                }
            }
            Unit
        }
    }

    /**
     * Cleared by the timer that shouldOverrideUrl starts.
     */
    private var handlingUrl = false
    /**
     * Consumed by onResume. Set after a successful external open, a permission result or
     * markSkipResume.
     */
    private var skipResumeReload = false
    @JvmField
    var initialUrl: String = ""

    companion object {
        /**
         * Serves both as the starting savedRingerVolume and as the setStreamVolume flags value.
         */
        const val DEFAULT_CODE = 0
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0
    }

    // The error view as the reload callback reads it
    fun getErrorView(): View = vError

    // Members the Java callbacks call

    /** Set while a tap is being handled; cleared by the timer that follows it (DispatchCallback kind 3). */
    @JvmField
    var clickLocked = false
}
