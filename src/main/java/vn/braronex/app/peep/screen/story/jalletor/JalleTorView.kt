/*
 * Declares what the branch cover screen must do: show and hide the cover, loading, retry, dialogs
 * and the chapter list; display a question and its choices; and open a chapter in the reader or as
 * a novel. Of the abstract members declared here, only getStory, checkAnswer and isSortAscending
 * return a value. Java callers reach the default arguments of openNovelChapter through the
 * mask-taking openChapter at the end.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.os.Parcelable
import app.jalletor.callbacks.JalleTorCallBack
import app.mvp.Presenter
import app.model.ChapterItem
import app.model.ReadMethod
import app.peep.mapper2.StoryMapper
import app.review.ReviewView
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * Screen contract for the branch cover. Implementers must also provide every member of
 * Presenter<JalleTorCallBack> and ReviewView.
 */
interface JalleTorView: Presenter<JalleTorCallBack>, ReviewView {

    /**
     * Omitting title gives null, and omitting the image gives
     * StoryMapper.defaultAnimationCoverImage, which is read at each call. An explicit null image
     * stays null rather than taking that default.
     */
    fun showCoverImage(title: String? = null, animationCoverImage: AnimationCoverImage? = StoryMapper.defaultAnimationCoverImage)

    fun getStory(): Story

    fun showStoryInfo(story: vn.braronex.app.peep.api.entity.Story)

    /**
     * The show and hide pairs hold no state here, so nothing prevents a second show or an
     * unmatched hide; callers must keep them paired.
     */
    fun showRetry()

    fun hideRetry()

    fun showLoading()

    fun hideLoading()

    fun setRefreshing(refreshing: Boolean)

    fun showCover()

    fun hideCover()

    fun showCoverDialog()

    fun showComments()

    fun hideComments()

    fun showJalleTor()

    fun hideCoverDialog()

    fun hideJalleTor()

    fun showSortDialog()

    fun hideSortDialog()

    fun showEmptyList()

    fun reloadChapters()

    fun openChapter(chapter: vn.braronex.app.peep.api.entity.DetailedChapter, readMethod: ReadMethod, isFromPopup: Boolean)

    /**
     * Through the bridge below, a mask of 12 gives text "" and isReadOnly false. A mask of 0
     * passes both values through, and a null text is still turned into "" by the elvis operator.
     */
    fun openNovelChapter(chapter: DetailedChapter, novelChapter: NovelChapter, text: String = "", isReadOnly: Boolean = false)

    fun scrollToChapter(position: Int)

    fun showRental(chapter: vn.braronex.app.peep.api.entity.DetailedChapter)

    fun showPaywall()

    fun showPreRead(chapter: vn.braronex.app.peep.api.entity.DetailedChapter)

    fun showNetworkError()

    /**
     * Takes a nullable chapter, unlike showRental and showPreRead, so implementations must handle
     * null.
     */
    fun showChapterDetail(chapter: vn.braronex.app.peep.api.entity.DetailedChapter?)

    fun showEmptyState()

    fun showQuestion(question: vn.braronex.app.peep.api.entity.Question?, text: String?)

    fun showChoice(choice: vn.braronex.app.peep.api.entity.Choice, index: Int, text: String)

    fun checkAnswer(question: vn.braronex.app.peep.api.entity.Question, choice: vn.braronex.app.peep.api.entity.Choice, checked: Boolean): Boolean

    fun clearChoices()

    fun finishScreen()

    fun hideNavigation()

    fun showToast(message: String)

    fun showResult(result: Any)

    /**
     * Both this error and the trackCoverView param are non-null here, though ChapterCoverView
     * accepts null for both.
     */
    fun showFailure(error: Any)

    fun showUnreadCount(unreadCount: Int)

    fun showTicketDialog(ticketCount: Int, btnLbl: String, showHeroImg: Boolean)

    fun showGiftTicket()

    fun trackCoverView(param: TrackingStoryCoverParam)

    fun showLikeCount()

    fun showStoryDetail(isFavourite: Boolean, isMyStory: Boolean, story: Story?, editorInfo: ArrayList<VariableDTO>?)

    fun showSearch()

    fun isSortAscending(): Boolean

    fun showMessage(message: String)

    fun bindStory(story: Story)

    /**
     * Both arguments are nullable, so a null list or chapter item reaches the implementation
     * unchanged.
     */
    fun showChapterList(chapters: List<ChapterListItem>?, chapterItem: ChapterItem?)

    fun hideProgress()

    fun showStory(story: Story)

    fun refreshList()

    fun updateChapter(chapter: DetailedChapter, updateUnreadStatus: Boolean)

    fun onBackPressed()

    /** The chapter was unlocked elsewhere (a purchase); it opens at [questionUuid]. */
    fun showChapterLock(chapter: DetailedChapter, novelChapter: NovelChapter, questionUuid: String)

    /**
     * Unlike showChapterLock, this takes only the chapter, with no novel chapter or question uuid.
     */
    fun showChapter(chapter: DetailedChapter)

    /** The reader's items, in the order story, chapter, novel chapter; any may be null. */
    fun refreshChapters(items: List<Parcelable?>)

    // OpenNovelChapter for Java callers, which reach it through DefaultImpls.openChapter with
    // the default-argument mask of a Kotlin call (4 text, 8 isReadOnly take "" and false)
    fun openChapter(chapter: DetailedChapter, novelChapter: NovelChapter, text: String?, isReadOnly: Boolean, mask: Int, marker: Any?) =
        openNovelChapter(chapter, novelChapter, if (mask and 4 != 0) "" else text ?: "", if (mask and 8 != 0) false else isReadOnly)
}
