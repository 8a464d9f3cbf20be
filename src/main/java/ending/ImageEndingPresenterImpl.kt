/*
 * Passes the "url" extra, possibly null, to showImage and turns a close into finishWithResult.
 */
package ending

import android.content.Context
import android.content.Intent
import app.mvp.BasePresenter

class ImageEndingPresenterImpl(context: Context) :
    BasePresenter<ImageEndingView>(context),
    ImageEndingPresenter {

    override fun initWithIntent(intent: Intent) {
        view?.showImage(intent.getStringExtra("url"))
    }

    override fun onClose() {
        // A detached view makes this a no-op.
        view?.finishWithResult()
    }
}
