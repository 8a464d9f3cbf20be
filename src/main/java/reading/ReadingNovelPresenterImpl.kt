package reading

import android.content.Context
import app.chapter.BaseChapterPresenter
import app.event.EventBusHolder
import app.event.EventMessage
import app.util.SoundCache
import app.util.addTo
import app.util.onIoThreadObserveMainThread
import java.io.File
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question

/**
 * Presenter of the illustrated-novel reader: the novel chapter read (its text and images come from
 * the cover), the music and sound effects of its balloons, the questions and choices met on the
 * way (PUT illust_novel_game/chapters/{uuid}/choices/{uuid}), the auto tap speed, the sound
 * download and the reading position.
 */
class ReadingNovelPresenterImpl(context: Context) : BaseChapterPresenter<ReadingNovelView>(context), ReadingNovelPresenter {

    private var novelChapter: NovelChapter? = null

    /** Index of the balloon on screen. */
    private var position = 0

    private var autoTapRunning = false

    private var settingOpen = false

    override fun setChapter(chapter: DetailedChapter, novelChapter: NovelChapter) {
        updateChapterState(chapter)
        setNovelChapter(novelChapter)
        view?.setPlayerControls(novelChapter.hasAudio, settings.isSoundEnabled())
        if (novelChapter.hasAudio && settings.isSoundEnabled() && !isSoundCached(novelChapter)) {
            view?.openDownloadSound(novelChapter)
        }
    }

    /** The novel chapter on screen, which the finish screen receives. */
    fun currentNovelChapter(): NovelChapter? = novelChapter

    override fun setNovelChapter(chapter: NovelChapter) {
        novelChapter = chapter
        lastSoundIds = null
    }

    override fun isSettingOpen(): Boolean = settingOpen

    override fun setSettingToggled(isSettingToggled: Boolean) {
        settingOpen = isSettingToggled
    }

    override fun resumeReading() {
        view?.refreshReadingActivity()
    }

    /** The balloon at [index] is on screen: its music is queued when it differs from the music playing. */
    override fun updatePosition(index: Int) {
        position = index
        val chapter = novelChapter ?: return
        val balloon = chapter.balloons.getOrNull(index) ?: return
        if (!settings.isSoundEnabled() || balloon.backgroundMusicIds.isEmpty() || balloon.backgroundMusicIds == lastSoundIds) {
            return
        }
        val paths = balloon.backgroundMusicIds.mapNotNull { id ->
            chapter.backgroundMusics.firstOrNull { it.id == id }?.url
        }.map { SoundCache.getSoundPath(context, chapter.id.toString(), it) }
        updateQueue(paths, true)
        lastSoundIds = balloon.backgroundMusicIds
    }

    /**
     * [balloon] was read to its end: a balloon with a question opens the question (text options)
     * or the choice (images), which hands the question balloon's id back with the pick (the reader
     * goes on after that balloon in the chapter the server answers); otherwise its sound effect
     * plays when sound is on.
     */
    override fun onBalloonSelected(isLocked: Boolean, balloon: ChapterNovelBalloon?, needRefresh: Boolean) {
        if (balloon == null) {
            return
        }
        val question = novelChapter?.questions?.firstOrNull { it.id == balloon.questionId }
        if (balloon.questionId.isNotEmpty() && question != null) {
            view?.showChoiceDialog(question.choicesType != "image", question, balloon.id,
                    question.status == UNLOCK_TYPE_UNREACHED, needRefresh)
            return
        }
        val effect = balloon.soundEffect
        if (effect != null && effect.url.isNotEmpty() && settings.isSoundEnabled() && hasChapter()) {
            playSound(effect.url, position, effect.loop)
        }
    }

    /** A balloon that must be bought first is opened by its position once bought; others at once. */
    override fun selectBalloon(balloonId: String?, numOpenBalloon: Int, isPaid: Boolean) {
        if (isPaid) {
            saveOpenedBalloon(numOpenBalloon)
        }
        selectBalloonIndex(numOpenBalloon)
    }

    override fun selectBalloonIndex(numOpenBalloon: Int) {
        view?.showChapter(novelChapter ?: return, numOpenBalloon)
    }

    /** Keeps how far the chapter was read, on the chapter and on the server. */
    override fun saveOpenedBalloon(numOpenBalloon: Int) {
        val chapter = novelChapter ?: return
        chapter.numOpenedBalloons = numOpenBalloon
        val balloonId = chapter.balloons.getOrNull(numOpenBalloon - 1)?.id
        saveProgress(chapter.id, chapter.uuid, balloonId, numOpenBalloon)
    }

    override fun canSelectChoice(question: Question, choice: Choice, isPaid: Boolean): Boolean =
            trySpendStars(question, choice, isPaid)

    /**
     * Sends the choice; the answer is the chapter as it goes on after it and the user with the
     * stars spent, which the reader and the other screens receive.
     */
    override fun selectChoice(choice: Choice, chapterPosition: Int) {
        val chapter = novelChapter ?: return
        view?.showLoading()
        storyApi.getRouteInfo(chapter.uuid, choice.id, 0)
            .onIoThreadObserveMainThread { response ->
                view?.hideLoading()
                account.saveAccount(response.user)
                val bus = EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it }
                bus.post(EventMessage(0, listOf(response.user, true)))
                setNovelChapter(response.novelChapter)
                view?.setNovelChapter(response.novelChapter)
                view?.showChapter(response.novelChapter, chapterPosition)
            }
            .addTo(disposables)
    }

    override fun applyChoice(choice: Choice, nextChapterId: Int) {
        selectChoice(choice, nextChapterId)
    }

    /**
     * Loads the novel chapter again: a branch story's by uuid, with its after-reading
     * advertisement (the recommendation the finish screen opens first), the others' by id.
     */
    override fun reloadChapter() {
        val chapter = novelChapter ?: return
        advertisement = null
        val request = if (isStoryLoaded() && story().isBranch()) {
            storyApi.getAdvertisement2(chapter.uuid).onIoThreadObserveMainThread { advertisement = it }.addTo(disposables)
            storyApi.getNovelChapterBySlug(chapter.uuid)
        } else {
            storyApi.getNovelChapterById(chapter.id)
        }
        request.onIoThreadObserveMainThread {
            setNovelChapter(it)
            view?.updateChapter(it)
        }.addTo(disposables)
    }

    /** The auto tap speed chosen while auto tap waits is kept for the next chapters. */
    override fun setSpeed(speed: String) {
        account.setEmail(speed)
        logAutoPlaySettings(speed)
    }

    override fun onAutoTapStarted(speed: String) {
        autoTapRunning = true
        sendAutoPlayEvent(speed)
    }

    override fun onAutoTapStopRequested() {
        autoTapRunning = false
        view?.stopAutoTap()
    }

    override fun onSoundClicked() {
        togglePlayback()
        view?.updateAllSoundIcons()
    }

    override fun isAutoPlayAllowed(): Boolean = novelChapter?.hasAudio == true && settings.isSoundEnabled()

    /** Sound was turned on: the chapter's music plays once its sounds are downloaded. */
    override fun onPlayRequested() {
        val chapter = novelChapter ?: return
        if (!chapter.hasAudio) {
            return
        }
        if (isSoundCached(chapter)) {
            lastSoundIds = null
            updatePosition(position)
        } else {
            view?.openDownloadSound(chapter)
        }
    }

    /** The chapter was read to its end (or left): the position is kept and the host goes on. */
    override fun finishReading(isCompleted: Boolean) {
        val chapter = novelChapter ?: return
        saveOpenedBalloon(if (isCompleted) chapter.balloons.size else position + 1)
        if (isCompleted) {
            stopAllSound()
            view?.onChapterEnd()
        }
    }

    /** The sounds were downloaded: the music of the balloon read plays if the reader is on screen. */
    override fun onLogReturned(position: Int, isReadingPage: Boolean) {
        this.position = position
        if (isReadingPage) {
            lastSoundIds = null
            updatePosition(position)
            view?.updateAllSoundIcons()
        }
    }

    override fun onLogClosed() {
        view?.refreshReadingActivity()
    }

    /** Back from the log at a balloon: auto tap goes on if it was running. */
    override fun onReturnedFromBalloon() {
        if (autoTapRunning) {
            view?.startAutoTap()
        }
    }

    /** The sound download failed or was cancelled: the reader goes on without sound. */
    override fun onActivityResultError() {
        stopPlayback()
    }

    private fun isSoundCached(chapter: NovelChapter): Boolean = chapter.soundResourceUrls.all {
        File(SoundCache.getSoundPath(context, chapter.id.toString(), it)).exists()
    }
}
