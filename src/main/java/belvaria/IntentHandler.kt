package belvaria

import android.content.Intent
import app.mvp.Presenter

/**
 * A presenter that reacts to the extras of an incoming Intent.
 */
interface IntentHandler : Presenter<Any> {
    fun handleIntent(intent: Intent)
}
