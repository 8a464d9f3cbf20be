package ending

import app.mvp.View2

/**
 * The full-screen image shown when a branch story reaches an ending.
 */
interface ImageEndingView : View2 {
    fun showImage(imageUrl: String?)

    fun finishWithResult()
}
