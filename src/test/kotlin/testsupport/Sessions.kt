package testsupport

import app.AppContainer
import app.callbacks.AppSettings
import app.prefs.BaseSession
import appcontext.AppContextHolder

/**
 * The app's repositories are created once per test run (AppContainer) and each keeps the stored
 * session of the test that first used it: a test points them at its own stored session first.
 */
object Sessions {
    fun reset() {
        val field = BaseSession::class.java.getDeclaredField("settings\$delegate")
        field.isAccessible = true
        for (repo in listOf(AppContainer.accountApi(), AppContainer.storyApi(), AppContainer.questApi(), AppContainer.storeApi(), AppContainer.sessionApi())) {
            if (repo is BaseSession) field.set(repo, lazy { AppSettings(AppContextHolder.appContext) })
        }
    }
}
