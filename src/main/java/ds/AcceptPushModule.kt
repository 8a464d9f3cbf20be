/*
 * Both answers go through savePushSettings, which sends one request and closes the screen when it
 * completes.
 */
package ds

import android.content.Context
import app.AppContainer
import app.peep.mapper2.toPushSetting
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.util.AsyncRunner

/**
 * The push tutorial: the user's answer is saved as the push settings (PATCH me/push_settings) and
 * the screen closes.
 */
class AcceptPushModule(context: Context) : BasePresenter<AcceptPushView>(context), AcceptPushPresenter {

    val accountApi: AccountApi = AppContainer.accountApi()

    override fun attach(view: AcceptPushView) {
        attachView(view)
    }

    override fun acceptPush() {
        savePushSettings(true)
    }

    override fun declinePush() {
        savePushSettings(false)
    }

    fun savePushSettings(enabled: Boolean) {
        // The one answer sets all three push flags alike.
        disposables.add(AsyncRunner.subscribeBy(accountApi.updatePushSettings(enabled, enabled, enabled)) {
            // Settings in the reply are mapped and stored through setPurchaseResult; a reply
            // without settings stores nothing.
            it.onSuccess = { response -> response.settings?.let { settings -> accountApi.setPurchaseResult(settings.toPushSetting()) } }
            // No dismiss happens if the view has been detached.
            it.onComplete = { view?.dismiss() }
        })
    }
}
