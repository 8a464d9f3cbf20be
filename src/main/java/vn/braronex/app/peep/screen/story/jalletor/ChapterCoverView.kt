package vn.braronex.app.peep.screen.story.jalletor

import android.os.Parcelable
import app.jalletor.callbacks.ReaderView
import app.model.ReadMethod
import app.mvp.Presenter
import app.peep.mapper2.StoryMapper
import app.review.ReviewView
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam

/**
 * Chapter-level counterpart of JalleTorView, parameterised on ReaderView. It adds title,
 * header, summary and chapter-list calls, and drops the question and choice calls.
 */
interface ChapterCoverView: Presenter<ReaderView>, ReviewView {

    /**
     * With no arguments this shows no title and StoryMapper.defaultAnimationCoverImage.
     */
    fun showCoverImage(title: String? = null, image: AnimationCoverImage? = StoryMapper.defaultAnimationCoverImage)

    fun getStory(): Story

    fun showTitle(title: String)

    fun showMessage(message: String)

    fun showRetry()

    fun hideRetry()

    fun showLoading()

    fun hideLoading()

    fun setRefreshing(refreshing: Boolean)

    fun showCover()

    fun hideCover()

    fun showCoverDialog()

    fun showChapterHeader(chapter: vn.braronex.app.peep.api.entity.DetailedChapter)

    fun showComments()

    fun hideComments()

    fun showJalleTor()

    fun hideCoverDialog()

    fun hideJalleTor()

    fun showSortDialog()

    fun hideSortDialog()

    fun showEmptyList()

    fun openChapter(chapter: vn.braronex.app.peep.api.entity.DetailedChapter, readMethod: ReadMethod, isFromPopup: Boolean)

    /**
     * Takes no NovelChapter, unlike JalleTorView.openNovelChapter. Text defaults to empty and
     * read-only to false.
     */
    fun openNovel(chapter: DetailedChapter, text: String = "", isReadOnly: Boolean = false)

    fun scrollToChapter(position: Int)

    fun showRental(chapter: DetailedChapter)

    fun showPreRead(chapter: DetailedChapter)

    fun showNetworkError()

    fun showChapterItems(items: List<ChapterListItem>?)

    fun showChapterSummary(chapter: vn.braronex.app.peep.api.entity.DetailedChapter)

    fun hideChapterList()

    fun refreshChapterList()

    fun showEmptyState()

    fun finishScreen()

    fun showResult(result: Any)

    fun showFailure(error: Any?)

    fun showTicketDialog(ticketCount: Int, btnLbl: String, showHeroImg: Boolean)

    fun showGiftTicket()

    fun trackCoverView(param: TrackingStoryCoverParam?)

    /**
     * editorInfo must be an ArrayList, not any List.
     */
    fun showStoryDetail(isFavourite: Boolean, isMyStory: Boolean, story: Story?, editorInfo: ArrayList<VariableDTO>?)

    fun showSearch()

    fun showStory(story: Story)

    fun bindStory(story: Story)

    fun onBackPressed()

    fun startCoverTimer()

    fun enableDeferredPopup()

    fun showChapterDetail(chapter: DetailedChapter?)

    fun showChapterList()

    fun reloadChapters()

    /** The retry of the cover (LambdaActionRunner kind 22): the chapters load again. */
    fun reload() = reloadChapters()

    fun selectReadMethod(chapter: DetailedChapter, readMethod: ReadMethod, fromButton: Boolean)

    fun showToast(eventToken: String)

    fun showStoryInfo(story: Story?)

    fun showFooter()

    fun showPaywall()

    fun showChapterInfo()

    fun shareStory()

    fun showLikeCount()

    fun showUnreadCount(requestId: Int)

    fun finishScreenCleanup()

    fun onCloseClicked()

    fun updateRewardState()

    fun loadStoryStatus()

    fun unlockNextChapter()

    fun purchaseChapter(chapter: DetailedChapter)

    fun syncStory()

    fun openChapterDetail(chapter: DetailedChapter, questionUuid: String, skipReader: Boolean)

    fun logCheerTapped()

    fun startReview()

    fun onDataReceived(data: Any?)

    fun openChapter(chapter: DetailedChapter, questionUuid: String, skipReader: Boolean)

    /** The chapter was unlocked elsewhere (a purchase); it opens now. */
    fun showChapterLock(chapter: DetailedChapter)

    fun showChapter(chapter: DetailedChapter)

    /** The reader's items, in the order story, chapter, novel chapter; any may be null. */
    fun refreshChapters(items: List<Parcelable?>)

    // OpenChapter for Java callers
    /**
     * openChapter with the default-argument mask of a Kotlin call: each argument whose bit is set
     * in [mask] (2 questionUuid, 4 skipReader) takes its default ("" and false).
     */
    fun `openChapter$default`(chapter: DetailedChapter, questionUuid: String?, skipReader: Boolean, mask: Int, marker: Any?) =
        openChapter(chapter, if (mask and 2 != 0) "" else questionUuid ?: "", if (mask and 4 != 0) false else skipReader)
}
