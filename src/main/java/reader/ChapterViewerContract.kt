package reader

import androidx.lifecycle.Lifecycle
import app.chapter.ChapterPresenter
import reading.ReadingStoryPresenter
import app.autotap.AdDisplayMode
import app.balloon.BalloonType
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the chat-balloon reader (ReadingNormalStoryFragment): the balloons shown one by one
 * or all at once, auto tap, sounds, videos and choices, the banner and the in-reading interstitial.
 * Its sound button sees it as a ReadingStoryPresenter.
 */
interface ChapterViewerContract : ChapterPresenter<ResultHandler>, ReadingStoryPresenter {

    /** "normal" (a background per balloon) or the line mode. */
    val balloonMode: String

    val isAutoTapEnabled: Boolean

    /** Set for drafts: the chapter is read without sound downloads. */
    var audioMode: Boolean

    fun story(): Story

    fun getViewType(): String

    /** The view type, as the Java callbacks (CallbackDispatcher kind 2) name it. */
    fun getScreenType(): String = getViewType()

    fun isPremiumUser(): Boolean

    fun addLifecycleObserver(lifecycle: Lifecycle)

    fun removeLifecycleObserver(lifecycle: Lifecycle)

    fun onStoryLoaded(data: Any?)

    fun onStoryChanged(story: Story)

    fun showChapter(chapter: DetailedChapter)

    fun openChapter(chapter: DetailedChapter, isLast: Boolean)

    fun onChapterUpdated(chapter: DetailedChapter)

    fun onChapterRefresh(force: Boolean, chapter: DetailedChapter)

    fun onChapterDisplayed()

    fun onChapterLoaded()

    fun onResumeChapter()

    fun checkRecommendedStory()

    fun trackChapterView()

    fun setLoading(isLoading: Boolean)

    fun onTypingFinished(result: Any?)

    fun onDestroyView()

    // Balloons

    fun onBalloonSelected(balloonType: BalloonType, chapterId: Int, balloon: ChapterBalloon, balloonId: Int)

    fun onBalloonClicked(type: BalloonType, position: Int, balloon: ChapterBalloon)

    fun onBalloonItemClick(position: Int)

    fun onBalloonDetailRequested(balloon: ChapterBalloon)

    fun onBalloonAdvance(boxIndex: Int?)

    fun onBalloonNext(isEnding: Boolean, balloon: ChapterBalloon)

    fun onNextBalloonRequested()

    fun onImageClick(position: Int)

    fun isBalloonOpen(): Boolean

    fun showBalloonDialog()

    fun getBalloonOrder(position: Int): Int

    fun getBalloonTypeText(position: Int): String

    fun getBalloonBackgroundColor(position: Int): String

    fun getImageUrl(balloonId: Int): String

    fun isLastBalloonImage(): Boolean

    fun hasMixedSpeakers(): Boolean

    fun countSameSpeakerBalloons(): Int

    fun getSwitchingOffset(): Int

    fun updateImageBalloonFit(height: Int)

    fun saveReadPosition(boxIndex: Int?, isEnding: Boolean)

    fun reportProgress()

    // Choices and questions

    fun sendPendingChoices()

    fun showPendingChoices()

    fun showQuestion(withReward: Boolean, balloon: ChapterBalloon, shouldEnd: Boolean)

    fun onChoiceAnswered(position: Int, choice: Choice)

    fun onDialogDismissed()

    // Auto tap

    fun onAutoTapToggle()

    fun setAutoTapMode(action: AdDisplayMode)

    fun resumeAutoTap(action: AdDisplayMode)

    fun startAutoTap()

    fun pauseAutoTap()

    fun cancelAutoTap()

    fun resetAutoTap()

    fun releaseAutoTap()

    fun resumeAutoTapTimer()

    /** Reading goes on after a shown balloon: the auto tap timer runs again. */
    fun resumeReading() = resumeAutoTapTimer()

    fun isAutoTapRunning(): Boolean

    fun getAutoTapLabel(): String

    fun setAutoPlay(enabled: Boolean)

    fun isAutoPlayAllowed(): Boolean

    fun onPlayRequested()

    // Sounds and videos

    fun playBalloonMusic(position: Int, showNotificaton: Boolean)

    fun cleanUpSounds(cacheNext: Boolean)


    fun onVideoPlayed(videoUrl: String?)

    fun playPendingVideo()

    fun cancelVideoTimer()

    fun restoreFlag()

    // Banner and ads

    fun hasBannerId(): Boolean

    fun onBannerClick()

    fun cancelInterAdLoad()

    /** Shows the in-reading interstitial before the balloons at [balloonOffset] of [balloonListType]. */
    fun openInterAd(balloonListType: String, balloonOffset: Int, isUserPurchase: Boolean)

    fun setAdCountdownVisible(isVisible: Boolean)

    fun isDetailScreen(): Boolean

    fun onEvent(event: Int, data: Any?)

    // Members the Java callbacks call
    /** The reading settings the reader scrolls by (ReadingAdCallback kind 1): the balloon mode. */
    fun getReadingMode(): String = balloonMode

    /** How many trailing balloons the reader keeps in view: the run of the last speaker (or colour). */
    fun getCurrentIndex(): Int = countSameSpeakerBalloons()

    /** Outside normal mode, the furthest run kept in view: the balloons since the last switch (0 for none). */
    fun getMaxIndex(): Int = getSwitchingOffset()
}
