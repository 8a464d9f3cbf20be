/*
 * Presenter contract for handing an incoming Intent to a View2 screen.
 */
package belvaria

import android.content.Intent
import app.mvp.Presenter
import app.mvp.View2

interface IntentHandler : Presenter<View2> {
    fun handleIntent(intent: Intent)
}
