package listener

import android.content.DialogInterface
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * Once the unlock sheet of the branch novel finish screen closes, the screen's timers go on.
 */
class ChapterDismissListener(private val activity: BranchNovelReadingFinishActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.getPresenter().resumeTimer()
    }
}
