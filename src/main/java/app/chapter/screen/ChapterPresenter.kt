/*
 * Declares the presenter contract for the chapter screen, bound to a ChapterView: lifecycle hooks
 * from start to destroy, calls that push a chapter, story, title, error or loading state to it,
 * and user events for picking, unlocking and bookmarking chapters, advancing and turning pages.
 */
package app.chapter.screen

import app.model.ReadMethod
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

interface ChapterPresenter : Presenter<ChapterView> {
    fun onStart()
    fun onResume()
    fun onPause()
    fun refreshChapter()
    fun showChapter(chapter: DetailedChapter)
    fun showStory(story: Story, chapters: ArrayList<ChapterListItem>, pageIndex: Int, template: String, isBookmarked: Boolean, initialChapterId: Int?)
    fun showChapterTitle(newTitle: String?)
    fun showError(error: String?)
    fun setLoading(loading: Boolean)
    fun onChapterSelected(data: ChapterListItem)
    fun showUnlockDialog()
    fun currentChapter(): DetailedChapter?
    fun onDestroy()
    fun setBookmarked(isBookmarked: Boolean)
    fun onUnlockRequested(chapter: DetailedChapter, method: ReadMethod?)
    fun onNextChapter()
    fun onPageChanged(pageIndex: Int)
}
