/*
 * Drives a chapter reader that reveals a chapter's balloons one at a time and keeps the revealed
 * ones in `balloons`, a prefix of chapter().balloons. showChapter seeds that prefix from the saved
 * read count, onBalloonAdvance and showNextBalloon append the next balloon (some after a timer),
 * and finishChapter runs once every balloon is shown. The `transitioning` flag blocks taps while a
 * delay or the chapter end is pending. Auto tap goes through autoTapController, whose
 * pendingAction records which dialog, video or ad interrupted it. Network and timer work runs on
 * RxJava; each subscription is added to `disposables`, and results come back through handler
 * objects built from this presenter and a number.
 */
package app.peep.reader

import app.remote.api.AccountApi
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.ads.AdCountdown
import app.autotap.AdDisplayMode
import app.balloon.BalloonType
import app.chapter.BaseChapterPresenter
import appcontext.AppContextHolder
import readingads.ReadingInterstitialAds
import app.observer.CallbackObserver
import app.prefs.ForwardingConsumer
import app.lambda.ChapterClickAction
import app.sound.SoundEffectAction
import app.text.date
import app.util.AnalyticsHolder
import app.util.SoundCache
import app.util.addTo
import app.util.onIoThreadObserveMainThread
import app.video.VideoBalloonAction
import java.io.File
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ChapterBalloon
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryCharacter
import vn.braronex.app.peep.screen.story.autotap.NormalAutoTapController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import app.callback2.ChoiceResultLambda
import reader.ChapterViewerContract
import reader.ResultHandler

/**
 * Every call on the view uses `view?.`, so a call made while no view is attached does nothing;
 * attachView is where the view and the auto tap controller's view get set.
 */
class ChapterViewerPresenter(context: Context) : BaseChapterPresenter<ResultHandler>(context), ChapterViewerContract {

    /**
     * Set by finishChapter and startInputDelay and cleared by openChapter and showChapter; while
     * it is true, finishChapter, showQuestion and the tap handlers return at once.
     */
    @JvmField
    var transitioning = false
    /**
     * Set by onTypingFinished before it shows the chapter again; while it is true, showChapter
     * reveals only the first balloon. openChapter and onStoryLoaded clear it.
     */
    var chapterChanging = false
    /**
     * Selects listChaptersOfStory instead of listChapters when the chapter list is fetched, and
     * makes finishChapter call finishAudioChapter instead of showing the chapter end.
     */
    override var audioMode = false
    /**
     * Copied from showQuestion's shouldEnd; when true, reloadChapter2 drops every revealed balloon
     * after the answered one.
     */
    var removeOnAnswer = false
    /**
     * Set by showBalloonDialog once all balloons are revealed and cleared by showChapter. While
     * true, balloon music is not changed, onNextBalloonRequested and updateImageBalloonFit return
     * early, and saveReadPosition takes the view's last visible position as the progress.
     */
    var balloonOpened = false
    /**
     * Built in showChapter from the revealed and total balloon counts; appendBalloon advances it
     * and onBalloonAdvance shows the interstitial once it reports finished.
     */
    var adCountdown: AdCountdown? = null
    /**
     * reloadChapter2 uses this chapter after an answer; when it is null, a copy of the current
     * chapter is used instead.
     */
    @JvmField
    var cachedChapter: DetailedChapter? = null
    /**
     * The balloon the latest answer belongs to; reloadChapter2 falls back to 0 when it is null.
     */
    @JvmField
    var pendingBalloonId: Int? = null
    /**
     * The pending delayed reveal of a video balloon, kept so cancelVideoTimer can drop it before
     * it fires.
     */
    var videoTimer: Disposable? = null
    /**
     * Set by showReadingAd while auto tap is on, so the next onNextBalloonRequested is consumed
     * without opening the read-all dialog; onChapterLoaded clears it.
     */
    var skipReadAllCheck = false
    /**
     * True only while showInterstitialAd waits for an ad that was not ready; event 56 shows the ad
     * only in that state, and cancelInterAdLoad clears it.
     */
    @JvmField
    var interAdLoading = false
    /**
     * The two-second fallback timer started by showInterstitialAd; cancelInterAdLoad disposes it.
     */
    var interAdDisposable: Disposable? = null
    /**
     * Set by onResumeChapter when no chapter is loaded yet, so the next showChapter logs the
     * chapter view and banner impression in its place.
     */
    var soundSyncPending = false
    /**
     * -1 here together with an empty chapterUuid means no chapter is set, and openChapter then
     * fetches nothing; the two ids go to the premium, star and choice dialogs.
     */
    var chapterId = -1
    var chapterUuid: String = ""

    /**
     * Invariant: these are the first N balloons of chapter().balloons in order. showChapter fills
     * the first realCount, showNextBalloon appends chapter().balloons[balloons.size], and
     * showBalloonDialog fills in all of them.
     */
    @JvmField
    val balloons: ArrayList<ChapterBalloon> = ArrayList()

    /**
     * Indices whose "typing" status showChapter cleared while revealing them; onTypingFinished
     * writes "typing" back at each index and empties the list.
     */
    @JvmField
    val typingBalloonIndices: ArrayList<Int> = ArrayList()

    /**
     * True when showChapter revealed fewer balloons than the chapter has; finishChapter then waits
     * an extra 1000 ms before its end action.
     */
    var hasPartialBalloons = true

    /**
     * Passed to the view's character info dialog when a balloon's detail is requested in a
     * "character" chapter.
     */
    var characters: ArrayList<StoryCharacter> = ArrayList()

    /**
     * Receives the lifecycle events of the screen through addLifecycleObserver and
     * removeLifecycleObserver.
     */
    @JvmField
    val autoTapController = NormalAutoTapController(this)

    /**
     * Shows the loading state and fetches the reading state for the balloon; ChapterClickAction
     * handles the result with the chapter id and balloon type given here.
     */
    override fun onBalloonSelected(balloonType: BalloonType, chapterId: Int, balloon: ChapterBalloon, balloonId: Int) {
        view?.showLoading()
        storyApi.getReadingState(balloonId, balloon.id)
            .onIoThreadObserveMainThread(ChapterClickAction(this, chapterId, balloonType, 2))
            .addTo(disposables)
    }

    /**
     * Logs "play_video" with only the last path segment of the URL (an empty string when there is
     * none); nothing is logged while the story or chapter id is -1.
     */
    override fun onVideoPlayed(videoUrl: String?) {
        val storyId = story().id
        val currentChapterId = chapter().id
        val lastPathSegment = Uri.parse(videoUrl).lastPathSegment ?: ""
        if (storyId != -1 && currentChapterId != -1) {
            val bundle = Bundle()
            bundle.putInt("story_id", storyId)
            bundle.putInt("chapter_id", currentChapterId)
            bundle.putString("video_url", lastPathSegment)
            AnalyticsHolder.firebaseAnalytics.logEvent("play_video", bundle)
            Timber.tag("Firebase-Event").i("Event: play_video </br> +++++ Extra data: $bundle")
        }
    }

    /**
     * Runs only while exactly one balloon is revealed. When auto tap on start is set, it needs
     * canPlayWithTickets() to be false; when it is not set, canPlayWithStars() must be false. A
     * lone video balloon then either opens the premium dialog (premium video, non-premium user) or
     * plays when it needs no stars or was bought.
     */
    override fun playPendingVideo() {
        if (balloons.size == 1 && (settings.isAutoTapOnStart() || !canPlayWithStars()) &&
            (!settings.isAutoTapOnStart() || !canPlayWithTickets())) {
            val balloon = balloons[0]
            if (balloons.size == 1 && balloon.type == "video") {
                if (balloon.premium == true && !isPremiumUser()) {
                    reportProgress()
                } else if (balloon.requiresStars == false || balloon.purchased == true) {
                    view?.playVideo(balloon)
                }
            }
        }
    }

    /**
     * The auto tap button starts in its off state, showing the controller's current mode.
     */
    override fun attachView(view: ResultHandler) {
        this.view = view
        view.refreshUser()
        val controller = autoTapController
        controller.view = view
        view.updateAutoTapButton(false, controller.mode)
    }

    /**
     * Pauses auto tap and records what paused it; isWaiting marks that it should resume once that
     * action is done.
     */
    override fun setAutoTapMode(action: AdDisplayMode) {
        val controller = autoTapController
        controller.onPause()
        controller.pendingAction = action
        controller.isWaiting = true
    }

    /**
     * Does nothing until a chapter is loaded; otherwise it requests a purchase token for the
     * chapter uuid, choice and balloon, and ChoiceResultLambda handles the reply.
     */
    override fun applyChoice(choice: Choice, balloonId: Int) {
        if (isChapterLoaded()) {
            view?.showLoading()
            storyApi.getPurchaseToken(chapter().uuid, choice.id, balloonId)
                .onIoThreadObserveMainThread(ChoiceResultLambda(this, balloonId, choice, 1))
                .addTo(disposables)
        }
    }

    /**
     * True when any revealed balloon differs from the last one: by speaker id in "normal" mode, by
     * the date() of its theme in line mode.
     */
    override fun hasMixedSpeakers(): Boolean {
        if (balloons.isEmpty()) {
            return false
        }
        return if (balloonMode() == "normal") {
            var count = 1
            val lastSpeakerId = balloons.lastOrNull()?.speakerId
            // Walks back from the second-to-last balloon and returns at the first difference, so
            // the loop ends only when all match; count then equals size and the result is false.
            // Example: speakers [4, 4, 4] give count 3 and 3 < 3 is false, while [3, 3, 5] return
            // true at index 1.
            for (i in balloons.size - 2 downTo 0) {
                if (balloons[i].speakerId != lastSpeakerId) {
                    return true
                }
                count++
            }
            count < balloons.size
        } else {
            var count = 1
            // A null theme counts as an empty string before date() is applied.
            val lastColor = (balloons.lastOrNull()?.theme ?: "").date()
            for (i in balloons.size - 2 downTo 0) {
                if (balloons[i].theme.orEmpty().date() != lastColor) {
                    return true
                }
                count++
            }
            count < balloons.size
        }
    }

    override fun resumeAutoTap(action: AdDisplayMode) {
        // Only kept while auto tap is on
        if (autoTapController.isEnabled) {
            autoTapController.pendingAction = action
        }
    }

    /**
     * Opens the premium dialog for the current story with the chapter ids kept here.
     */
    override fun reportProgress() {
        view?.showPremiumDialog(story(), chapterId, chapterUuid)
    }

    override fun openChapter(chapter: DetailedChapter, isLast: Boolean) {
        chapterChanging = false
        // The end of the chapter read before no longer holds back finishChapter.
        transitioning = false
        view?.resetViewer(false, isLast)
        chapterId = chapter.id
        chapterUuid = chapter.uuid
        // Sound queued for the previous chapter stops before the new one is shown.
        player?.clearQueue()
        // Nothing is fetched when both id and uuid are unset. User stories are fetched by uuid;
        // for the others the story's chapter list (a draft's, its drafts).
        if (chapterId != -1 || chapterUuid.isNotEmpty()) {
            // User stories fetch a chapter summary by uuid; other stories fetch their chapter
            // list, and ChapterPresenterCallback with code 0 receives either result.
            val task = if (story().isUserStory()) {
                storyApi.getChapterSummary(chapterUuid)
            } else {
                if (audioMode) storyApi.listChaptersOfStory(story().id) else storyApi.listChapters(story())
            }
            task.onIoThreadObserveMainThread(ChapterPresenterCallback(this, 0))
                .addTo(disposables)
        }
        // showChapter resets the revealed list and ids first; reloadChapter then asks for the
        // advertisement of the chapterId set above, and cleanUpSounds(false) leads on to
        // onPlayRequested.
        showChapter(chapter)
        reloadChapter()
        cleanUpSounds(false)
        trackChapterView()
        // Stores this chapter's id as the last one read in the settings.
        settings.setLastReadChapter(chapter.id)
    }

    /**
     * The finish page's answer: the next chapter it hands on opens in the reader; none (read
     * again) starts the chapter read over from its first balloon (a branch story's cover opens
     * its marker chapter itself).
     */
    override fun showChapterDetail(chapter: DetailedChapter?) {
        if (chapter != null) {
            openChapter(chapter, false)
        } else if (isChapterLoaded() && !story().isBranch()) {
            // Setting readBalloonCount to 0 before reopening makes showChapter raise it to 1, so
            // the reader starts again from the first balloon only.
            openChapter(chapter().apply { readBalloonCount = 0 }, false)
        }
    }

    /**
     * Starts auto tap when it is set to run on start, then lets playPendingVideo play a lone video
     * balloon.
     */
    override fun onChapterEnded() {
        if (settings.isAutoTapOnStart()) {
            autoTapController.start()
            logAutoPlaySettings(getAutoTapLabel())
        }
        playPendingVideo()
    }

    override fun pauseAutoTap() {
        autoTapController.stop()
    }

    /**
     * Does nothing when no choices are pending; otherwise opens the choice dialog and stops auto
     * tap so it does not advance behind the dialog.
     */
    override fun sendPendingChoices() {
        if (pendingChoices.isNotEmpty()) {
            view?.showChoiceDialog(story(), pendingChoices, chapterId, chapterUuid)
            autoTapController.stop()
        }
    }

    /**
     * User stories close the chapter. Other stories set chapterChanging, so the showChapter below
     * reveals just the first balloon, and the "typing" statuses are written back first so that
     * balloon's status is as loaded.
     */
    override fun onTypingFinished(result: Any?) {
        if (story().isUserStory()) {
            view?.closeChapter()
        } else {
            chapterChanging = true
            view?.resetViewer(false, false)
            typingBalloonIndices.forEach {
                chapter().balloons[it].status = "typing"
            }
            typingBalloonIndices.clear()
            if (isChapterLoaded()) {
                showChapter(chapter())
            }
            cleanUpSounds(false)
        }
    }

    /**
     * Line mode keeps the loading state shown whatever isLoading is.
     */
    override fun setLoading(isLoading: Boolean) {
        view?.showLoadingState(isLineMode() || isLoading)
    }

    override fun cancelAutoTap() {
        autoTapController.cancel()
    }

    /**
     * Only a user story with sound, sound turned on and a next story id other than -1 requests the
     * chapter titles; PresenterAction with code 0 gets the result.
     */
    override fun checkRecommendedStory() {
        if (isChapterLoaded() && isStoryLoaded() && story().isUserStory() && chapter().hasSound &&
            settings.isSoundEnabled() && chapter().nextStoryId != -1) {
            storyApi.listChapterTitles(chapter().uuid, chapter().nextStoryId)
                .onIoThreadObserveMainThread(PresenterAction(this, 0))
                .addTo(disposables)
        }
    }

    /**
     * Rebuilds the revealed list for the chapter from its read count, scrolls to the last revealed
     * balloon, sets the banner, starts auto tap if set, and sets up the ad countdown.
     */
    override fun showChapter(chapter: DetailedChapter) {
        super.showChapter(chapter)
        // The cover hands its chapter over through showChapter alone (onChapterAction), so the
        // ids that balloon purchases and the dialogs send are taken here too, and, as in
        // openChapter, the end of a reading before (finishChapter) no longer holds back the taps.
        chapterId = chapter.id
        chapterUuid = chapter.uuid
        transitioning = false
        balloonOpened = false
        updateChapterState(chapter)
        // A chapter without balloons stops after its state update, and the revealed list keeps
        // whatever it held before.
        if (chapter.balloons.isNullOrEmpty()) {
            return
        }
        // Clean old one
        balloons.clear()
        val cloneBalloonList = ArrayList<ChapterBalloon>()
        if (story().isUserStory()) {
            // A user story derives its count from the position of the last read balloon id, plus
            // one, and at least 1. Example: ids [10, 11, 12] with last read 11 give 2; an id not
            // found gives index -1, so 0, raised to 1.
            val lastReadId = chapter().lastReadBalloonId
            chapter().readBalloonCount =
                (chapter().balloons.indexOfLast { it.id == lastReadId } + 1).coerceAtLeast(1)
        }
        // A chapter not read yet (count 0) starts with its first balloon, as user stories do above.
        chapter().readBalloonCount = chapter().readBalloonCount.coerceAtLeast(1)
        // The count cannot pass the number of balloons: a saved count of 40 in a 25-balloon
        // chapter reveals 25.
        val realCount = chapter().readBalloonCount.coerceAtMost(chapter().balloons.size)
        if (chapter().balloons.isNotEmpty()) {
            // All balloons up to the read count are revealed unless the chapter is changing or is
            // premium-only for a user who is not premium; in those cases only the first balloon is
            // shown.
            if (!(chapterChanging || chapter().isPremiumOnly && currentUser?.isPremium != true)) {
                val lastBalloonIndex = (realCount - 1).coerceAtLeast(0)
                view?.scrollToBalloon(chapter().balloons[lastBalloonIndex].speakerId,
                        lastBalloonIndex,
                        false)
                Timber.d("getReadData balloon number $realCount")
                // Revealed "typing" balloons lose that status here and their indices are kept so
                // onTypingFinished can restore it.
                for (i in 0 until realCount) {
                    val balloon = chapter().balloons[i]
                    if (balloon.status == "typing") {
                        balloon.status = ""
                        typingBalloonIndices.add(i)
                    }
                    Timber.d("getReadData balloon ${balloon.message}")
                    cloneBalloonList.add(balloon)
                }
            } else {
                // Add the first element (only one)
                val balloon = chapter().balloons[0]
                val lastBalloonIndex = 0
                view?.scrollToBalloon(balloon.speakerId, lastBalloonIndex, false)
                cloneBalloonList.add(balloon)
            }
        }
        balloons.addAll(cloneBalloonList)
        // Compared against the chapter passed in, so a chapter opened at its full read count
        // counts as complete.
        hasPartialBalloons = balloons.size != chapter.balloons.size
        // Logs the chapter view deferred by onResumeChapter, with a banner impression when the
        // chapter has a banner.
        if (soundSyncPending) {
            AnalyticsHolder.logChapterView(story(), chapter())
            if (chapter().banner.id.isNotEmpty()) {
                AnalyticsHolder.logBannerImpression(story(), chapter())
            }
            soundSyncPending = false
        }
        if (chapter().banner.id.isEmpty()) {
            view?.hideBanner()
        } else {
            view?.showBanner(chapter().banner)
        }
        // Auto tap starts on its own only when set to run on start, the chapter cannot be played
        // with tickets, and the chapter is not purchased.
        if (settings.isAutoTapOnStart() && !canPlayWithTickets() && isDetailScreen()) {
            autoTapController.start()
            logAutoPlaySettings(getAutoTapLabel())
        }
        view?.showBalloons(cloneBalloonList, chapter, isLineMode())
        view?.setTitle(story().title, chapter.number)
        // Ad triggers
        if (!story().isUserStory()) {
            // Stories that are not user stories get a countdown only for a signed-in user who is
            // not ad free, with ads enabled and the chapter not purchased; the view's countdown
            // starts hidden.
            val user = settings.currentUser()
            if (user != null && !user.isAdFree && settings.isAdEnabled() && !chapter.isPurchased()) {
                adCountdown = AdCountdown(balloons.size, chapter.balloons.size)
                view?.updateAdCountdown(false, 0, false)
            }
        }
    }

    override fun isPremiumUser(): Boolean {
        return currentUser?.isPremium ?: false
    }

    override fun isBalloonOpen(): Boolean {
        return balloonOpened
    }

    override fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(autoTapController)
    }

    /**
     * Expects a list of [story, chapter]. The story change is checked before setStory replaces the
     * current story, and resetState runs only when the id actually differs.
     */
    override fun onStoryLoaded(data: Any?) {
        if (data is List<*>) {
            val story = data[0] as Story
            val chapter = data[1] as DetailedChapter
            chapterChanging = false
            val storyChanged = story.id != story().id
            view?.resetViewer(storyChanged, false)
            typingBalloonIndices.clear()
            setStory(story)
            if (storyChanged) {
                resetState()
            }
            chapterId = chapter.id
            chapterUuid = chapter.uuid
            showChapter(chapter)
            cleanUpSounds(false)
            trackChapterView()
        }
    }

    /**
     * A cached sound set records the current time as its cache time and goes straight to
     * onChapterDisplayed; otherwise the view downloads the sounds. Without sound, or with sound
     * off, only the sound loading is hidden.
     */
    override fun onPlayRequested() {
        if (chapter().hasSound && settings.isSoundEnabled()) {
            if (SoundCache.isCached(context, chapter())) {
                val cacheTime = System.currentTimeMillis()
                SoundCache.saveCacheTime(AppContextHolder.appContext, chapter().id.toString(), cacheTime)
                onChapterDisplayed()
            } else {
                view?.downloadSounds(chapter())
            }
        } else {
            view?.hideSoundLoading()
        }
    }

    /**
     * Returns the speaker id in "normal" mode and the date() of the theme in line mode; a null
     * speaker id or theme throws.
     */
    override fun getBalloonOrder(position: Int): Int {
        return if (balloonMode() == "normal") {
            balloons[position].speakerId!!
        } else {
            balloons[position].theme?.date()!!
        }
    }

    override fun onBalloonClicked(type: BalloonType, position: Int, balloon: ChapterBalloon) {
        // A user without a profile counts as having 0 stars, and a missing price counts as 0 when
        // checking the lock.
        val stars = currentUser?.profile?.totalStars() ?: 0
        // Example: a star balloon priced 30 and a user with 20 stars is locked and opens the star
        // shortage dialog with price 30; a missing price is sent as -1.
        val isLocked = balloon.requiresStars == true && stars < (balloon.starPrice ?: 0)
        if (isLocked) {
            view?.showStarShortage(
                    story(),
                    chapterId,
                    chapterUuid,
                    balloon.starPrice ?: -1,
                    "",
                    -1,
                    "",
                    "閲覧",
                    "star不足")
        } else {
            view?.openBalloon(type, position, balloon, chapterId, chapterUuid)
        }
    }

    /**
     * "normal" is returned until a chapter is loaded.
     */
    override fun getViewType(): String = if (isChapterLoaded()) chapter().viewType else "normal"

    override fun setAutoPlay(enabled: Boolean) {
        settings.setAutoPlay(enabled)
    }

    /**
     * Ignored while a transition is pending; startInputDelay then blocks further taps for one
     * second.
     */
    override fun onBalloonItemClick(position: Int) {
        if (transitioning) {
            return
        }
        startInputDelay()
        if (balloons.size > 0) {
            view?.showBalloonDetail(balloons[position])
        }
    }

    /**
     * The queue changes only when the balloon's music id list differs from lastSoundIds, so
     * scrolling across balloons that share music does not restart it.
     */
    override fun playBalloonMusic(position: Int, showNotificaton: Boolean) {
        if (settings.isSoundEnabled() && !balloonOpened) {
            val balloonMusicId = balloons[position].musicIds
            if (balloonMusicId != null && lastSoundIds != balloonMusicId) {
                updateQueue(resolveMusicPaths(balloonMusicId), showNotificaton)
                lastSoundIds = balloonMusicId
            }
        }
    }

    override fun isAutoPlayAllowed(): Boolean {
        return isChapterLoaded() && chapter().hasSound && settings.isSoundEnabled() && !balloonOpened
    }

    /**
     * True for a loaded chapter that is not purchased.
     */
    override fun isDetailScreen(): Boolean {
        return isChapterLoaded() && !chapter().isPurchased()
    }

    /**
     * Toggles between pause and start, then logs the auto play event with the controller's mode
     * label.
     */
    override fun onAutoTapToggle() {
        if (isAutoTapEnabled) {
            pauseAutoTap()
        } else {
            startAutoTap()
        }
        sendAutoPlayEvent(getAutoTapLabel())
    }

    /**
     * Takes the chapter ids from the story's marker, requests the chapter list through
     * loadStoryBanner, and fetches the story's characters for ViewCallbackAction with code 1.
     */
    override fun onStoryChanged(story: Story) {
        setStory(story)
        resetState()
        val marker = story.marker
        chapterId = marker.chapterId
        chapterUuid = marker.chapterUuid
        loadStoryBanner()
        // The first argument is true only when the story has both a uuid and a character set id.
        val single = storyApi.listStoryCharacters(
                story().uuid.isNotEmpty() && story().characterSetId.isNotEmpty(),
                story().id,
                story().uuid)
        val observer = CallbackObserver<ArrayList<StoryCharacter>>()
        observer.callback = ViewCallbackAction(this, 1)
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        observer.addTo(disposables)
    }

    /**
     * Tells the view whether the last revealed image, scaled to the screen width minus twice the
     * default margin, is at least `height` tall. Anything other than an image with a "WxH" size
     * reports false, as does an open balloon list by returning early.
     */
    override fun updateImageBalloonFit(height: Int) {
        if (balloons.isEmpty() || balloonOpened) {
            return
        }

        val balloon = balloons.last()
        if (balloon.type == "image") {
            val imageSize = balloon.media?.mediaContent?.size?.split("x")
            if (imageSize != null && imageSize.size == 2) {
                val imageWidth = imageSize[0].toInt()
                val imageHeight = imageSize[1].toInt()

                val screenWidth = context.resources.displayMetrics.widthPixels
                val padding = context.resources.getDimension(R.dimen.margin_default_tutorial).toInt() * 2
                // Integer math. Example: a 1080 px wide screen with 64 px padding leaves 1016; an
                // 800x1200 image scales to 1016 * 1200 / 800 = 1524 px, which fits a height of
                // 1500.
                val scaledImageHeight = (screenWidth - padding) * imageHeight / imageWidth
                if (scaledImageHeight >= height) {
                    view?.setImageFits(true)
                } else {
                    view?.setImageFits(false)
                }
            } else {
                view?.setImageFits(false)
            }
        } else {
            view?.setImageFits(false)
        }
    }

    override fun onChapterUpdated(chapter: DetailedChapter) {
        // Reopens the chapter when its id or uuid differs from the one shown, and every time for
        // user stories.
        if (chapter.id != this.chapterId || chapter.uuid != chapterUuid || story().isUserStory()) {
            openChapter(chapter)
            checkRecommendedStory()
        }
    }

    /**
     * Returns without doing anything when no chapter is loaded or cacheNext is true. Otherwise it
     * stops the queue, deletes sound files older than a day, updates the sound button, and starts
     * playback through onPlayRequested.
     */
    override fun cleanUpSounds(cacheNext: Boolean) {
        if (!isChapterLoaded() || cacheNext) {
            return
        }
        player?.clearQueue()
        val appContext = AppContextHolder.appContext
        // Delete downloaded sound files older than one day
        val currentTimeMillis = System.currentTimeMillis()
        val oldSongs = ArrayList<String>()
        val soundDir = File(appContext.getExternalFilesDir(null), "sound")
        if (soundDir.exists()) {
            val files = soundDir.listFiles()
            if (files != null) {
                for (file in files) {
                    // 86400000 ms is 24 hours, measured from each file's last modification time.
                    if (currentTimeMillis - file.lastModified() > 86400000L) {
                        oldSongs.add(file.name)
                        SoundCache.delete(file)
                    }
                }
            }
        }
        view?.setSoundState(chapter().hasSound, settings.isSoundEnabled())
        onPlayRequested()
    }

    /**
     * The overridden audioMode property already makes a JVM setter named setAudioMode(boolean), so
     * this function needs a different JVM name to compile.
     */
    @JvmName("applyAudioMode")
    fun setAudioMode(enabled: Boolean) {
        audioMode = enabled
    }

    /**
     * A pending skip from showReadingAd is used up here. Line mode and an open list do nothing.
     */
    override fun onNextBalloonRequested() {
        if (skipReadAllCheck) {
            skipReadAllCheck = false
            return
        }
        if (isLineMode() || balloonOpened) {
            return
        }
        // With balloons left, auto tap is paused for the read-all dialog; the dialog asks first
        // when confirmation is enabled, otherwise every balloon is revealed at once.
        if (balloons.size < chapter().balloons.size) {
            if (autoTapController.isEnabled) {
                autoTapController.pause(AdDisplayMode.SHOW_DIALOG_READ_ALL_BALLOONS)
            }
            if (settings.isReadAllConfirmEnabled()) {
                view?.showReadAllDialog()
            } else {
                showBalloonDialog()
            }
        }
    }

    override fun onBalloonAdvance(boxIndex: Int?) {
        // A finished ad countdown takes precedence: the countdown is updated and the interstitial
        // shown, and no balloon is revealed on this step.
        if (adCountdown?.isFinished() == true) {
            view?.updateAdCountdown(false, 0, true)
            showInterstitialAd()
        } else if (chapter().balloons.isNotEmpty()) {
            val lastBalloon = balloons.last()
            // A question on the last revealed balloon must be answered before any further balloon
            // appears.
            if (!lastBalloon.questionId.isNullOrEmpty()) {
                showQuestion(false, lastBalloon, false)
                return
            }
            if (balloons.size < chapter().balloons.size) {
                showNextBalloon(boxIndex)
            } else {
                finishChapter()
            }
        }
    }

    /**
     * Requests the story's chapter list (the audio variant in audio mode) and hands the result to
     * ObserverAction with code 1.
     */
    fun loadStoryBanner() {
        val single = if (audioMode) storyApi.listChaptersOfStory(story().id) else storyApi.listChapters(story())
        val observer = CallbackObserver<Any?>()
        observer.callback = ObserverAction(this, 1)
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * shouldEnd is true here, so answering drops the balloons after the answered one.
     */
    override fun onBalloonNext(isEnding: Boolean, balloon: ChapterBalloon) {
        showQuestion(isEnding, balloon, true)
    }

    override fun hasBannerId(): Boolean {
        return isChapterLoaded() && chapter().banner.id.isNotEmpty()
    }

    override fun resetAutoTap() {
        autoTapController.reset()
    }

    /**
     * Each appended balloon advances the ad countdown; the view's countdown changes only when
     * next() returns a pair.
     */
    fun appendBalloon(balloon: ChapterBalloon) {
        balloons.add(balloon)
        view?.addBalloon(balloon, currentUser?.isAdFree ?: false)
        adCountdown?.run {
            next()?.let {
                view?.updateAdCountdown(it.first, it.second, true)
            }
        }
    }

    /**
     * Only line mode has an offset: the number of balloons from the last "switching" balloon to
     * the end, when that is fewer than 6. Example: 10 balloons with the switch at index 7 give 3,
     * with it at index 2 give 8, so 0; a switch only at index 0, or none, gives 0.
     */
    override fun getSwitchingOffset(): Int {
        val sameSpeakerThreshold = 6
        return if (balloonMode() != "normal") {
            var lastSwitchIndex = 0
            balloons.forEachIndexed { index, chapterBalloon ->
                if (chapterBalloon.status == "switching") {
                    lastSwitchIndex = index
                }
            }
            val sameSpeakerBalloonCount = if (lastSwitchIndex > 0) 0 + (balloons.size - lastSwitchIndex) else 0
            if (sameSpeakerBalloonCount < sameSpeakerThreshold) sameSpeakerBalloonCount else 0
        } else {
            0
        }
    }

    override fun removeLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.removeObserver(autoTapController)
    }

    /**
     * Reveals chapter().balloons[balloons.size]; it does nothing once every balloon is revealed,
     * and disables the next button while it works.
     */
    fun showNextBalloon(boxIndex: Int?) {
        if (chapter().balloons.size <= balloons.size) {
            return
        }

        val b = chapter().balloons[balloons.size]
        Timber.d("-------------------prepare$b")
        view?.setNextEnabled(false)
        releaseFinishedPlayers()

        // A typing balloon is appended at once and PresenterAction with code 2 runs 2000 ms later.
        if (b.status == "typing") {
            appendBalloon(b)
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                                .observeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ForwardingConsumer(PresenterAction(this, 2), 16)))
        } else {
            // A video balloon gets the delayed modal reveal when it is the chapter's last balloon
            // or the next balloon has another speaker. With the same speaker next, it gets one
            // only when the previous balloon shares its speaker and is not a video. In line mode
            // both neighbour ids are -1, so only a balloon whose speaker is -1 can reach the last
            // check.
            val shouldHaveModal = if (b.type == "video") {
                if (balloons.size != chapter().balloons.size - 1) {
                    val nextSpeakerId = getBalloonIdAt(balloons.size + 1)
                    if (b.speakerId == nextSpeakerId || nextSpeakerId == -1) {
                        val previousSpeakerId = getBalloonIdAt(balloons.size - 1)
                        if (b.speakerId == null || b.speakerId != previousSpeakerId) {
                            false
                        } else {
                            balloons[balloons.size - 1].type != "video"
                        }
                    } else {
                        true
                    }
                } else {
                    true
                }
            } else {
                false
            }
            if (shouldHaveModal) {
                if (autoTapController.isEnabled) {
                    autoTapController.pause(AdDisplayMode.SHOW_VIDEO)
                }
                // After 1400 ms VideoBalloonAction receives the balloon; until then the balloon is
                // not in the revealed list, and auto tap stays paused with SHOW_VIDEO.
                val timer = Observable.timer(1400L, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForwardingConsumer(VideoBalloonAction(this, b, 24), 24))
                videoTimer = timer
                disposables.add(timer)
            } else {
                appendBalloon(b)
            }
            // Sound effects ("se") play only with sound on: for another speaker than boxIndex
            // after 1700 ms through SoundEffectAction, for the same speaker at once, after
            // stopping the current effect.
            val balloonSoundEffect = b.soundContent?.media?.type
            if (balloonSoundEffect == "se" && settings.isSoundEnabled()) {
                if (b.speakerId != boxIndex) {
                    disposables.add(Observable.timer(1700L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ForwardingConsumer(SoundEffectAction(this, b, 26), 12)))
                } else {
                    view?.stopSoundEffect()
                    val url = b.soundContent?.media?.url
                    val size = balloons.size - 1
                    val loop = b.soundContent?.loop ?: false
                    playSound(url, size, loop)
                }
            }
        }
    }

    /**
     * Runs once per transition: it sets `transitioning`, so later calls return until openChapter
     * or showChapter clears it.
     */
    fun finishChapter() {
        if (transitioning) {
            return
        }
        transitioning = true
        // Example: a chapter opened partway through ends after config_mediumAnimTime plus 1000 ms;
        // one that opened with every balloon shown waits only the animation time. FinishAction
        // with code 1 runs then.
        val delay = if (hasPartialBalloons || story().isUserStory()) {
            1000L
        } else {
            0L
        }
        disposables.add(Observable.timer(
                context.resources.getInteger(android.R.integer.config_mediumAnimTime) + delay,
                TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ForwardingConsumer(FinishAction(this, 1), 12)))

        // Audio mode finishes the audio chapter; otherwise the chapter end view gets the same
        // delay, after logging auto play when it was in use.
        if (audioMode) {
            view?.finishAudioChapter()
        } else {
            if (autoTapController.isEnabled || isAutoTapRunning()) {
                sendAutoPlayEvent(getAutoTapLabel())
            }
            view?.showChapterEnd(story(),
                    null,
                    chapter(),
                    components,
                    advertisement,
                    delay,
                    settings.currentUser()?.isPremium,
                    isAdAvailable())
        }
    }

    /**
     * Counts how many balloons at the end of the revealed list share the last one's speaker (theme
     * date() in line mode). Example: speakers [1, 2, 2, 2] give 3. Expects at least one revealed
     * balloon, and non-null themes in line mode.
     */
    override fun countSameSpeakerBalloons(): Int {
        var count = 1
        if (balloonMode() != "normal") {
            val lastColor = balloons[balloons.size - 1].theme!!.date()
            for (i in balloons.size - 2 downTo 0) {
                if (balloons[i].theme!!.date() != lastColor) {
                    return count
                }
                count++
            }
            return count
        }
        val lastSpeakerId = balloons[balloons.size - 1].speakerId
        for (i in balloons.size - 2 downTo 0) {
            if (balloons[i].speakerId != lastSpeakerId) {
                return count
            }
            count++
        }
        return count
    }

    /**
     * -1 stands for out of range and for line mode, where speakers are not compared; otherwise the
     * speaker id, which throws when null.
     */
    fun getBalloonIdAt(index: Int): Int {
        return if (index >= chapter().balloons.size || index < 0 || balloonMode() != "normal") {
            -1
        } else
            chapter().balloons[index].speakerId!!
    }

    override fun getAutoTapLabel(): String {
        return autoTapController.mode.label
    }

    /**
     * Expects at least one revealed balloon.
     */
    override fun isLastBalloonImage(): Boolean = balloons.last().type == "image"

    /**
     * Reveals the whole chapter once: it drops a pending auto tap action, logs "balloon_open",
     * stops music and hides the ad countdown.
     */
    override fun showBalloonDialog() {
        if (balloonOpened) {
            return
        }
        if (isAutoTapRunning()) {
            val controller = autoTapController
            controller.pendingAction = null
            controller.isWaiting = false
        }
        val storyId = story().id
        val currentChapterId = chapter().id
        val userId = currentUser?.userId
        val bundle = Bundle()
        bundle.putInt("story_id", storyId)
        bundle.putInt("chapter_id", currentChapterId)
        if (userId != null) {
            bundle.putInt("user_id", userId)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("balloon_open", bundle)
        Timber.tag("Firebase-Event").i("Event: balloon_open </br> +++++ Extra data: $bundle")
        // Set before the list is refilled, so music and read-all requests stop reacting from here
        // on.
        balloonOpened = true
        player?.clearQueue()

        balloons.clear()
        balloons.addAll(chapter().balloons)
        view?.showAllBalloons(chapter().balloons)

        view?.updateAdCountdown(false, 0, false)
    }

    /**
     * Opens character info in "character" chapters and the character's image otherwise, recording
     * the matching pending auto tap action when auto tap is on.
     */
    override fun onBalloonDetailRequested(balloon: ChapterBalloon) {
        if (transitioning) {
            return
        }
        startInputDelay()
        if (balloons.size > 0) {
            if (chapter().viewType == "character") {
                view?.showCharacterInfo(story().id,
                        story().uuid,
                        story().characterSetId,
                        balloon,
                        characters,
                        autoTapController.isEnabled)
                if (autoTapController.isEnabled) {
                    autoTapController.pendingAction = AdDisplayMode.SHOW_CHARACTER_INFO
                }
            } else {
                view?.showImageDetail(balloon.character?.image, autoTapController.isEnabled)
                if (autoTapController.isEnabled) {
                    autoTapController.pendingAction = AdDisplayMode.SHOW_IMAGE_DETAIL
                }
            }
        }
    }

    /**
     * Shows a ready interstitial right away. Otherwise it shows loading, pauses auto tap, and
     * gives the ad 2000 ms; event 56 can show it sooner, and InterAdAction with code 1 runs when
     * the time is up.
     */
    fun showInterstitialAd() {
        if (ReadingInterstitialAds.interstitialAd?.isReady == true) {
            showReadingAd()
        } else {
            interAdLoading = true
            view?.showLoading()

            val controller = autoTapController
            if (controller.isEnabled) {
                controller.onPause()
                controller.pendingAction = AdDisplayMode.SHOW_LOADING_INTER_AD_READING
                controller.isWaiting = true
            }

            val timer = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForwardingConsumer(InterAdAction(this, 1), 15))
            interAdDisposable = timer
            disposables.add(timer)
        }
    }

    /**
     * Music ids not found in the chapter's background music are skipped, and the order of ids is
     * kept. Example: ids [3, 9] where only 3 exists give one path.
     */
    fun resolveMusicPaths(soundIds: List<Int>): List<String> {
        val paths = ArrayList<String>()
        for (soundId in soundIds) {
            val path = chapter().backgroundMusic.firstOrNull { it.id == soundId }?.path
            if (path != null) {
                paths.add(SoundCache.getSoundPath(context, chapter().id.toString(), path))
            }
        }
        return paths
    }

    /**
     * User stories are always read in line mode, whatever the chapter's view type.
     */
    fun isLineMode(): Boolean {
        return story().isUserStory() || balloonMode() == "line"
    }

    override fun onDialogDismissed() {
        autoTapController.cancel()
    }

    override fun showPendingChoices() {
        view?.showChoiceDialog(story(), pendingChoices, chapterId, chapterUuid)
    }

    /**
     * Also true for a null or empty list; reloadChapter2 finishes the chapter when this is true
     * for the answered balloon.
     */
    fun hasBalloonIdOf(list: List<ChapterBalloon>?, balloonId: Int): Boolean {
        return list.isNullOrEmpty() || balloonId == list.last().id
    }

    /**
     * Logs the banner tap with ids for regular stories and uuids for user stories, opens the
     * banner's story or the banner itself, and stops auto tap.
     */
    override fun onBannerClick() {
        if (transitioning) {
            return
        }
        startInputDelay()
        val story = story()
        val chapter = chapter()
        if (!story.isUserStory()) {
            val bundle = Bundle()
            bundle.putInt("story_id", story.id)
            bundle.putInt("chapter_id", chapter.id)
            AnalyticsHolder.firebaseAnalytics.logEvent("chapter_viewer_banner_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: chapter_viewer_banner_tapped </br> +++++ Extra data: $bundle")
        } else {
            val bundle = Bundle()
            bundle.putString("story_uuid", story.uuid)
            bundle.putString("chapter_uuid", chapter.uuid)
            AnalyticsHolder.firebaseAnalytics.logEvent("chapter_viewer_banner_tapped", bundle)
            Timber.tag("Firebase-Event").i("Event: chapter_viewer_banner_tapped </br> +++++ Extra data: $bundle")
        }
        if (chapter().banner.isBannerCCI()) {
            view?.openBannerStory(story(), chapter())
        } else {
            view?.openBanner(chapter().banner)
        }
        autoTapController.stop()
    }

    /**
     * Blocks taps by setting `transitioning`; PresenterAction with code 3 runs 1000 ms later.
     */
    fun startInputDelay() {
        transitioning = true
        disposables.add(Observable.timer(1000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ForwardingConsumer(PresenterAction(this, 3), 17)))
    }

    override fun onChapterRefresh(force: Boolean, chapter: DetailedChapter) {
        super.onChapterRefresh(force, chapter)
        // Stop autoTap no matter what
        autoTapController.stop()
    }

    /**
     * Matches background images by the given id; an empty string when none matches.
     */
    override fun getImageUrl(balloonId: Int): String {
        return chapter().backgroundImages.find { it.id == balloonId }?.url ?: ""
    }

    /**
     * "Running" here means a pending action is recorded, not that the timer is ticking.
     */
    override fun isAutoTapRunning(): Boolean {
        return autoTapController.pendingAction != null
    }

    /**
     * Event 6 reloads the user, 29 reloads the chapter list for this story, and 56 shows an
     * interstitial still being waited for.
     */
    override fun onEvent(event: Int, data: Any?) {
        super.onEvent(event, data)
        when (event) {
            6 -> {
                // Refresh the current user
                currentUser = settings.currentUser()
                view?.refreshUser()
            }
            29 -> {
                // Reload the banner when the event concerns the current story
                val storyData = data as? List<*>
                if (storyData != null) {
                    val storyId = storyData[0] as? Int
                    if (storyId != null) {
                        val storyUuid = storyData[1] as? String
                        // A story id of -1 and an empty uuid never match, so the event needs a
                        // real id or uuid equal to the current story's.
                        if (storyUuid != null && (storyId != -1 && storyId == story().id ||
                                    storyUuid.isNotEmpty() && storyUuid == story().uuid)) {
                            loadStoryBanner()
                        }
                    }
                }
            }
            // Only acts while the wait from showInterstitialAd is running; the fallback timer is
            // then cancelled.
            56 -> {
                if (interAdLoading) {
                    view?.hideLoading()
                    autoTapController.cancel()
                    showReadingAd()
                    cancelInterAdLoad()
                }
            }
        }
    }

    /**
     * Applies the answer to a question: it finishes the chapter when the answered balloon is the
     * last one, downloads changed sounds, trims balloons when removeOnAnswer is set, and reveals
     * the next balloon.
     */
    fun reloadChapter2() {
        view?.hideQuestion()
        val chapter = cachedChapter ?: chapter().copy()
        val balloonId = pendingBalloonId ?: 0

        // finishChapter only starts the end timer; the steps below still run afterwards.
        if (hasBalloonIdOf(chapter.balloons, balloonId)) {
            finishChapter()
        }
        // Start loading sounds when the sound info changed and they are not cached yet
        var soundReady = false
        // Sound counts as ready when the sound lists are unchanged, the chapter has no sound,
        // sound is off, or it is cached; otherwise pending players are cancelled and a download
        // starts.
        if (chapter().soundEffects == chapter.soundEffects && chapter().backgroundMusic == chapter.backgroundMusic ||
            !chapter.hasSound || !settings.isSoundEnabled() || SoundCache.isCached(context, chapter)) {
            soundReady = true
        } else {
            soundPlayers?.cancelPending()
            view?.downloadSounds(chapter)
        }
        updateChapterState(chapter)
        // Removes balloons from the end until the answered one is last, and the view drops the
        // same ones.
        if (removeOnAnswer) {
            var i = balloons.size - 1
            while (i >= 0 && balloons[i].id != balloonId) {
                balloons.removeAt(i)
                i--
            }
            view?.removeBalloonsAfter(balloonId)
        }
        // Display next balloon
        showNextBalloon(balloons.last().speakerId)
        // The next balloon is revealed with the last revealed balloon's speaker as the box index,
        // before the view is told the answer was applied.
        view?.onAnswerApplied(chapter, balloonId)
        // The recommended story check waits for ready sound.
        if (soundReady) {
            checkRecommendedStory()
        }
    }

    /**
     * Ignored while a transition is pending; otherwise it plays the balloon's sound and opens its
     * image, recording the pending auto tap action when auto tap is on.
     */
    override fun onImageClick(position: Int) {
        if (transitioning) {
            return
        }
        startInputDelay()
        if (balloons.size > 0) {
            val soundId = balloons[position].soundContent?.mediaContent?.url
            val loop = balloons[position].soundContent?.stoppable ?: false
            playSound(soundId, position, loop)
            view?.showImageDetail(balloons[position].media?.mediaContent?.url, autoTapController.isEnabled)
            if (autoTapController.isEnabled) {
                autoTapController.pendingAction = AdDisplayMode.SHOW_IMAGE_DETAIL
            }
        }
    }

    /**
     * Saves the read position without marking the chapter as ended; user stories are skipped.
     */
    override fun trackChapterView() {
        if (isChapterLoaded() && !story().isUserStory()) {
            saveReadPosition(null, isEnding = false)
        }
    }

    /**
     * Expects the balloon to have a question id. When the chapter has no question with that id,
     * the chapter finishes instead.
     */
    override fun showQuestion(withReward: Boolean, balloon: ChapterBalloon, shouldEnd: Boolean) {
        if (transitioning) {
            return
        }
        removeOnAnswer = shouldEnd
        val questionId = balloon.questionId!!
        val question = chapter().questions.firstOrNull { it.id == questionId }
        if (question == null) {
            finishChapter()
        } else {
            startInputDelay()
            view?.openQuestion(question, balloon.id, withReward, shouldEnd)
        }
    }

    override val isAutoTapEnabled: Boolean get() {
        return autoTapController.isEnabled
    }

    override fun cancelInterAdLoad() {
        interAdLoading = false
        interAdDisposable?.dispose()
    }

    /**
     * With auto tap on, the next read-all request is skipped so the ad does not lead into the
     * read-all dialog.
     */
    fun showReadingAd() {
        view?.showReadingInterstitial()
        if (autoTapController.isEnabled) {
            autoTapController.pendingAction = AdDisplayMode.SHOW_INTER_AD_READING
            skipReadAllCheck = true
        }
    }

    override fun cancelVideoTimer() {
        videoTimer?.dispose()
    }

    override fun onChoiceAnswered(position: Int, choice: Choice) {
        if (transitioning) {
            return
        }
        startInputDelay()
        if (balloons.lastOrNull() != null) {
            view?.openBranchHistories(position, choice, story())
        }
    }

    override fun startAutoTap() {
        autoTapController.start()
    }

    override fun releaseAutoTap() {
        autoTapController.timer.release()
    }

    /**
     * Only ever clears the loading flag, once the view reports that it was restored.
     */
    override fun restoreFlag() {
        if (loading) {
            loading = view?.isRestored() != true
        }
    }

    /**
     * The old advertisement is dropped first; only stories that are not user stories fetch one for
     * chapterId, handled by ObserverAction with code 0.
     */
    override fun reloadChapter() {
        advertisement = null
        if (!story().isUserStory()) {
            storyApi.getAdvertisementById(chapterId)
                .onIoThreadObserveMainThread(ObserverAction(this, 0))
                .addTo(disposables)
        }
    }

    override fun resumeAutoTapTimer() {
        autoTapController.resumeTimer()
    }

    /**
     * Typing balloons show no type text.
     */
    override fun getBalloonTypeText(position: Int): String {
        val status = balloons[position].status
        return if (status == "typing") "" else status.toString()
    }

    override fun onDestroyView() {
        autoTapController.stop()
        cancelInterAdLoad()
        super.onDestroyView()
    }

    /**
     * "black" when nothing is revealed; a null theme comes back as the text "null".
     */
    override fun getBalloonBackgroundColor(position: Int): String {
        if (balloons.size == 0) {
            return "black"
        }
        return balloons[position].theme.toString()
    }

    /**
     * Saves the read order, restarts the music of the latest revealed balloon that has music,
     * plays a first-balloon sound effect, then plays the sounds the view has pending.
     */
    override fun onChapterDisplayed() {
        view?.hideSoundLoading()

        saveReadOrder()
        if (!balloonOpened) {
            // Scans back from the newest balloon so the most recent music wins, unless all
            // balloons are already open.
            for (i in balloons.size - 1 downTo 0) {
                if (balloons[i].musicIds != null) {
                    updateQueue(resolveMusicPaths(balloons[i].musicIds!!), true)
                    lastSoundIds = balloons[i].musicIds
                    break
                }
            }
        }

        if (balloons.size == 1) {
            val balloonSoundEffect = balloons[0].soundContent?.mediaContent?.type
            if (balloonSoundEffect == "se" && settings.isSoundEnabled()) {
                view?.playFirstSoundEffect()
            }
        }

        // The view's pending values are indices into the revealed list.
        view?.getPendingSoundBalloons()?.forEach {
            val balloonIndex = it.toInt()
            val soundId = balloons[balloonIndex].soundContent?.mediaContent?.url
            val loop = balloons[balloonIndex].soundContent?.stoppable ?: false
            playSound(soundId, balloonIndex, loop)
        }
    }

    /**
     * "normal" and "character" chapters use speaker-based mode; everything else, and no loaded
     * chapter, is line mode.
     */
    fun balloonMode(): String {
        return if (isChapterLoaded() && (chapter().viewType == "normal" || chapter().viewType == "character")) {
            "normal"
        } else {
            "line"
        }
    }

    /**
     * Saves the revealed count with the last balloon id; with everything opened it uses the last
     * visible position plus one, so position 7 saves 8.
     */
    override fun saveReadPosition(boxIndex: Int?, isEnding: Boolean) {
        if (isChapterLoaded()) {
            val currentChapterId = chapter().id
            val currentChapterUuid = chapter().uuid
            val progress = if (balloonOpened) {
                view?.lastVisiblePosition()?.let { it + 1 } ?: balloons.size
            } else {
                balloons.size
            }
            val balloonId = balloons.lastOrNull()?.id
            saveProgress(currentChapterId, currentChapterUuid, balloonId, progress)
            // On ending, user stories keep the last balloon id (0 when none) and others the count,
            // which showChapter reads back next time.
            if (isEnding) {
                if (story().isUserStory()) {
                    chapter().lastReadBalloonId = balloonId ?: 0
                } else {
                    chapter().readBalloonCount = progress
                }
            }
        }
    }

    /**
     * Clears the skip flag. User stories apply the answer directly; other stories run
     * ChapterPresenterCallback with code 1 after 300 ms, unless auto tap has a pending action.
     */
    override fun onChapterLoaded() {
        skipReadAllCheck = false
        if (story().isUserStory()) {
            reloadChapter2()
        } else {
            if (!isAutoTapRunning()) {
                disposables.add(Observable.timer(300L, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(ForwardingConsumer(ChapterPresenterCallback(this, 1), 11)))
            }
        }
    }

    /**
     * Logs the chapter view now, or defers it to the next showChapter when no chapter is loaded
     * yet.
     */
    override fun onResumeChapter() {
        val story = story()
        if (isChapterLoaded()) {
            AnalyticsHolder.logChapterView(story, chapter())
            if (chapter().banner.id.isNotEmpty()) {
                AnalyticsHolder.logBannerImpression(story, chapter())
            }
        } else {
            soundSyncPending = true
        }
    }

    /**
     * The same mode string as balloonMode(), as a property of the contract.
     */
    override val balloonMode: String
        get() = balloonMode()

    /** The reader asked for the interstitial before the balloons it opens; a purchase shows none. */
    override fun openInterAd(balloonListType: String, balloonOffset: Int, isUserPurchase: Boolean) {
        if (!isUserPurchase) {
            showInterstitialAd()
        }
    }

    /** The countdown is the view's own; the presenter keeps its count in adCountdown. */
    override fun setAdCountdownVisible(isVisible: Boolean) {
    }

    // What the reader's Java result handlers (app.peep.reader.*Action) store and read.

    /** The story's chapter list, refilled in place when it is loaded again. */
    @JvmField
    val items: ArrayList<ChapterListItem> = ArrayList()

    /** Chapter lists already loaded, by the chapter id (as a string) they were loaded for. */
    @JvmField
    val listCache: HashMap<String, List<*>> = HashMap()

    /** The chapter's questions, as loaded. */
    @JvmField
    var questions: ArrayList<Question> = ArrayList()

    /**
     * The current chapter, for callers that cannot reach chapter().
     */
    fun getCurrentChapter(): DetailedChapter = chapter()

    // The accessors of the fields made @JvmField, for the Java callers that call them
    fun getCachedChapter(): DetailedChapter? = cachedChapter
    fun setCachedChapter(chapter: DetailedChapter?) {
        cachedChapter = chapter
    }
    fun getPendingBalloonId(): Int? = pendingBalloonId
    fun setPendingBalloonId(id: Int?) {
        pendingBalloonId = id
    }

    // Members the Java callbacks call
    /** Shows the detail of [balloon] (as a tapped balloon of the list does). */
    fun showBalloon(balloon: ChapterBalloon) {
        view?.showBalloonDetail(balloon)
    }

    /** The account repository (the same one as [account]), as the choice callbacks name it. */
    @JvmField
    val accountApi: AccountApi = account

    /** True when [balloonId] is the last balloon of [list] (or the list is null or empty). */
    fun isLastBalloonOf(list: List<ChapterBalloon>?, balloonId: Int): Boolean = hasBalloonIdOf(list, balloonId)

    /**
     * After an answered choice the interstitial is shown for an active choice that was not a
     * purchase, in a story that is not a user's own, to a reader for whom ads are on.
     */
    fun shouldShowAd(isActiveChoice: Boolean, isUserPurchase: Boolean): Boolean =
        isActiveChoice && !isUserPurchase && !story().isUserStory() && isAdAvailable()
}
