package listener

import android.content.DialogInterface
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * Dismissal of the share sheet of the branch novel finish screen (kind 2). The sheet neither
 * pauses the screen nor belongs to the popup sequence, so its closing leaves the screen as it is.
 */
class ChapterDismissListener(private val activity: BranchNovelReadingFinishActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
