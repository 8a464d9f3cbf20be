package om

import app.evrenix.GachaScreen
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/** The gacha page's image was saved: the page says so, on the main thread. */
class AsyncSuccessLambda(private val context: AnkoAsyncContext<*>, private val screen: GachaScreen, kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (context as AnkoAsyncContext<Any?>).uiThread { screen.view?.showSaveResult(true) }
    }
}
