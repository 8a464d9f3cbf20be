package app.content

import android.content.Context
import app.AppContainer
import app.prefs.LocalPrefs
import app.remote.api.ServiceStatusApi
import io.reactivex.disposables.CompositeDisposable
import app.mvp.BasePresenter
import app.remote.api.AccountApi

/**
 * The account API is taken from AppContainer once, when the presenter is built.
 */
class ContentPresenter(context: Context) : BasePresenter<ContentView>(context) {
    val accountApi: AccountApi

    init {
        this.accountApi = AppContainer.accountApi()
    }

    /**
     * The reconnect button: the app starts again from the splash screen, which runs every check
     * of a start (and comes back here while the maintenance lasts).
     */
    fun getContent() {
        view?.resetHud()
        view?.getContent2()
    }

    // What the maintenance screen's retry click callback reads
    /** The service status (the maintenance check). */
    @JvmField
    val source: ServiceStatusApi = LocalPrefs()

    /** The presenter's subscriptions ([disposables]). */
    @JvmField
    val compositeDisposable: CompositeDisposable = disposables
}
