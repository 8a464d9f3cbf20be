/*
 * Brings every call a branch cover makes on its presenter into one type. It extends JalleTorView,
 * StoryCoverView and ReviewPresenter, so an implementation answers those calls as well as the
 * loading, timer, chapter-access, purchase, choice and tracking calls declared here. The interface
 * holds no state and sets no order of calls; both belong to the implementing class.
 */
package vn.braronex.app.peep.screen.story.jalletor

import app.model.ChapterItem
import app.model.ReadMethod
import app.review.ReviewPresenter
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * Presenter of the branch novel-game cover (JalleTorStoryNovelFragment), implemented by
 * StoryCoverPresenter. It takes the cover calls of JalleTorView and the review calls.
 */
interface JalleTorPresenter : JalleTorView, StoryCoverView, ReviewPresenter {

    fun start()

    fun loadCover()

    /**
     * The chapter may be null, so a caller can ask for the chapters without naming one.
     */
    fun loadChapters(chapter: DetailedChapter?)

    fun retryLoad()

    fun updateStory(story: Story)

    fun openReadingScreen()

    fun loadVideoAdCount()

    fun setVideoRewardTag(tag: Int)

    fun setWatchingVideoAd(watching: Boolean)

    fun onChapterSelected(chapter: DetailedChapter)

    fun shareReview()

    fun hideReviewDialog()

    fun onReviewCheerTapped()

    fun requestReviewLater()

    fun onChapterListLoaded(chapterList: List<ChapterListItem>, ticketInfo: ChapterItem?)

    /**
     * The timer is driven by three separate calls: start, stop and reset. Any rule on which may
     * follow which is kept by the implementation, not here.
     */
    fun startTimer()

    fun stopTimer()

    fun resetTimer()

    fun setRequestCode(code: Int)

    fun onCoverImageClicked(url: String?, image: AnimationCoverImage?)

    fun isAccountLocked(): Boolean

    fun showPremiumPopupIfNeeded()

    fun trackBonusIconAppeared()

    fun onStoryInfoClicked(story: Story)

    fun reload()

    fun updateTimerState()

    fun requestReviewIfNeeded()

    fun loadRelatedContent()

    fun onShareClicked()

    fun requestChapterAccess(chapter: DetailedChapter, isMail: Boolean)

    fun onBannerClicked()

    fun sendRequest()

    fun checkChapterUpdate(chapter: DetailedChapter)

    /**
     * A null chapter is accepted, so the current chapter can be cleared.
     */
    fun setCurrentChapter(chapter: DetailedChapter?)

    fun toggleTermsAccepted()

    fun onGachaClicked()

    fun refreshStory()

    fun loadProfileSettings()

    fun onQuestionSelected(question: Question, chapterUuid: String)

    fun selectChoice(choice: Choice, position: Int, questionUuid: String)

    /**
     * Returns an answer without acting; selectChoice is the call that acts on a choice.
     */
    fun canSelectChoice(question: Question, choice: Choice, fromList: Boolean): Boolean

    fun trackGetReward(isHalfModal: Boolean)

    /**
     * Takes an ArrayList rather than a List, so the implementation gets a list type it can change.
     */
    fun saveVariables(isNew: Boolean, showResult: Boolean, story: Story, list: ArrayList<VariableDTO>)

    fun trackAdjustEvent(token: String)

    fun loadChapterBadge()

    /**
     * The payload is Any?, so nothing is checked at compile time; the implementation has to test
     * and cast it according to type. The same holds for onStoryDetailLoaded and onCallback.
     */
    fun onEvent(type: Int, data: Any?)

    fun onTabSelected(position: Int)

    fun loadStory(story: Story)

    fun onMenuClicked()

    fun refresh()

    fun onStoryDetailLoaded(data: Any?)

    fun onPremiumPopupShown()

    fun onPurchaseClicked(chapter: DetailedChapter, readMethod: ReadMethod, fromButton: Boolean)

    fun onStartReadingClicked()

    /**
     * Returns a non-null Story, so the implementation must hold a story whenever this is called.
     */
    fun currentStory(): Story

    fun onScreenShown()

    fun openLink(url: String)

    fun onCloseClicked()

    fun loadChapter(chapterId: Int, chapterUuid: String, fromButton: Boolean)

    /**
     * The chapter may be null while the novel chapter may not; keepPosition and questionUuid
     * travel with them.
     */
    fun onNovelChapterLoaded(chapter: DetailedChapter?, novelChapter: NovelChapter, questionUuid: String, keepPosition: Boolean)

    fun onFreeTicketClicked()

    fun onCommentsClicked()

    fun onHelpClicked()

    fun purchaseChapter(chapter: DetailedChapter)

    fun onBranchClicked()

    fun trackScreen(param: TrackingStoryCoverParam)

    fun onReviewClicked()

    fun onStoryMenuClicked()

    fun onRewardVideoClicked()

    fun initStory(story: Story)

    fun onReviewCheerClicked()

    fun onAddToMyListClicked()

    fun onCallback(data: Any?)

    fun onReviewAccepted()
}
