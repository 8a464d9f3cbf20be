package reader

import android.content.Intent
import android.graphics.Bitmap
import app.model.ReadMethod
import app.mvp.Presenter
import app.review.ReviewPresenter
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.OtherTypeStories
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the chapter finish page (ReadingFinishActivity and its fragments), answered by
 * ReadingPresenter. The page's click handlers call it under their own names (onCloseClick,
 * openComments, ...); those map onto the presenter's steps here. As a review presenter it asks
 * and starts the review through its own review calls.
 */
interface ReadingFinishPresenter : Presenter<ReaderView> {

    // The finished chapter and what the page starts with

    fun setStory(story: Story?)

    fun setChapter(chapter: DetailedChapter?)

    fun setComponents(components: List<Component>?)

    fun setAdvertisement(value: DetailAdvertisement?)

    fun setInterstitialEnabled(enabled: Boolean)

    fun setRewardToken(rewardToken: Int)

    fun showInterstitialIfNeeded()

    fun showAdvertisement()

    fun getData()

    fun loadChapterData()

    fun loadAdsIfNeeded()

    fun reloadAccount()

    fun refreshUserContent()

    fun updateSkipButtonState()

    fun onEvent(type: Int, data: Any?)

    // Popups, quests and their countdown

    fun showPopupIfNeeded()

    fun resetPopupState()

    fun showNextQuest()

    fun startTimer()

    fun pauseCountdown()

    fun cancelTimers()

    fun onSkip()

    fun onQuestFinished(showNext: Boolean)

    fun onTutorialShown()

    // Going on: next chapter, read again, other stories

    fun goNextChapter()

    fun readNextChapter(resetFlag: Boolean)

    fun readAgain()

    fun openChapter(chapter: DetailedChapter)

    fun markChapterRead(isContentId: Boolean)

    fun checkStarsAndProceed()

    fun unlockWithAd()

    fun onPurchaseChapter(chapter: DetailedChapter, readMethod: ReadMethod)

    fun onRewardReceived(isReward: Boolean)

    fun onReadingFinished()

    fun onClose()

    fun onBackPressed()

    fun loadStory(story: Story, force: Boolean)

    fun loadSeriesPage(nextPageNumber: Int, num: Int)

    fun onGoNextSeries(story: Story)

    fun openStoryCover()

    fun openOtherStories(stories: OtherTypeStories?)

    fun onRecommendTapped(recommendStory: Story, position: Int, originalState: Int)

    fun onReadableStoryTapped(storyItem: Story, position: Int, isReadList: Boolean)

    fun onBannerTapped()

    fun openGacha()

    // Likes, my list, comments

    fun onIncreaseLike()

    fun sendLikes()

    fun onAddToMylist()

    fun isBookmarked(): Boolean

    fun openCommentList()

    fun openComment(chapterId: Int)

    fun postComment(text: String?)

    // Sharing

    fun handleTwitterAuth(intent: Intent?)

    fun isTwitterInstalled(): Boolean

    fun isLineInstalled(): Boolean

    fun isFacebookInstalled(): Boolean

    fun isInstagramInstalled(): Boolean

    fun shareReadingText()

    fun shareTwitter(content: String)

    fun shareFacebook(content: String)

    fun shareLine(content: String)

    fun shareInstagram()

    fun shareImage(bitmap: Bitmap?, shareMethod: String?, requireChapter: Boolean, shareUrl: String)

    fun trackUserEvent(token: String)

    // Reviews

    fun showReviewRequestIfAvailable()

    fun onReviewCheer()

    fun showReviewDialog()

    fun openReviewForm()

    fun requestReviewFlow()

    val isReviewAvailable: Boolean

    fun canRequestReview(): Boolean = isReviewAvailable

    fun requestReview() = requestReviewFlow()

    // The page's click handlers

    fun onCloseClick() = onClose()

    fun openComments() = openCommentList()

    fun onLikeClick() = onIncreaseLike()

    fun onShareClick() = shareReadingText()

    fun onReadAgainClick() = readAgain()

    fun onNextClick(fromButton: Boolean) = goNextChapter()

    fun resumeCountdown() = startTimer()

    /** Marks the story as a favourite: it goes on the reader's list. */
    fun markAsFavorite() = onAddToMylist()

    fun onRateClick() = onReviewCheer()

    fun handleReadComplete(showCover: Boolean) = onReadingFinished()

    // The names the finish page's Java click callbacks call.

    /** The chapter title was tapped: the story's cover opens. */
    fun openChapterDetail() = openStoryCover()

    /** The rating of the story ([storyId]) was asked for. */
    fun showStarRating(storyId: Int) = onReviewCheer()

    /** The comments' "more" row was tapped: the chapter's comment list opens. */
    fun onMoreClick() = openCommentList()

    // Members the Java callbacks call
    /** The follow button under the author: the app's Twitter account opens. */
    fun onFollowClick()
    /** The last related story of the finished one is the next of its series; none: nothing opens. */
    fun showRelatedStories(story: Story?) {
        if (story != null) onGoNextSeries(story)
    }
}
