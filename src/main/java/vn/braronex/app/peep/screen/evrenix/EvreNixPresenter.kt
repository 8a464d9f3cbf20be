/*
 * Declares the operations the view hands to its presenter: routing intents, URL overrides, errors,
 * loading state, the first load and release.
 */
package vn.braronex.app.peep.screen.evrenix

import android.content.Intent
import app.mvp.Presenter
import evrenix.EvreNixView

interface EvreNixPresenter : Presenter<EvreNixView> {
     fun handleViewIntent(intent: Intent?)
     fun handleOtherIntent(intent: Intent?)
     fun shouldOverrideUrl(isPopup: Boolean = false, url: String?): Boolean
     fun showError(isPopup: Boolean, failingUrl: String?, errorCode: Int?)
     fun setLoading(loading: Boolean)
     fun loadInitialUrl(url: String)
     fun release()
}
