package app.chapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.AppContainer
import app.listener.ImageSaver
import app.model.UserProfile
import app.mvp.BasePresenter
import app.remote.api.AccountApi
import app.util.AppUtils
import app.util.addTo
import app.util.onIoThreadObserveMainThread
import reading.ChapterListScreen
import star.ProfileInfo
import reading.ReadingPresenter
import text.TextScreenView
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story

/**
 * Base presenter of the readers: the story read and the chapter on screen, the repositories and
 * reading settings, the story's components for the finish page, the reading position kept on the
 * server, state kept over a recreation, and the share images. It also shows a text with the
 * screen's state and opens the links found in it.
 */
abstract class TextPresenter<V : ChapterListScreen>(context: Context) : BasePresenter<V>(context), ReadingPresenter<V> {

    val storyApi = AppContainer.storyApi()

    val account: AccountApi = AppContainer.accountApi()

    val settings = ReaderSettings(account)

    /** What the screen is showing the text for; passed along with every text shown. */
    var state = 0

    /** Set while the reader is being (re)built; cleared once the view reports the restore. */
    @set:JvmName("assignLoading")
    var loading = false

    private var readStory: Story? = null
    private var readChapter: DetailedChapter? = null

    /** The story's components, which the finish page receives. */
    open val components: ArrayList<Component> = ArrayList()

    /** The chapters offered when the reader chooses where to go on. */
    val pendingChoices: ArrayList<ChapterListItem> = ArrayList()

    /** The music ids last queued, so the same music is not queued again. */
    var lastSoundIds: List<Int>? = null

    fun story(): Story = readStory!!

    fun chapter(): DetailedChapter = readChapter!!

    fun currentStory(): Story = story()

    fun currentChapter(): DetailedChapter = chapter()

    fun isStoryLoaded(): Boolean = readStory != null

    fun isChapterLoaded(): Boolean = readChapter != null

    fun hasStory(): Boolean = isStoryLoaded()

    fun hasChapter(): Boolean = isChapterLoaded()

    fun setStory(story: Story) {
        readStory = story
        settings.state = story.genre
    }

    /** Forgets the chapter of the story read before, when another story starts. */
    fun resetState() {
        readChapter = null
        pendingChoices.clear()
        lastSoundIds = null
    }

    /** The chapter shown from now on. */
    fun updateChapterState(chapter: DetailedChapter) {
        readChapter = chapter
    }

    open fun showChapter(chapter: DetailedChapter) {
        updateChapterState(chapter)
    }

    /** Shows [chapter] again when it is another chapter, or always when [force] is set. */
    open fun onChapterRefresh(force: Boolean, chapter: DetailedChapter) {
        if (force || !isChapterLoaded() || chapter.id != chapter().id) {
            showChapter(chapter)
        }
    }

    open fun openChapter(chapter: DetailedChapter) {
        showChapter(chapter)
    }

    override fun loadStory(story: Story) {
        setStory(story)
        storyApi.listStoryComponents(story)
            .onIoThreadObserveMainThread {
                components.clear()
                components.addAll(it)
            }
            .addTo(disposables)
    }

    override fun onChapterLoaded(chapter: DetailedChapter, hasToc: Boolean) {
        updateChapterState(chapter)
    }

    override fun notifyChapter(isFree: Boolean, chapter: DetailedChapter?) {
        if (chapter != null) {
            updateChapterState(chapter)
        }
    }

    override fun restoreState(state: Bundle?) {
        state?.getParcelable<Story>(KEY_STORY)?.let { setStory(it) }
        state?.getParcelable<DetailedChapter>(KEY_CHAPTER)?.let { updateChapterState(it) }
        loading = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        readStory?.let { outState.putParcelable(KEY_STORY, it) }
        readChapter?.let { outState.putParcelable(KEY_CHAPTER, it) }
    }

    /** Once both share images are saved, the Instagram story share starts with the story's link. */
    override fun saveBitmap(bitmap: Bitmap, fileName: String, isBackground: Boolean) {
        val saver = ImageSaver.instance ?: ImageSaver().also { ImageSaver.instance = it }
        saver.saveBitmap(bitmap, fileName, context, isBackground)
        if (saver.primaryUri != null && saver.secondaryUri != null) {
            view?.shareToInstagram(story().shareUrl, saver.primaryUri, saver.secondaryUri)
        }
    }

    override fun resetShareImages() {
        val saver = ImageSaver.instance ?: ImageSaver().also { ImageSaver.instance = it }
        saver.primaryUri = null
        saver.secondaryUri = null
    }

    override fun isLikeEnabled(): Boolean = AppUtils.isAppInstalled(context, "jp.naver.line.android")

    override fun isCommentEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.twitter.android")

    override fun isShareEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.instagram.android")

    override fun isFollowEnabled(): Boolean = AppUtils.isAppInstalled(context, "com.facebook.katana")

    /** Bus events reach the reader here. */
    override fun handleEvent(key: Int, data: Any?) {
        onEvent(key, data)
    }

    open fun onEvent(event: Int, data: Any?) {
    }

    open fun onDestroyView() {
        disposables.clear()
    }

    /** Keeps the chapter as the one last read. */
    fun saveReadOrder() {
        settings.setLastReadChapter(chapter().id)
    }

    /**
     * Keeps the reading position on the server: branch stories by uuid (chapter and balloon),
     * the others by id (chapter and balloons read).
     */
    fun saveProgress(chapterId: Int, chapterUuid: String, balloonId: Int?, progress: Int) {
        val story = story()
        account.saveProfile(story.id, story.uuid, chapterId, chapterUuid, balloonId ?: 0, progress, story.isBranch())
            .onIoThreadObserveMainThread { account.saveAccount(it) }
            .addTo(disposables)
    }

    /** The story's id, as the reader's analytics name it. */
    val Story.storyId: Int
        get() = id

    val DetailedChapter.chapterId: Int
        get() = id

    /** All stars the user can spend. */
    fun ProfileInfo.starBalance(): Int = totalStars()

    /** The auto tap tutorial of the reader is still to be shown. */
    fun AccountApi.isSubscribed(): Boolean = isSubscribed

    /** The user sees no ads: a subscriber (isAdMuted is the account's has_agreed_with_terms). */
    val UserProfile.isAdFree: Boolean
        get() = isTester

    /** Ads may be shown to this user. */
    fun isAdAvailable(): Boolean = settings.currentUser()?.isAdFree != true && settings.isAdEnabled()

    /** Opens [url] in the browser. */
    fun openTextUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun showContent(content: String) {
        (view as? TextScreenView)?.showText(content, state)
    }

    /** The reading settings, as the account repository keeps them. */
    class ReaderSettings(private val account: AccountApi) {

        /** Chapters start in auto tap ("autoPlay" chosen as the way of reading). */
        fun isAutoTapOnStart(): Boolean = account.isTutorialDone()

        fun isSoundEnabled(): Boolean = account.isAgeVerified()

        fun currentUser(): UserProfile? = account.getAccount()

        /** The ad within reading is to be shown. */
        fun isAdEnabled(): Boolean = account.isTrialActive()

        /** Showing all balloons at once asks first. */
        fun isReadAllConfirmEnabled(): Boolean = account.isPermissionGranted()

        fun setLastReadChapter(chapterId: Int) {
            account.setPage(chapterId)
        }

        /** The reader ticked "do not show again" on the show-all confirmation. */
        fun setAutoPlay(notShowAgain: Boolean) {
            account.setTutorialShown(!notShowAgain)
        }

        // Members the Java callbacks call

        /** The genre of the story being read: the item name an account update logs its spending under. */
        @JvmField
        var state: String? = null
    }

    companion object {
        const val KEY_STORY = "key_reading_story"
        const val KEY_CHAPTER = "key_reading_chapter"
    }
}
