package readingfinish

import app.choice.view.ActionDialog
import vn.braronex.app.peep.screen.story.branchnovelreadingfinish.BranchNovelReadingFinishActivity

/**
 * The ways to unlock the next chapter offered after a branch novel chapter: the favourite gift,
 * coins, or a video ad. The share rows of the sheet are not offered here.
 */
class GiftDialogClickListener(
    private val activity: BranchNovelReadingFinishActivity,
    private val chapterUuid: String?
) : ActionDialog.Listener {

    override fun onActionClick() {
        activity.getPresenter().onFavoriteTapped()
    }

    override fun onFirstButtonClick() {
        activity.getPresenter().onCoinPurchaseTapped()
    }

    override fun onSecondButtonClick() {
        activity.getPresenter().onRewardVideoTapped(false)
    }

    override fun onInstagramClick() {}

    override fun onFacebookClick() {}

    override fun onOtherClick() {}
}
