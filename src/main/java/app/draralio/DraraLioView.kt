package app.draralio

import android.content.Intent
import android.graphics.Bitmap
import app.model.ReadMethod
import app.mvp.BaseView
import app.mvp.Presenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the branch chat finish screen (BranchReadingFinishActivity): the chapter that was
 * just read, the next chapter and its unlock, likes, sharing, reviews and the popups that follow
 * the chapter. Work it launches runs on the main thread.
 */
interface DraraLioView : Presenter<BranchReadingFinishView>, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    fun attachView(view: BaseView)

    fun setReadingFlag()

    fun setStory(story: Story?)

    fun setChapter(chapter: DetailedChapter?)

    /** Loads the chapter shown at the end; skipped while an interstitial is pending. */
    fun getData()

    fun loadChapterStatus()

    fun loadChapterList()

    fun loadReviewStatus()

    fun showInterstitialOrLoad(init: Boolean)

    fun setAdPending(adPending: Boolean)

    fun showPopupIfNeeded()

    fun resetPopupStep()

    fun onDialogShown()

    fun onDialogDismissed()

    fun showTitle()

    fun onQuestionSelected(question: Question)

    fun onNextChapter()

    fun onMoreTapped()

    fun onChapterDetail()

    fun onChapterAccessChanged(isPaid: Boolean)

    fun onReadComplete()

    fun onFinish()

    fun onClose()

    fun onBannerTapped()

    fun onStoryDetailTapped()

    fun showStoryInfo(story: Story)

    fun showAddFavouriteSuccess()

    fun isMylisted(): Boolean

    fun onMylistToggled()

    /** Takes the story out of the reader's list once the removal is confirmed. */
    fun onAction()

    fun reloadStory(story: Story)

    fun restartStory()

    fun isTwitterInstalled(): Boolean

    fun isInstagramInstalled(): Boolean

    fun isLineInstalled(): Boolean

    fun isFacebookInstalled(): Boolean

    fun showTwitterShare()

    fun shareViaTwitter(content: String)

    fun shareViaFacebook(content: String)

    fun shareViaInstagram()

    fun shareViaLine(content: String)

    fun handleTwitterOauth(intent: Intent?)

    fun shareImage(bitmap: Bitmap?, facebookId: String?, log: Boolean, shareUrl: String)

    fun onPointsUpdated(points: Int)

    fun requestVideoReward(withReward: Boolean)

    fun trackAdjustEvent(token: String)

    fun onConsumableChapterTapped(chapter: DetailedChapter, type: ReadMethod)

    fun onFreeChapterTapped(chapter: DetailedChapter)

    fun onChapterPaidTapped(chapter: DetailedChapter)

    fun onChapterUnlockTapped(chapter: DetailedChapter)

    fun requestChapterUnlock()

    fun onIncreaseLike()

    fun onLikeLimitReached()

    fun sendPendingLikes()

    fun submitFeedback(feedback: String)

    fun onReviewCheerTapped()

    fun onRateAppTapped()

    fun openReviewFeedback()

    fun maybeRequestReview()

    fun finishReview()

    fun launchReview()

    fun onReviewCompleted()

    fun onReviewCancelled()

    fun isReviewRequestAllowed(): Boolean
}
