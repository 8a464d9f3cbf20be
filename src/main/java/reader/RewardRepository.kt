package reader

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import app.AppContainer
import app.chapter.BaseChapterPresenter
import app.listener.ImageSaver
import app.util.AppUtils
import app.util.addTo
import app.util.subscribeTo
import java.util.ArrayList
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Presenter of the comic reader: loads the chapter to read (GET chapters/{id}) and the story's
 * components for the finish page, and keeps the page the reader is on.
 */
class RewardRepository(context: Context) :
    BaseChapterPresenter<ContentRepository>(context),
    Repositories,
    chapter.ChapterPresenter {

    private val stories = AppContainer.storyApi
    private var loadedStory: Story? = null
    private var loadedChapter: DetailedChapter? = null
    private var page = 0

    override val components: ArrayList<Component> = ArrayList()

    override val story: Story
        get() = loadedStory!!

    override val currentChapter: DetailedChapter
        get() = loadedChapter!!

    override fun loadStory(story: Story) {
        loadedStory = story
        stories.listStoryComponents(story)
            .subscribeTo {
                components.clear()
                components.addAll(it)
            }
            .addTo(disposables)
    }

    override fun openChapter(chapter: DetailedChapter) {
        view?.showLoading()
        stories.getChapterDetailById(chapter.id)
            .subscribeTo { detail ->
                view?.hideLoading()
                loadedChapter = detail
                page = 0
                view?.showChapterTitle(story.title, detail.number)
                view?.showComicChapter(detail, advertisement)
            }
            .addTo(disposables)
    }

    override fun requestChapterList(chapter: DetailedChapter) {
        openChapter(chapter)
    }

    /**
     * The finish page's next-chapter row handed [chapter] on: it opens in the reader. None (read
     * again) opens the chapter read over from its first page.
     */
    override fun showChapterDetail(chapter: DetailedChapter?) {
        chapter?.let { openChapter(it) } ?: reloadChapter()
    }

    override fun reloadChapter() {
        loadedChapter?.let { openChapter(it) }
    }

    /** A choice leads to the chapter it names. */
    override fun applyChoice(choice: Choice, nextChapterId: Int) {
        view?.showLoading()
        stories.getChapterDetailById(nextChapterId)
            .subscribeTo { openChapter(it) }
            .addTo(disposables)
    }

    override fun savePage(page: Int) {
        this.page = page
    }

    /** The host switched the reader to [chapter]; it becomes the chapter the finish page gets. */
    override fun notifyChapter(isFree: Boolean, chapter: DetailedChapter?) {
        if (chapter != null) {
            loadedChapter = chapter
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
            view?.shareToInstagram(story.shareUrl, saver.primaryUri, saver.secondaryUri)
        }
    }

    override fun isLikeEnabled(): Boolean = AppUtils.isAppInstalled(context, "jp.naver.line.android")

    override fun isCommentEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.twitter.android")

    override fun isShareEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.instagram.android")

    override fun isFollowEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.facebook.katana")

    companion object {
        const val KEY_PAGE = "key_comic_page"
    }
}
