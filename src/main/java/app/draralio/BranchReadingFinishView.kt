package app.draralio

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.model.ChapterAccess
import app.model.VideoAdCount
import app.mvp.BaseView
import model.SelectionOptions
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/**
 * The screen shown when a branch story's chapter has been read to its end: the chapter list, the
 * ending and reward dialogs, sharing, and the ways on to the next chapter or story. The names are
 * the ones ReadingScreenPresenter and its result handlers call.
 */
interface BranchReadingFinishView : BaseView {
    fun showChapterList(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?)
    fun showChapterList(story: Story?, currentChapterId: Int, currentChapterUuid: String, chapters: ArrayList<ChapterListItem>?)
    fun selectChapter(chapterId: Int, chapterUuid: String)
    fun showStoryMarker(chapterId: Int, position: Int)
    fun showReadMarked()
    fun onChapterClicked(chapter: ChapterListItem)
    fun onChapterListClosed()
    fun shareMessage(message: String, isLine: Boolean)
    fun showShareText(text: String)
    fun shareImage(bitmap: Bitmap?, fileName: String?, isBackground: Boolean, shareUrl: String)
    fun updateRewardDialog(chapterAccess: ChapterAccess?)
    fun showChapterBusy()
    fun dismissDialog()
    fun showShareDialog(title: Int, message: Int, negative: Int, positive: Int, onClick: (() -> Unit)?)
    fun showChapterPurchase(chapter: DetailedChapter?, location: String?, option: String?)
    fun openAuthorInfo(authorId: Int)
    fun resetPopup()
    fun sendResetChapterResult(chapter: DetailedChapter?, question: Question)
    fun showChapterContent(story: Story?, chapter: DetailedChapter?)
    fun showChapterLocked(chapter: DetailedChapter)
    fun showStoryInfo(story: Story?)
    fun sendReplayResult()
    fun onRewardPlay()
    fun onRewardPrepare()
    fun showWaitDialogWithMessage(message: String?)
    fun onRewardWatched()
    fun onRewardDefault()
    fun onRewardClosed()
    fun onRewardTimeOut()
    fun onPlay()
    fun onPrepare()
    fun onClosed()
    fun onWatched()
    fun onDefault()
    fun onTimeOut()
    fun updateVideoAdCount(videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus)
    fun showBanner(url: String)
    fun hideBanner()
    fun showReferralCode(referralCode: String)
    fun sendContributionEmail(text: String?)
    fun showInstagramShare(backgroundUrl: String, imageUrl: String, shareUrl: String)
    fun shareToInstagram(into: String?, backgroundUri: Uri?, stickerUri: Uri?)
    fun showReviewPrompt()
    fun showNextChapterPrompt()
    fun showPopup(options: SelectionOptions?)
    fun hideFeedback()
    fun showMylistTimer()
    fun showSecondaryDialog(storyUuid: String?)
    fun onNetworkFailure()
    fun setBackgroundRes(iconRes: Int)
    fun setTopLabel(text: String?)
    fun setMyListIcon(isMyListed: Boolean)
    fun showBonus(title: String, content: String)
    fun showTwitterSuccessDialog()
    fun showEndingDialog(story: Story?, chapter: DetailedChapter, videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus, chapterAccess: ChapterAccess?)
    fun showPoints(points: Int)
    fun openOfferwall()
    fun openAdmobAds()
    fun openIntent(intent: Intent?)
    fun showVideoReward(tag: Int, isFinish: Boolean)
    fun openQuest()
    fun showChapterDetail(balloonId: Int, story: Story?)
    fun showStoryDetail(story: Story?)
    fun openCoinsOut(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?)
    fun showStarShortage(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?)
    fun showReviewCheer()
    fun openDownloadSound(chapter: DetailedChapter?)
    fun showCciBanner(bannerPlaceHolder: BannerReadStory, story: Story?)
    fun showBanner(placeHolder: BannerReadStory)
    fun openCoverPageReadComplete(story: Story?)
    fun showMoreMenu()
    fun onUserLoaded()
    fun showReadComplete()
    fun finishView()
    fun onClose()
    fun showAddFavouriteSuccess()
    fun bindNextStory(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?)
    fun bindChapterData(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?)

    // The result handlers' names.

    /** The read methods and currencies of the next chapter came in: the reward dialog shows them. */
    fun showReadMethodsAndCurrency(readMethods: ChapterAccess) = updateRewardDialog(readMethods)

    /** The feedback was sent: the review prompt follows. */
    fun showStoryDialog() = showReviewPrompt()

    // Members the Java callbacks call
    /** The loaded share text (or its fallback) is offered for sharing; [state] is the presenter's. */
    fun showText(text: String, state: Int) = showShareText(text)
}
