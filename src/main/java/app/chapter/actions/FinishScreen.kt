package app.chapter.actions

import android.content.Intent
import android.net.Uri
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.VideoAdCount
import app.mvp.BaseView
import model.SelectionOptions
import java.util.Date
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.api.entity.Story

/**
 * The branch novel finish screen (BranchNovelReadingFinishActivity): the chapter list and the end
 * card, unlock and reward dialogs, quests, favourites, sharing and the screens it opens.
 */
interface FinishScreen : BaseView {
    fun onClose()

    fun initChapter(currentStage: Story?, storyId: Long, currentChapterId: Int, currentChapterUuid: String, chapters: ArrayList<ChapterListItem>?)

    fun observeDeleteFavorite()

    fun showUnlockedChapter(position: Int, chapterUuid: String)

    fun openAuthorInfoActivity(authorId: Int)

    fun openCoverPage()

    fun goToCoverPage()

    fun updateAdsUI(url: String)

    fun openConfigActivity(currentChapter: NovelChapter?)

    fun sendUserReadChapterComplete(currentStory: Story?, chapterApiMode: DetailedChapter?, detailNovelChapter: NovelChapter?)

    fun closeProgressReward()

    fun openIntentForResult(intent: Intent?)

    fun addLoading()

    fun openRecommendScreen(storyId: Int?, detailAdvertisement: DetailAdvertisement?)

    fun buyChapter(chapter: DetailedChapter, story: Story?)

    fun updateGachaText(gachaTopTitle: String?)

    fun resetChapter(chapter: DetailedChapter?, novelChapter: NovelChapter?, questionUuid: String)

    fun openQuestScreen()

    fun loadBranchData(story: Story?)

    fun showTwitterWithUrl(message: String, fromShare: Boolean)

    fun onRequestFail()

    fun shareToInstagramStory(contentUrl: String?, stickerUri: Uri?, backgroundUri: Uri?)

    fun showBannerPopup(bannerPopup: SelectionOptions?)

    fun openAdmobAds()

    fun prepareShareImages(backgroundUrl: String, imageUrl: String, contentUrl: String?)

    fun showSuccessFollowTwitterDialog()

    fun onUnlockedChapterListSuccess(story: Story?, chapter: DetailedChapter, chapterItem: ChapterItem?, videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus, chapterAccess: ChapterAccess?)

    fun animateHideQuestLayout()

    fun loadSuccessInfoRestore(coins: Int, restoreAt: Date?, bonusCoin: Int)

    fun openGooglePlayRating()

    fun updateChapter(story: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?)

    fun openWebViewCustomTab()

    fun showConnectionErrorDialogDefault()

    fun onReadChapter(chapter: ChapterListItem)

    fun updateBonusType(quest: Quest)

    fun openActionDialog(chapterUuid: String?)

    fun handleButtonQuestion(isDone: Boolean)

    fun dismissUnlockDialog()

    fun sendHelpMessage(content: String?)

    fun addFavoriteSuccess()

    fun showQuestLayout()

    fun showMessageProduct(title: String, content: String)

    fun showInfoDialog()

    fun updateChapterAccess(chapterAccess: ChapterAccess?)

    fun onSubscriptionRestored()

    fun openSubscriptionStore(chapter: DetailedChapter?, locationStore: String?, option: String?)

    fun removeLoading()

    fun updateVideoAdCount(videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus)

    fun hideQuestLayout()

    fun openVideoReward(tag: Int, isSpecialScreen: Boolean)

    fun readAgain()

    fun startStoryCover(currentStory: Story?)

    fun showQuests(quests: List<Quest>)

    fun showImageView()

    fun openEndingNovel(detail: ReachedEndingMessageDetail?)

    fun onVideoAdRewarded()

    fun openDailyHappyUrl(story: Story?, chapter: DetailedChapter?, locationStore: String?, coinsToFinish: Int, option: String?)

    fun onUnlockFinished()

    fun onConnectionError(message: String?)

    fun onCoinPurchased()

    fun showConfirmDialog(title: Int, message: Int, positiveText: Int, negativeText: Int, onConfirm: (() -> Unit)?)

    fun showRatingDialog()

    fun markPendingReload()

    fun updateHomeIcon(iconRes: Int)

    fun showRestoreHeader(restoreAt: Date?, bonusCoin: Int)

    fun hideRestoreHeader()

    fun onTicketUsed()

    fun openGachaHome(gachaTopUrl: String, currentStory: Story?)

    fun onLoadFinished()

    fun openBannerWebView(banner: BannerReadStory, story: Story?)

    fun updateFavourite(isFavourite: Boolean)

    fun onChapterUnlocked()

    fun showSubscriptionRestoreDialog()

    fun setQuestIconEnabled(enabled: Boolean)

    fun showEndCard(currentStage: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?)

    fun onReloadFinished()

    fun onPointExchanged()

    fun openBannerUrl(banner: BannerReadStory)

    fun onStoryLoaded()

    fun onChapterLoaded()

    fun onCoinUpdated()

    fun onSubscriptionUpdated()

    fun onShowSortEnable(isShow: Boolean)
}
