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
 * ads around the screen. The members are the ones NovelReadingPresenter implements.
 */
interface FinishPresenterApi : Presenter<FinishScreen> {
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

    fun onClose()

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
}
