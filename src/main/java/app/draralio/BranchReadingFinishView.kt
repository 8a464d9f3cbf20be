package app.draralio

import android.content.Intent
import android.net.Uri
import app.model.ChapterAccess
import app.model.VideoAdCount
import app.mvp.View2
import model.SelectionOptions
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/**
 * The screen shown when a branch story's chapter has been read to its end: the chapter list, the
 * ending and reward dialogs, sharing, and the ways on to the next chapter or story.
 */
interface BranchReadingFinishView : View2 {
    fun setupChapterList(story: Story?, currentChapterId: Int, currentChapterUuid: String, chapters: ArrayList<ChapterListItem>?)
    fun selectChapter(chapterId: Int, chapterUuid: String)
    fun onChapterListUpdated()
    fun onChapterClicked(chapter: ChapterListItem)
    fun onChapterListClosed()
    fun shareMessage(message: String, isLine: Boolean)
    fun updateRewardDialog(chapterAccess: ChapterAccess?)
    fun dismissRewardDialog()
    fun showChoiceDialog(title: Int, message: Int, negative: Int, positive: Int, onClick: (() -> Unit)?)
    fun openStore(chapter: DetailedChapter?, location: String?, option: String?)
    fun openAuthorInfo(authorId: Int)
    fun resetEndingState()
    fun sendResetChapterResult(chapter: DetailedChapter?, question: Question)
    fun sendReadAgainResult(story: Story?, chapter: DetailedChapter?)
    fun sendLoadBranchResult(story: Story?)
    fun sendReplayResult()
    fun resetRewardDialog()
    fun showRewardDialog()
    fun showWaitDialogWithMessage(message: String?)
    fun showEndingDialogAgain()
    fun dismissRewardAndShowDialog()
    fun hideLoadingOnly()
    fun hideRewardDialog()
    fun updateVideoAdCount(videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus)
    fun loadBannerImage(url: String)
    fun hideBanner()
    fun sendContributionEmail(text: String?)
    fun loadShareImages(backgroundUrl: String, imageUrl: String, shareUrl: String)
    fun shareToInstagram(into: String?, backgroundUri: Uri?, stickerUri: Uri?)
    fun showReviewDialog()
    fun showStoryDialog()
    fun showBannerDialog(options: SelectionOptions?)
    fun hideFeedback()
    fun showRemoveFavouriteDialog()
    fun showWaitDialog()
    fun showRetryDialog()
    fun setHomeIcon(iconRes: Int)
    fun setHomeText(text: String?)
    fun setMyListIcon(isMyListed: Boolean)
    fun showPendingDialog()
    fun showErrorOverlay()
    fun showSecondaryDialog(storyUuid: String?)
    fun showMessageDialog(title: String, content: String)
    fun showTwitterSuccessDialog()
    fun showEndingDialog(story: Story?, chapter: DetailedChapter, videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus, chapterAccess: ChapterAccess?)
    fun openOfferwall()
    fun openAdmobAds()
    fun startForResult(intent: Intent?)
    fun openVideoReward(tag: Int, isFinish: Boolean)
    fun openQuest()
    fun openBranchHistories(balloonId: Int, story: Story?)
    fun openBranchHistoriesForResult(story: Story?)
    fun openCoinsOut(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?)
    fun openStoreListing()
    fun openDownloadSound(chapter: DetailedChapter?)
    fun openBannerWebView(bannerPlaceHolder: BannerReadStory, story: Story?)
    fun openBannerUrl(placeHolder: BannerReadStory)
    fun openCoverPageReadComplete(story: Story?)
    fun markPendingRefresh()
    fun refreshIfPending()
    fun returnToCoverPage()
    fun onClose()
    fun showAddFavouriteSuccess()
    fun bindNextStory(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?)
    fun bindChapterData(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?)
}
