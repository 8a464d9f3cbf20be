/*
 * Declares what a presenter can ask of the branch cover screen. Every member returns Unit, so none
 * of these calls hands a value back to the caller. Every member is abstract except showChapter,
 * which only forwards to showChapterDialog with a non-null story. An implementing screen therefore
 * has to supply each of the other methods, including both sets of video callbacks at the end.
 */
package cover

import app.model.ChapterAccess
import app.model.ChapterFetchResult
import app.mvp.View2
import app.model.VideoAdCount
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import java.util.Date

/**
 * The branch novel-game cover screen (JalleTorStoryNovelFragment) as its presenter
 * (StoryCoverPresenter) drives it: the story and its state buttons, the dialogs on top, the
 * reward videos, and the screens it opens.
 */
interface BranchCoverView : View2 {

    fun setAskDialogFlag()

    fun showRemoveFavouriteDialog()

    fun showFavouriteSuccessDialog()

    fun showInfoDialog(title: String, content: String)

    fun showLoadingDialog()

    fun showAnimationCoverDialog(animationCoverId: String?, animationCover: AnimationCoverImage)

    fun showGiftDialog()

    fun showBonusDialog()

    fun showReviewDialog()

    /**
     * The story may be null but the chapter may not. count and status have the same types that
     * onVideoAdCount receives on their own, and access is nullable as in onAdResult.
     */
    fun showAdDialog(story: Story?, chapter: DetailedChapter, isFreeStory: Boolean, count: VideoAdCount, status: CM0YenStatus, access: ChapterAccess?)

    fun onVideoAdCount(count: VideoAdCount, status: CM0YenStatus)

    fun openChapterInReading(chapter: DetailedChapter?)

    /**
     * Unlike openChapterInReading and openReadingChapter, this names the chapter by its uuid
     * string plus a page number rather than by a DetailedChapter object.
     */
    fun openChapter(story: Story?, rangePage: Int, chapterUuid: String)

    fun openReadingChapter(story: Story?, chapter: DetailedChapter?, novelChapter: NovelChapter?, readMethod: String?)

    /**
     * Needs a non-null story, while most of the open methods here accept a null one.
     */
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

    /**
     * Every argument is nullable, so an implementation has to cope with a call that carries no
     * story, chapter, store location, payment or placement.
     */
    fun openCoinsOut(story: Story?, chapter: DetailedChapter?, locationStore: String?, payment: Int?, placement: String?)

    fun openHistoriesFromCover(story: Story?)

    fun openStore(chapter: DetailedChapter?, locationStore: String?, placement: String?)

    fun openThumbnailList(storyUuid: String, storyId: Int)

    fun openBranchHistoriesForBalloon(storyToPlay: Int, story: Story)

    /**
     * Declared with ArrayList, Kotlin's alias for java.util.ArrayList, rather than a read-only
     * List, so callers must pass that concrete mutable type.
     */
    fun updateGroupVariables(master: ArrayList<GroupVariableMaster>)

    fun showPushRestoreOffDialog()

    fun onStoryRequested(story: Story)

    fun refreshStory(story: Story)

    fun showPushRestoreMessage(pushRestoreEnable: Boolean)

    fun openGachaWeb(url: String, story: Story)

    fun close()

    fun hideRetry()

    fun onAccountUpgraded()

    /**
     * result is Any?, as are the arguments of shareStory and showRequestSent, so an implementation
     * has to check the value's type itself before using it.
     */
    fun onVariablesSaved(showResult: Boolean, story: Story, result: Any?)

    fun openComments(storyUuid: String, storyId: Int)

    fun openLink(url: String)

    fun setAdVisible(visible: Boolean)

    fun setChapterNumber(pushAvailable: Boolean)

    fun setTicketInfoVisible(visible: Boolean)

    fun setTimerText(text: String?)

    fun shareStory(link: Any?)

    fun showChapterBadge(result: ChapterFetchResult)

    fun showCoverAnimation()

    fun showFreeTab(isFree: Boolean)

    fun showProfileSettings(count: VideoAdCount)

    fun showRelatedContent(content: ChaptersUserRelatedContent)

    fun showRequestSent(result: Any?)

    /**
     * The bonus video and the plain video each report the same six events through separate
     * methods: timeout, prepared, played, closed, watched and failed. An implementation can
     * therefore tell the two players apart by which method is called, without a flag.
     */
    fun onBonusReceived(title: String, message: String)

    fun onBonusVideoTimeout()

    fun onBonusVideoPrepared()

    fun onBonusVideoPlayed()

    fun onBonusVideoClosed()

    fun onBonusVideoWatched()

    fun onBonusVideoFailed()

    fun onVideoTimeout()

    fun onVideoPrepared()

    fun onVideoPlayed()

    fun onVideoClosed()

    fun onVideoWatched()

    fun onVideoFailed()

    // The chapter that the reader may read by waiting ([showChapterDialog]).
    fun showChapter(chapter: DetailedChapter, story: Story) = showChapterDialog(chapter, story)
}
