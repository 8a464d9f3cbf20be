package cover

import app.jalletor.callbacks.JalleTorCallBack
import app.model.ChapterAccess
import app.model.VideoAdCount
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import java.util.Date

/**
 * The branch novel-game cover screen (JalleTorStoryNovelFragment) as its presenter drives it:
 * the story and its state buttons, the dialogs on top, and the screens it opens.
 */
interface BranchCoverView : JalleTorCallBack {

    fun setAskDialogFlag()

    fun showRemoveFavouriteDialog()

    fun showFavouriteSuccessDialog()

    fun showInfoDialog(title: String, content: String)

    fun showLoadingDialog()

    fun showAnimationCoverDialog(animationCoverId: String?, animationCover: AnimationCoverImage)

    fun showGiftDialog()

    fun showBonusDialog()

    fun showReviewDialog()

    fun showAdDialog(story: Story?, chapter: DetailedChapter, isFreeStory: Boolean, count: VideoAdCount, status: CM0YenStatus, access: ChapterAccess?)

    fun onVideoAdCount(count: VideoAdCount, status: CM0YenStatus)

    fun openChapterInReading(chapter: DetailedChapter?)

    fun openChapter(story: Story?, rangePage: Int, chapterUuid: String)

    fun openReadingChapter(story: Story?, chapter: DetailedChapter?, novelChapter: NovelChapter?, readMethod: String?)

    fun bindStory(story: Story, isMainMode: Boolean, isLoading: Boolean)

    fun stopGachaAnimation()

    fun closeGachaDialog()

    fun showGachaOverlay()

    fun sendContributionEmail(recipient: String)

    fun showSettingDialog()

    fun showChapterDialog(chapter: DetailedChapter, story: Story?)

    fun refreshAdDialog()

    fun onAdStatusChanged()

    fun onAdResult(results: ChapterAccess?)

    fun dismissAdDialogAndHideSort()

    fun onResumeReload()

    fun openVideoRewardForTag(tag: Int)

    fun hideCoverDialog()

    fun showGachaDialog(story: Story, isMainGacha: Boolean)

    fun openOfferwall()

    fun openBanner(banner: BannerStory)

    fun openPlayStoreRating()

    fun hideBanner()

    fun updateSoundTooltip(visible: Boolean)

    fun updateFavoriteTooltip(visible: Boolean)

    fun updateFavoriteButtons(story: Story)

    fun updateGiftTicket(story: Story)

    fun updateQuestView(story: Story)

    fun setRestoreInfoVisible(visible: Boolean)

    fun setReadButtonText(text: Int)

    fun setReadPremiumVisible(visible: Boolean)

    fun updateSoundButton(enabled: Boolean, isActive: Boolean)

    fun updateRestoreInfo(value: Int, nextDate: Date, warningScore: Int)

    fun openBannerWebView(banner: BannerStory, story: Story?)

    fun updateChargeAlertButton(isOn: Boolean)

    fun setSortPanelVisible(visible: Boolean)

    fun setSortPanelHeight(height: Boolean)

    fun openQuestActivity()

    fun openCoinsOut(story: Story?, chapter: DetailedChapter?, locationStore: String?, payment: Int?, placement: String?)

    fun openHistoriesFromCover(story: Story?)

    fun openStore(chapter: DetailedChapter?, locationStore: String?, placement: String?)

    fun openThumbnailList(storyUuid: String, storyId: Int)

    fun openBranchHistoriesForBalloon(storyToPlay: Int, story: Story)

    fun updateGroupVariables(master: ArrayList<GroupVariableMaster>)

    fun showPushRestoreOffDialog()

    fun onStoryRequested(story: Story)

    fun refreshStory(story: Story)

    fun showPushRestoreMessage(pushRestoreEnable: Boolean)
}
