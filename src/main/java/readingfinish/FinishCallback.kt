package readingfinish

import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * Kind 0: a share image could not be loaded, so the loading view goes. Kind 1: the quest panel
 * was swiped away, so it is hidden.
 */
class FinishCallback(private val activity: BranchNovelReadingFinishActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.removeLoading()
            else -> activity.animateHideQuestLayout()
        }
    }
}
