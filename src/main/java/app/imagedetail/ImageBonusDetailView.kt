package app.imagedetail

import app.mvp.View2

/**
 * Full-screen view of a story's bonus image.
 */
interface ImageBonusDetailView : View2 {
    /** The image was saved to the device ([saved]) or could not be. */
    fun showSaveStatus(saved: Boolean)
}
