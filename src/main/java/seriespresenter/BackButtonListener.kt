/*
 * Loads the chapters of one story, shows them in the chosen order and answers a chapter pick by
 * sending it back through the view. loadStory stores the story and the fetched chapters; setSort,
 * onBulkPurchaseClicked and the scroll position read that shared state. The list is kept as
 * fetched, and only its display order flips.
 */
package seriespresenter

import android.content.Context
import app.AppContainer
import app.mvp.BasePresenter
import app.remote.api.StoryApi
import app.model.ChapterFetchResult
import app.result.ResultBuilder
import vn.braronex.app.peep.api.dto.ChapterIdDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the chapter list of one story (stories/{id}/chapters). A picked chapter goes back
 * to the screen that opened the list; the list scrolls to the chapter being read.
 */
class BackButtonListener(context: Context) : BasePresenter<Repositories>(context), RewardRepository {

    private val storyApi: StoryApi = AppContainer.storyApi()

    /**
     * Set before the chapter request, so sorting and bulk purchase work while the chapters are
     * still loading.
     */
    private var story: Story? = null
    private var chapters: List<ChapterListItem> = emptyList()
    /** Oldest first until setSort turns it around. */
    private var ascending = true

    override fun loadStory(story: Story?, showBulkPurchase: Boolean) {
        if (story == null) return
        this.story = story
        view?.setupChapterList(story)
        // The count is 0 until the chapters arrive, when this is sent again with the real size.
        view?.showSeriesInfo(story.title, 0, story.coverUrl)
        view?.showBulkPurchase(showBulkPurchase)
        view?.showBulkInfo(story.bulkInfo)
        view?.showLoading()
        val callback = ResultBuilder<List<ChapterListItem>>()
        // The reading chapter is looked up in the order shown: with 10 chapters and the marker on
        // the third oldest, ascending gives row 2 and descending row 7; no match leaves the scroll
        // as it is.
        callback.onSuccess = { result ->
            chapters = result
            view?.showSeriesInfo(story.title, result.size, story.coverUrl)
            showChapters(story)
            view?.showContent()
            val reading = sorted().indexOfFirst { it.id == story.marker.chapterId }
            if (reading != -1) view?.scrollToChapter(reading)
        }
        callback.onError = { code, message ->
            // No connection (1) or a timeout (408) offers a retry.
            if (code == 1 || code == 408) {
                view?.isReady()
            } else {
                view?.showMessage(message)
            }
        }
        callback.onComplete = { view?.hideLoading() }
        disposables.add(
            storyApi.listChaptersByPeriod(story.id, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback)
        )
    }

    /**
     * Computed on each call; the stored chapters list itself is not reordered.
     */
    private fun sorted(): List<ChapterListItem> = if (ascending) chapters else chapters.reversed()

    private fun showChapters(story: Story) {
        view?.showChapters(story, sorted())
    }

    override fun setSort() {
        // The order toggles even before a story is loaded; the list is redrawn only once one is.
        ascending = !ascending
        story?.let { showChapters(it) }
    }

    override fun onBulkPurchaseClicked() {
        story?.let { view?.openBulkPurchase(it) }
    }

    override fun openChapter(position: Int, chapter: ChapterListItem) {
        // The position is not used; the chapter's id and uuid go back to the caller.
        view?.returnChapterResult(chapter.id, chapter.uuid)
    }

    /** A locked chapter rented for a video ad (POST me/video_ad_histories/rent_chapters): it goes back to be read. */
    override fun unlockChapter(chapter: ChapterListItem) {
        // No loading indicator is shown here; on success the chapter goes back just as an opened
        // one does.
        val callback = ResultBuilder<ChapterFetchResult>()
        callback.onSuccess = { view?.returnChapterResult(chapter.id, chapter.uuid) }
        callback.onError = { _, message -> view?.showMessage(message) }
        disposables.add(
            storyApi.unlockChapter(ChapterIdDTO(chapter.id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback)
        )
    }
}
