package readingfinish

import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * Kind 0: the background share image could not be loaded, so the loading view goes. Kind 1: the
 * quest panel was let go without a swipe, so it is shown in place again.
 */
class FinishResultCallback(private val activity: BranchNovelReadingFinishActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> activity.removeLoading()
            else -> activity.showQuestLayout()
        }
    }
}
