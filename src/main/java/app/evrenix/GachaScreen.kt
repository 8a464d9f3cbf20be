package app.evrenix

import android.content.Context
import android.content.Intent
import app.AppContainer
import app.account.BonusImageLambda
import app.callback2.ComebackCallback
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.util.AsyncRunner
import evrenix.EvreNixView
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import vn.braronex.app.peep.screen.evrenix.EvreNixPresenter

/**
 * Presenter of the gacha web page: opens the page named by the intent (a gacha link first
 * refreshes the account and signs the link with the reader's token), saves images the page hands
 * over as data URLs, and passes loading and errors on to the screen.
 */
class GachaScreen(context: Context) : BasePresenter<EvreNixView>(context), EvreNixPresenter {

    @JvmField val accountApi: AccountApi = AppContainer.accountApi()
    /** The page the screen was opened with. */
    private var pageUrl = ""

    /** A gacha link: the account is refreshed, then the link opens with the reader's token. */
    override fun handleViewIntent(intent: Intent?) {
        val link = intent?.data ?: return
        AsyncRunner.addTo(AsyncRunner.withResult(accountApi.fetchCurrentUser(), ComebackCallback(this, link, false, 1)), disposables)
    }

    override fun handleOtherIntent(intent: Intent?) {
        pageUrl = intent?.getStringExtra("url") ?: ""
        view?.startInitialLoad()
    }

    /** An image the page offers as a data URL is saved to the gallery; other links go to the screen. */
    override fun shouldOverrideUrl(isPopup: Boolean, url: String?): Boolean {
        if (url != null && url.startsWith("data:image")) {
            view?.showLoading()
            @Suppress("UNCHECKED_CAST")
            doAsync(null, BonusImageLambda(url, this, 2) as AnkoAsyncContext<GachaScreen>.() -> Unit)
            return true
        }
        return view?.shouldOverrideUrl(isPopup, url) ?: false
    }

    override fun showError(isPopup: Boolean, failingUrl: String?, errorCode: Int?) {
        view?.showWebContent(isPopup)
    }

    override fun setLoading(loading: Boolean) {
        view?.setLoading(loading)
    }

    override fun loadInitialUrl(url: String) {
        view?.openUrl(url.ifEmpty { pageUrl }, false)
    }

    override fun release() {
        detachView()
    }
}
