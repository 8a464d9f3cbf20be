package callback

import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * A tap on the quest panel (no swipe) opens the quest screen.
 */
class SwipeAction(private val activity: BranchNovelReadingFinishActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.openQuestScreen()
    }
}
