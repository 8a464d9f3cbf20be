package app.chapter.screen

import android.content.Context
import app.AppContainer
import app.model.ChapterItem
import app.model.ReadMethod
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.remote.api.StoryApi
import app.util.AsyncRunner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import model.RestoreStatus

/**
 * Presenter of the chapter list screen: shows a story's chapters, checks whether a picked chapter
 * can be read, unlocks it with the read method the reader chose and opens it in the reader.
 * The request results are handled by the handler classes beside it (ChapterLoadHandler,
 * StoryLoadHandler, StoryActionHandler, StoryResultConfigurer, ...).
 */
class ChapterListPresenter(context: Context) : BasePresenter<ChapterView>(context), ChapterPresenter {

    @JvmField val userRepository: AccountApi = AppContainer.accountApi()
    @JvmField val storyRepository: StoryApi = AppContainer.storyApi()

    lateinit var story: Story
    lateinit var chapterList: ArrayList<ChapterListItem>
    /** The chapter last loaded, and the one waiting to be opened once it may be read. */
    @JvmField var currentChapter: DetailedChapter? = null
    @JvmField var pendingChapter: DetailedChapter? = null
    /** The reader's progress in the story, when it was loaded. */
    @JvmField var rewardData: ChapterItem? = null
    /** The page (list position) the screen was opened at. */
    @JvmField var chapterIndex = 0
    /** The template the chapters are shown with. */
    @JvmField var keyword = ""
    /** Set for a second after a chapter is picked, so a double tap opens it once. */
    @JvmField var isLocked = false
    @JvmField var loading = false
    private var isBookmarked = false
    /** A draft preview (My Page's draft row, a draft's reader): its chapters are the drafts. */
    private var isDraft = false
    private var initialChapterId: Int? = null
    private var paused = false

    override fun showStory(
        story: Story,
        chapters: ArrayList<ChapterListItem>,
        pageIndex: Int,
        template: String,
        isBookmarked: Boolean,
        initialChapterId: Int?
    ) {
        // My Page's draft row hands an empty story and the draft story's id apart (initialChapterId).
        this.story = if (story.id == -1 && initialChapterId != null && initialChapterId != -1) story.copy(id = initialChapterId) else story
        chapterList = chapters
        chapterIndex = pageIndex
        keyword = template
        isDraft = isBookmarked
        this.initialChapterId = initialChapterId
        onStart()
    }

    /** Loads the reader's progress and the story's free-reading status, then shows the story. */
    override fun onStart() {
        view?.showLoading()
        val progress = app.result.ResultBuilder<ChapterItem>()
        progress.onSuccess = { rewardData = it }
        progress.onComplete = {
            AsyncRunner.addTo(AsyncRunner.withResult(storyRepository.getYenStatus(story.id), ChapterLoadHandler(this, 0)), disposables)
        }
        disposables.add(
            storyRepository.getReadingProgress(story.id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(progress)
        )
    }

    override fun onResume() {
        paused = false
    }

    override fun onPause() {
        paused = true
    }

    /** Loads the current chapter again, with what the reader may do with it now. */
    override fun refreshChapter() {
        val chapter = currentChapter ?: return
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.withResult(storyRepository.getChapterUnlock(chapter.id), StoryActionHandler(this, 0)), disposables)
    }

    /** The chapter dialog's read button: the chapter is checked and opened if it may be read. */
    override fun showChapter(chapter: DetailedChapter) {
        loadChapter(chapter.id)
    }

    /** Loads the current chapter and labels it with [newTitle]. */
    override fun showChapterTitle(newTitle: String?) {
        val chapter = currentChapter ?: return
        AsyncRunner.addTo(AsyncRunner.withResult(storyRepository.getDetailedChapterById(chapter.id), ChapterTagHandler(this, newTitle, 0)), disposables)
    }

    override fun showError(error: String?) {
        loading = false
        view?.hideLoading()
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** A chapter picked in the list. */
    override fun onChapterSelected(data: ChapterListItem) {
        if (isLocked || paused) return
        isLocked = true
        disposables.add(
            Observable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { StoryActionHandler(this, 5).invoke(it) }
        )
        loadChapter(data.id)
    }

    /**
     * A chapter that may be read now goes back to the screen that opened the list, which opens it
     * in the reader; a draft opens in the reader itself.
     */
    fun onChapterSelected(chapter: DetailedChapter) {
        view?.hideLoading()
        view?.updateReadState(chapter, isDraft, story)
    }

    /** Shows the details of [chapter] (the chapter waiting to be opened), if there is one. */
    fun handleChapterClick(chapter: DetailedChapter?) {
        if (chapter == null) return
        view?.showChapterDetail(chapter, story)
    }

    /** Asks how the waiting chapter may be read: free after waiting, or by one of the unlock options. */
    override fun showUnlockDialog() {
        val chapter = pendingChapter ?: currentChapter ?: return
        AsyncRunner.addTo(AsyncRunner.withResult(storyRepository.getChapterMeta(chapter.id), StoryResultConfigurer(this, 2)), disposables)
    }

    override fun currentChapter(): DetailedChapter? = currentChapter

    override fun onDestroy() {
        disposables.clear()
    }

    override fun setBookmarked(isBookmarked: Boolean) {
        this.isBookmarked = isBookmarked
    }

    /** Unlocks [chapter] by [method] (a video ad or another read method) and opens it. */
    override fun onUnlockRequested(chapter: DetailedChapter, method: ReadMethod?) {
        pendingChapter = chapter
        view?.showLoading()
        AsyncRunner.addTo(
            AsyncRunner.withResult(storyRepository.getChapterLock(chapter.id, method?.type == "video"), StoryResultConfigurer(this, 3)),
            disposables
        )
    }

    /** Opens the chapter after the current one in the list. */
    override fun onNextChapter() {
        val chapter = currentChapter ?: return
        val index = chapterList.indexOfFirst { it.id == chapter.id }
        if (index >= 0 && index + 1 < chapterList.size) {
            loadChapter(chapterList[index + 1].id)
        }
    }

    override fun onPageChanged(pageIndex: Int) {
        chapterIndex = pageIndex
    }

    /** Loads a chapter (a draft from draft/chapters); ChapterLoadHandler then opens it or first asks how to unlock it. */
    private fun loadChapter(chapterId: Int) {
        view?.showLoading()
        val chapter = if (isDraft) storyRepository.getChapterDetailByNumber(chapterId) else storyRepository.getChapterDetailById(chapterId)
        AsyncRunner.addTo(AsyncRunner.withResult(chapter, StoryLoadHandler(this, 2)), disposables)
    }

    // Members the Java callbacks call
    /** The restore state of the story, set when it is read (StoryActionHandler kind 13). */
    @JvmField
    var restoreStatus: RestoreStatus? = null
}
