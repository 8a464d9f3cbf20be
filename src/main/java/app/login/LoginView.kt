package app.login

import android.content.Intent
import app.mvp.View2

/** A login screen; a finished SNS login comes back as an intent with its token. */
interface LoginView : View2 {
    fun onLoginResult(intent: Intent)
}
