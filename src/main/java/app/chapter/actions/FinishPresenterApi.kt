package app.chapter.actions

import android.content.Intent
import android.graphics.Bitmap
import app.model.ReadMethod
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the branch novel finish screen (BranchNovelReadingFinishActivity, D7): the next
 * chapter and its unlock, choices, likes and favourites, sharing, quests, gacha, reviews and the
 * ads around the screen. The members without a body are the ones NovelReadingPresenter implements;
 * the ones with a body below are the names the activity and its click, dialog and result handlers
 * call, each handed to the presenter's member that does it.
 */
interface FinishPresenterApi : Presenter<FinishScreen>, ReadingFinishPresenter {
    fun handleTwitterAccessToken(accessToken: Intent?)

    fun resumeTimer()

    fun setChapters(detailedChapter: DetailedChapter?, currentChapter: NovelChapter?)

    fun dismissDialog()

    fun loadChapter(chapterUuid: String)

    fun goNextChapter()

    fun onReadCompleteSelected()

    fun showAdvertisementOrData()

    fun showNextPopup()

    fun isFacebookInstalled(): Boolean

    fun showNextItem()

    fun continueReading(resetPrompt: Boolean)

    fun shareToTwitter()

    fun requestReviewIfNeeded()

    fun cancelPendingCallbacks()

    fun onCoinPurchaseTapped()

    fun checkBonusAvailability(toNextChapter: Boolean)

    fun onCtaTapped()

    fun checkStarsForChoice(question: Question, payment: Choice, transition: Boolean): Boolean

    fun shareToFacebook(message: String)

    fun disableAds()

    fun scheduleNextFlow()

    fun bindStory(story: Story?)

    fun onStoryLoaded(story: Story)

    fun shareToLine(message: String)

    fun selectQuestion(question: Question, questionUuid: String)

    fun purchaseChapter(chapter: DetailedChapter, transition: Boolean)

    fun answerQuestion(choice: Choice, transition: Int, questionUuid: String)

    fun onMenuTapped()

    fun onRewardVideoTapped(isShareUI: Boolean)

    fun isInstagramInstalled(): Boolean

    fun reloadStory(chapterToPurchase: Story)

    fun trackAdjustEvent(chapterUuid: String)

    fun onResumeCounted()

    fun getData()

    fun refreshStatus()

    fun onBannerTapped()

    fun loadQuestBonus()

    fun showInterstitialOrContinue(hasNetwork: Boolean)

    fun updateAdvertisement(ad: DetailAdvertisement?)

    fun reloadAccount()

    fun onEvent(c: Int, obj: Any?)

    fun loadRelated()

    fun updateUnlimitedState()

    fun openChapterByUuid(nextChapterUuid: String)

    fun openChapterDetail(chapter: DetailedChapter)

    fun skipQuest()

    fun unlockWithStars(chapter: DetailedChapter)

    fun increaseLike()

    fun showReadMethod(chapter: DetailedChapter, readMethod: ReadMethod)

    override fun onClose()

    fun shareAchievement(message: String)

    fun shareImage(theme: Bitmap?, advertiserName: String?, showInUnity: Boolean, initialQuestionUuid: String)

    fun loadStoryStatus()

    fun loadStoryDetail()

    fun openFeedback()

    fun loadUnlockStatus()

    fun onFavoriteTapped()

    fun isTwitterInstalled(): Boolean

    fun submitComment(comment: String?)

    fun isLineInstalled(): Boolean

    fun sendLikes()

    fun onGachaTapped()

    fun onImageTapped(storyImageId: Int)

    fun onReviewCheerTapped()

    fun onReviewTapped()

    fun isFavorite(): Boolean

    /** The screen attached, for the taps that only open something on it. */
    fun finishScreen(): FinishScreen?

    /** The story is taken off the favourites (the removal was confirmed). */
    fun onFinish()

    fun onReviewDeclined()

    // The activity's calls.

    /** The next quest of the panel; the quests themselves come from loadQuestBonus. */
    fun loadQuests() = showNextItem()

    /** The like limit was reached: the likes gathered so far are sent. */
    fun receiveFavoriteGift() = sendLikes()

    fun addFavorite() = increaseLike()

    fun setStory(story: Story?) = bindStory(story)

    fun setDetailAdvertisement(ad: DetailAdvertisement?) = updateAdvertisement(ad)

    fun isFavourite(): Boolean = isFavorite()

    fun setShowAds(isShowAds: Boolean) = showInterstitialOrContinue(isShowAds)

    fun loadRestoreInfo() = loadStoryStatus()

    fun refreshData() = reloadAccount()

    fun checkCoinEnoughForBuyStories() = refreshStatus()

    fun refreshMoney() = updateUnlimitedState()

    /** The screen is left for a while: the likes are sent. */
    fun onPause() = sendLikes()

    fun stopQuestTimer() = cancelPendingCallbacks()

    /** Back from another screen or a popup: the popup sequence goes on. */
    fun checkLocalNotificationWhenBackFromOtherScreen() = showNextPopup()

    fun onQuestClosed() = loadQuestBonus()

    /** The sound download ended: true when it was cancelled, false when it finished. */
    fun skipAdsWifi(cancelled: Boolean) = continueReading(cancelled)

    /** The Twitter login came back with its token. */
    fun onCoinSold(data: Intent?) = handleTwitterAccessToken(data)

    fun onGachaResult(story: Story?) {
        if (story != null) {
            onStoryLoaded(story)
        }
    }

    fun onAdsClosed() = showAdvertisementOrData()

    fun onChapterEndingCallBack(chapterUuid: String) = loadChapter(chapterUuid)

    /** Reading the chapter for free after the wait. */
    fun buyChapter(chapter: DetailedChapter) = openChapterDetail(chapter)

    /** A dialog covers the screen: the quest timer stops and keeps the time left. */
    fun pauseCountdown() = resumeTimer()

    fun selectChoice(choice: Choice, position: Int, questionId: String) = answerQuestion(choice, position, questionId)

    fun saveShareImage(bitmap: Bitmap?, fileName: String?, isBackground: Boolean, shareUrl: String) =
        shareImage(bitmap, fileName, isBackground, shareUrl)

    fun openOfferwall() = onCtaTapped()

    fun unlockByCoin(chapter: DetailedChapter) = unlockWithStars(chapter)

    fun unlockByReadMethod(chapter: DetailedChapter, readMethod: ReadMethod) = showReadMethod(chapter, readMethod)

    /** The paid video ([paid]) or the free one, which is the half-modal reward. */
    fun watchVideoAd(chapter: DetailedChapter, paid: Boolean) = onRewardVideoTapped(!paid)

    fun openStore(isSubscription: Boolean) = onCoinPurchaseTapped()

    fun onNovelPickItem(question: Question?, questionUuid: String?) {
        if (question != null) {
            selectQuestion(question, questionUuid ?: "")
        }
    }

    fun onReadChapter(chapterUuid: String) = openChapterByUuid(chapterUuid)

    // The rows of the share sheet.

    fun getCoinBalance(): Boolean = isLineInstalled()

    fun getPointBalance(): Boolean = isTwitterInstalled()

    fun getTicketBalance(): Boolean = isInstagramInstalled()

    fun getGiftOptions(): Boolean = isFacebookInstalled()

    fun checkChoiceAvailable(question: Question, choice: Choice, isPremium: Boolean): Boolean =
        checkStarsForChoice(question, choice, isPremium)

    fun trackEvent(token: String) = trackAdjustEvent(token)

    fun openStoreReview() = onReviewCheerTapped()

    fun onRatingFinished() = showNextPopup()

    fun postponeRating() = onReviewDeclined()

    fun reloadData() = getData()

    // The click, dialog and result handlers' calls.

    /** The download error was closed: reading goes on as after a cancelled download. */
    fun onShareDialogClosed(cancelled: Boolean) = continueReading(cancelled)

    fun openGachaPage() = onGachaTapped()

    /** The my-list icon. */
    fun onReadComplete() = onFavoriteTapped()

    fun onPositiveAction() = onFinish()

    fun onDialogDismissed() = showNextPopup()

    /** The next story of the series: it is loaded and its cover opens. */
    fun onStoryReady(story: Story) = reloadStory(story)

    fun loadFinishData() = getData()

    fun onFeedbackDialogOpen() = resumeTimer()

    override fun onReadAgainClick() {
        finishScreen()?.readAgain()
    }

    /** The info icons of the restore panel. */
    override fun onNextClick() {
        finishScreen()?.showInfoDialog()
    }

    override fun onNoticeClick(fromPanel: Boolean) {
        finishScreen()?.openQuestScreen()
    }

    override fun onFeedbackClick() {
        finishScreen()?.openQuestScreen()
    }

    /** The banner. */
    override fun retry() = onBannerTapped()

    /** The home button: back to the cover page. */
    override fun onShareClick() = onReadCompleteSelected()

    /** The author's image. */
    fun openStory(authorId: Int) = onImageTapped(authorId)

    /** The story picked on the finish screen. */
    fun loadStory(storyId: Int) = openStory(storyId)
}
