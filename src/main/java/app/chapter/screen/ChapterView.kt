/*
 * Defines what the chapter screen shows for its presenter, on top of BaseView and LoadingView2:
 * story and chapter details, the reader at a given page, unlock and purchase options with video-ad
 * and yen status, questions, progress, completion and bookmark state. A few default members accept
 * other call shapes and forward to the abstract ones, so implementers only supply the abstract
 * methods.
 */
package app.chapter.screen

import loading.LoadingView2
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.VideoAdCount
import app.mvp.BaseView
import app.mvp.View2
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

interface ChapterView : BaseView, LoadingView2 {
    fun showMessage(title: String, message: String)
    fun showPurchasePrompt()
    override fun showEmptyState()
    fun showRetry()
    fun hideRetry()
    /**
     * A default overload taking a List copies the chapters into a new ArrayList and forwards here.
     */
    fun showStoryInfo(story: Story, chapterId: Int, chapterUuid: String, chapters: ArrayList<ChapterListItem>, questionTimeoutMillis: Long)
    /**
     * The default openChapter forwards to this with the same chapter and story.
     */
    fun showChapterDetail(chapter: DetailedChapter?, story: Story?)
    /**
     * initialChapterId is a String? here, whereas ChapterPresenter.showStory takes it as Int?, so
     * a caller passing one to the other has to convert it.
     */
    fun showReader(story: Story?, chapter: DetailedChapter?, template: String?, pageIndex: Int, initialChapterId: String?)
    fun showUnlockOption(unlockCost: ChapterAccess?)
    fun showPriceStatus(vidCount: VideoAdCount, yenStatus: CM0YenStatus)
    fun showChapterNotes(chapter: DetailedChapter?, postscript: String?, noteFromAuthor: String?)
    fun updateReadState(chapter: DetailedChapter?, isSubscriber: Boolean?, story: Story?)
    fun showQuestions()
    fun hideQuestions()
    fun setItemEnabled(pageIndex: Int, shouldDisable: Boolean)
    fun showNextLabel(chapter: DetailedChapter?, nextTitle: String)
    fun showChapterHeader(chapter: DetailedChapter?)
    fun showDone()
    fun showPurchaseOptions(story: Story?, chapter: DetailedChapter, chapterItem: ChapterItem?, vidCount: VideoAdCount, yenStatus: CM0YenStatus, unlockCost: ChapterAccess?)
    fun showProgress()
    fun hideProgress()
    fun scrollToTop()
    fun onHidden()
    fun onShown()
    fun showCompleted()
    fun hideCompleted()
    fun showBookmarkButton()
    fun hideBookmarkButton()

    /** Closes the read-method dialog, if one is open. */
    fun showEmptyState3()

    /** Redraws the chapter list after a change made in a dialog. */
    fun resetAdapters()

    // ShowStoryInfo for callers that hold the chapters as a List
    fun showStoryInfo(story: Story, chapterId: Int, chapterUuid: String, chapters: List<ChapterListItem>, questionTimeoutMillis: Long) =
        showStoryInfo(story, chapterId, chapterUuid, ArrayList(chapters), questionTimeoutMillis)

    // Members the Java callbacks call
    /** Opens [chapter] of [story] once the story's restore state is known. */
    fun openChapter(chapter: DetailedChapter, story: Story) = showChapterDetail(chapter, story)
}
