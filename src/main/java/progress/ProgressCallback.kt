package progress

import app.mvp.View2

/**
 * View of the invitation code screen.
 */
interface ProgressCallback : View2 {

    fun showEmptyCodeError()

    fun showSuccess()
}
