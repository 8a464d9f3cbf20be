package lambda

import android.graphics.Bitmap
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * The sticker image of the Instagram share is loaded: it is kept and, once the background is in
 * too, both are saved for the share of [contentUrl].
 */
class ImageLoadedAction(
    private val activity: BranchNovelReadingFinishActivity,
    private val contentUrl: String?,
    private val kind: Int
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        activity.shareImage = bitmap
        activity.saveShareImages(contentUrl ?: "")
    }
}
