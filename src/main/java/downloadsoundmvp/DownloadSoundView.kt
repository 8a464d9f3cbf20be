package downloadsoundmvp

import app.mvp.View2

/**
 * Screen that downloads the sounds of a chapter before it is read.
 */
interface DownloadSoundView : View2 {
    /** Download progress from 0 to 100; at 100 the screen closes. */
    fun update(percent: Int)

    /** The download failed: the screen closes, handing [message] back. */
    fun finishWithError(message: String)
}
