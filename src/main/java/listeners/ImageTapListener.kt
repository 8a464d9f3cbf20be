package listeners

import android.view.View
import vn.braronex.app.peep.api.entity.Story

/**
 * Tap on a cover of the cover pager: only the selected cover ([selectedStoryId]) reacts, handing
 * its image url to [onImageTap].
 */
class ImageTapListener(
    private val story: Story,
    private val selectedStoryId: Int,
    private val onImageTap: (String) -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (story.id == selectedStoryId) {
            onImageTap(story.coverUrl)
        }
    }
}
