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
 *
 * The members without a body are the activity's; the ones with a body below are the names
 * NovelReadingPresenter and its result callbacks call, each handed to the activity's member that
 * does it.
 */
interface FinishScreen : BaseView, NovelReadingView {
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

    // The presenter's calls.

    /** The popup sequence was reset: an open unlock sheet goes and the list is redrawn. */
    fun dismissPopup() = onSubscriptionRestored()

    /** Back to the story's cover page. */
    fun openStoryCover() = openCoverPage()

    fun showAdvertisement(chapterId: Int?, advertisement: DetailAdvertisement) = openRecommendScreen(chapterId, advertisement)

    fun showEventPopup(popup: SelectionOptions?) = showBannerPopup(popup)

    /** The last popup of the sequence is over: the loading view goes. */
    fun onPopupsFinished() = onLoadFinished()

    fun onQuestTimeUp() = animateHideQuestLayout()

    fun hideQuest() = hideQuestLayout()

    fun showQuest(quest: Quest) {
        updateBonusType(quest)
        showQuestLayout()
    }

    fun openNextChapter(story: Story?, chapter: DetailedChapter?, nextChapter: NovelChapter?) =
        sendUserReadChapterComplete(story, chapter, nextChapter)

    fun openTwitterShare(text: String) = showTwitterWithUrl(text, false)

    fun showReviewRequest() = showRatingDialog()

    fun startShareIntent(intent: Intent) = openIntentForResult(intent)

    fun openCoinPurchase() = openSubscriptionStore(null, null, null)

    /** The offerwall. */
    fun showCta() = openWebViewCustomTab()

    /** The next chapter is still waiting: the list moves to it. */
    fun showChapterNotice(chapter: NovelChapter?) {
        if (chapter != null) {
            showUnlockedChapter(chapter.id, chapter.uuid)
        }
    }

    fun showInsufficientStars(story: Story?, chapter: DetailedChapter?, location: String, coinsToFinish: Int, option: String) =
        openDailyHappyUrl(story, chapter, location, coinsToFinish, option)

    fun showCampaign(campaignId: Int, endDate: Date?, message: String?) = showRestoreHeader(endDate, 0)

    /** Another story was picked: the reader loads it. */
    fun showStory(story: Story) = loadBranchData(story)

    /** A purchase or unlock is under way: the unlock sheet goes. */
    fun lockButtons() = dismissUnlockDialog()

    fun showAnswerLoading() = addLoading()

    /** The share sheet. */
    fun openMenu() = openActionDialog(null)

    fun showRewardVideo(tag: Int, isSpecialScreen: Boolean) = openVideoReward(tag, isSpecialScreen)

    fun showEndingMessage(detail: ReachedEndingMessageDetail) = openEndingNovel(detail)

    fun bindChapters(story: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?) {
        showEndCard(story, currentChapter, nextChapter)
        updateChapter(story, currentChapter, nextChapter)
    }

    fun setTopButtonText(text: String) = updateGachaText(text)

    fun setTopButtonIcon(iconRes: Int) = updateHomeIcon(iconRes)

    fun openBannerCci(banner: BannerReadStory, story: Story?) = openBannerWebView(banner, story)

    fun openBanner(banner: BannerReadStory) = openBannerUrl(banner)

    fun showInterstitial() = openAdmobAds()

    fun setFavorite(isFavorite: Boolean) = updateFavourite(isFavorite)

    // The reward video (status 6) as it goes.

    fun onRewardTimeout() = showConnectionErrorDialogDefault()

    fun onRewardPrepare() = onVideoAdRewarded()

    fun onRewardPlay() = goToCoverPage()

    fun onRewardClose() = onUnlockFinished()

    fun onRewardWatched() = onTicketUsed()

    fun onRewardFailed() = onChapterUnlocked()

    // The bonus video (status 9) as it goes.

    fun onBonusVideoTimeout() = showConnectionErrorDialogDefault()

    fun onBonusVideoPrepare() = closeProgressReward()

    fun onBonusVideoPlay() = onLoadFinished()

    fun onBonusVideoClose() = onCoinPurchased()

    fun onBonusVideoWatched() = markPendingReload()

    fun onBonusGot(title: String, content: String) = showMessageProduct(title, content)

    fun onBonusVideoFailed() = onPointExchanged()

    /** The account turned unlimited: the screen reloads if a reload waits. */
    fun onUnlimitedActivated() = onReloadFinished()

    /** Hidden ads leave the bottom space in place of the banner. */
    fun setAdsVisible(visible: Boolean) {
        if (!visible) {
            showImageView()
        }
    }

    fun setRewardVisible(visible: Boolean) = setQuestIconEnabled(visible)

    fun openChapterPurchase(chapter: DetailedChapter, location: String, option: String) =
        openSubscriptionStore(chapter, location, option)

    fun showUnlimitedNotice() = showSubscriptionRestoreDialog()

    fun openFeedback(text: String) = sendHelpMessage(text)

    fun openFavoriteMenu() = observeDeleteFavorite()

    fun openGacha(url: String, story: Story?) = openGachaHome(url, story)

    /** The author's image was tapped. */
    fun showImage(authorId: Int) = openAuthorInfoActivity(authorId)

    fun openReviewCheer() = openGooglePlayRating()

    // The result callbacks' calls.

    fun updateAdRewardState(chapterAccess: ChapterAccess?) = updateChapterAccess(chapterAccess)

    fun setupQuestTouch(quests: List<Quest>) = showQuests(quests)

    fun setQuestBadgeVisible(visible: Boolean) = handleButtonQuestion(!visible)

    /** The next chapter (or none) is known: the end card and the next-chapter row show it. */
    fun showNextChapter(story: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?) =
        bindChapters(story, currentChapter, nextChapter)

    fun bindFinishData(story: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?) =
        updateChapter(story, currentChapter, nextChapter)

    /** The feedback was sent. */
    fun onActionSucceeded() = onRequestFail()

    override fun share(message: String, viaApp: Boolean) = showTwitterWithUrl(message, viaApp)

    fun onTaskFinished() = onLoadFinished()

    fun showInsufficientBalance(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?) =
        openDailyHappyUrl(story, chapter, location, coinsToFinish, option)

    fun showReadMethods(story: Story?, chapter: DetailedChapter, chapterItem: ChapterItem?, videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus, chapterAccess: ChapterAccess?) =
        onUnlockedChapterListSuccess(story, chapter, chapterItem, videoAdCount, cM0YenStatus, chapterAccess)

    /** The next chapter comes out at [releaseAt]: the header counts down to it. */
    fun showNextChapterCountdown(releaseAt: Date?, releaseInfo: String?) = showRestoreHeader(releaseAt, 0)

    fun shareToInstagram(backgroundUrl: String?, imageUrl: String?, contentUrl: String?) =
        prepareShareImages(backgroundUrl ?: "", imageUrl ?: "", contentUrl)

    fun onDownloadFailed() = showConnectionErrorDialogDefault()

    fun hideBanner() = showImageView()

    fun showBanner(url: String) = updateAdsUI(url)

    /** A moment after the feedback went: the premium notice. */
    fun onTimerFinished() = showSubscriptionRestoreDialog()

    fun showVideoAdStatus(videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus) = updateVideoAdCount(videoAdCount, cM0YenStatus)

    fun onChapterSelected(position: Int, chapterUuid: String) = showUnlockedChapter(position, chapterUuid)

    fun showAddFavouriteSuccess() = addFavoriteSuccess()

    /** The next chapter can be read by wait-free: the chapter dialog offers it. */
    fun showChapter(chapter: DetailedChapter, story: Story?) = buyChapter(chapter, story)

    /** Another story's cover page. */
    fun openStoryCover(story: Story?) = startStoryCover(story)

    fun onRequestCompleted() = onLoadFinished()

    /** A choice was made: the reader starts the chapter again from it. */
    fun showFinish(chapter: DetailedChapter?, novelChapter: NovelChapter?, questionId: String) =
        resetChapter(chapter, novelChapter, questionId)

    override fun onActionFailed() = onLoadFinished()

    override fun onActionDone() = onLoadFinished()

    override fun shareImage(contentUrl: String?, stickerUri: Uri?, backgroundUri: Uri?) =
        shareToInstagramStory(contentUrl, stickerUri, backgroundUri)

    /** The unlocked chapters, listed with the marker chapter selected. */
    fun showChapterList(story: Story, releaseTime: Long, chapterNumber: Int, chapterId: Int, chapters: ArrayList<ChapterListItem>) =
        initChapter(story, story.id.toLong(), chapterNumber, story.marker.chapterUuid, chapters)
}
