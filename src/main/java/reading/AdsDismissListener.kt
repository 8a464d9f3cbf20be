package reading

import android.content.DialogInterface
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment

/**
 * Once the "video ended" notice is closed, the chapter is loaded again so reading goes on with
 * what the video unlocked.
 */
class AdsDismissListener(private val fragment: BaseReadingStoryFragment<*, *>) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.presenter.reloadChapter()
    }
}
