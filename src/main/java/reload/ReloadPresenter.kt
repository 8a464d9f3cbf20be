package reload

import android.content.Context
import app.mvp.BasePresenter

/**
 * A presenter whose failed request is offered to its view as a network error
 * (MessageResultHandler kind 2). While no view has shown it, [needsReload] stays set and the
 * request is made again when the screen comes back.
 */
abstract class ReloadPresenter<V : ReloadView>(context: Context) : BasePresenter<V>(context) {

    @JvmField
    var needsReload = false
}
