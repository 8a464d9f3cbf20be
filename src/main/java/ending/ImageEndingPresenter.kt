package ending

import android.content.Intent
import app.mvp.Presenter

interface ImageEndingPresenter : Presenter<ImageEndingView> {
    /** Reads the image address from the "url" extra and shows it. */
    fun initWithIntent(intent: Intent)

    fun onClose()

    // The name the Java click callback calls
    /** The screen's close tap. */
    fun handleClick() = onClose()
}
