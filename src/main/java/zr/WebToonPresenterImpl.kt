package zr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.AppContainer
import app.listener.ImageSaver
import app.mvp.BasePresenter
import app.peep.callback.StoryResultLambda
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.addTo
import app.util.subscribeTo
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.quest.QuestActivity

/**
 * Presenter of the webtoon reader: loads a chapter (GET chapters/{id}), has the strip of its pages
 * built once its preview is in, appends the next chapter when the finish page hands it on, and
 * opens comments, quests and the share sheet.
 */
class WebToonPresenterImpl(context: Context) :
    BasePresenter<WebToonView>(context),
    WebToonPresenter,
    chapter.ChapterPresenter {

    private val stories = AppContainer.storyApi
    private var page = 0

    override var story: Story? = null
    override var currentChapter: DetailedChapter? = null
    private var nextChapter: DetailedChapter? = null

    override fun loadStory(story: Story) {
        this.story = story
    }

    override fun requestChapterList(chapter: DetailedChapter) {
        view?.showLoading()
        stories.getChapterDetailById(chapter.id)
            .subscribeTo { detail ->
                view?.hideLoading()
                currentChapter = detail
                page = 0
                view?.setChapterTitle(story?.title ?: "", detail.number)
                view?.setMaxProgress(detail.contents.size - 1)
                view?.resetChapter(detail)
            }
            .addTo(disposables)
    }

    override fun openChapter(chapter: DetailedChapter) {
        requestChapterList(chapter)
    }

    override fun reloadChapter() {
        currentChapter?.let { requestChapterList(it) }
    }

    /** Builds the strip of the chapter's pages (StoryResultLambda's webtoon branch). */
    override fun onChapterReady(chapter: DetailedChapter) {
        StoryResultLambda(view, chapter, WEBTOON_PAGES).invoke(null)
    }

    override fun onChapterLoaded(chapter: DetailedChapter, hasToc: Boolean) {
        currentChapter = chapter
    }

    override fun toPageNumber(position: Int): Int {
        val pageCount = currentChapter?.contents?.size ?: 0
        return position.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    /** Kept aside: the chapter read and its finish page stay until the finish page's next-chapter row hands it on. */
    override fun prefetchNextChapter() {
        val next = currentChapter?.next ?: return
        stories.getChapterDetailById(next.chapterId)
            .subscribeTo { detail -> nextChapter = detail }
            .addTo(disposables)
    }

    /**
     * The finish page's next-chapter row handed [chapter] on: the strip takes the prefetched chapter below the one read, else
     * (not prefetched, or prefetched while locked, without pages) loads it.
     */
    override fun showChapterDetail(chapter: DetailedChapter?) {
        chapter ?: return
        val next = nextChapter?.takeIf { it.id == chapter.id && it.contents.isNotEmpty() } ?: return requestChapterList(chapter)
        nextChapter = null
        currentChapter = next
        view?.setChapterTitle(story?.title ?: "", next.number)
        view?.setMaxProgress(next.contents.size - 1)
        view?.showNextChapter(next)
    }

    override fun onResume() {
        val shownStory = story ?: return
        val shownChapter = currentChapter ?: return
        AnalyticsHolder.logChapterView(shownStory, shownChapter)
    }

    override fun requestOpenComment() {
        currentChapter?.let { view?.openComment(it.id) }
    }

    override fun requestOpenQuest() {
        view?.startActivityFromIntent(Intent(context, QuestActivity::class.java))
    }

    override fun requestOpenShare() {
        view?.showShareDialog(story?.shareUrl)
    }

    override fun savePage(page: Int) {
        this.page = page
    }

    /** The host switched the reader to [chapter]; it becomes the chapter the finish page gets. */
    override fun notifyChapter(isFree: Boolean, chapter: DetailedChapter?) {
        if (chapter != null) {
            currentChapter = chapter
        }
    }

    override fun restoreState(state: Bundle?) {
        page = state?.getInt(KEY_PAGE, page) ?: page
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_PAGE, page)
    }

    override fun resetShareImages() {
        val saver = ImageSaver.instance ?: ImageSaver().also { ImageSaver.instance = it }
        saver.primaryUri = null
        saver.secondaryUri = null
    }

    /** Once both share images are saved, the Instagram story share starts with the story's link. */
    override fun saveBitmap(bitmap: Bitmap, fileName: String, isBackground: Boolean) {
        val saver = ImageSaver.instance ?: ImageSaver().also { ImageSaver.instance = it }
        saver.saveBitmap(bitmap, fileName, context, isBackground)
        if (saver.primaryUri != null && saver.secondaryUri != null) {
            view?.shareToInstagram(story?.shareUrl ?: "", saver.primaryUri, saver.secondaryUri)
        }
    }

    override fun isLikeEnabled(): Boolean = AppUtils.isAppInstalled(context, "jp.naver.line.android")

    override fun isCommentEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.twitter.android")

    override fun isShareEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.instagram.android")

    override fun isFollowEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.facebook.katana")

    companion object {
        const val KEY_PAGE = "key_webtoon_page"

        /** StoryResultLambda's webtoon branch is its default one. */
        const val WEBTOON_PAGES = -1
    }
}
