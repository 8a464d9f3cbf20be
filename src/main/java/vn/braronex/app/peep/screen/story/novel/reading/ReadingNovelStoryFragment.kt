/*
 * Hosts the novel reading screen: it binds a novel chapter into the LayoutViewNovel and passes
 * layout events (balloon shown, position, choices, auto-tap) to the presenter. The presenter calls
 * back through the ReadingNovelView methods to show dialogs, sound state and chapters. The three
 * dialog fields are shared state: each show method dismisses the previous instance of its kind,
 * clearDialogs refreshes or drops them, and onDestroyView dismisses and nulls all three. Other
 * screens (sound download, novel log, interstitial ad) are opened for a result, and
 * onActivityResult resumes reading by request code. onSaveInstanceState stores the chapter under a
 * key, and onViewCreated reads it back before presenter.restoreState.
 */
package vn.braronex.app.peep.screen.story.novel.reading

import app.autotap.AdDisplayMode
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import appcontext.AppContextHolder
import dialog.ChoiceDialogListener
import choice.BuyChoiceDialog as ChoiceSelectDialog
import dialog.OptionDialog
import app.imageload.hide
import app.imageload.show
import holder.ChapterHolder
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import reading.ReadingNovelPresenter
import reading.ReadingNovelPresenterImpl
import reading.ReadingNovelView
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import app.util.ViewClicks
import vn.braronex.app.peep.api.entity.ChapterNovelBalloon
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.screen.admob.InterAdReadingActivity
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity
import vn.braronex.app.peep.screen.novellog.NovelLogActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.reading.BaseReadingStoryFragment
import vn.braronex.app.peep.view.DialogChoiceBranchNovelImage
import vn.braronex.app.peep.view.LayoutViewNovel
import vn.braronex.app.peep.view.LayoutViewNovel.NovelListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ReadingNovelStoryFragment :
    BaseReadingStoryFragment<ReadingNovelPresenter, ReadingNovelView>(), ReadingNovelView,
    ChoiceDialogListener, NovelListener {
    @BindView(R.id.layoutNovel) lateinit var layoutNovel: LayoutViewNovel

    @BindView(R.id.vBtnBack) lateinit var vBtnBack: ImageView

    @BindView(R.id.vBtnSound) lateinit var vBtnSound: ImageView
    /**
     * Question dialog; replaced on each question in showChoiceDialog and nulled in onDestroyView.
     */
    var optionDialog: OptionDialog? = null
    /**
     * A plain field with no accessors, so Java callers read branchDialog directly; it holds the
     * branch-choice dialog built for non-question choices.
     */
    @JvmField
    var branchDialog: DialogChoiceBranchNovelImage? = null
    /**
     * Confirmation dialog from handleChoice; showUnlimited and showStarCount write the balance
     * into it only while it is non-null.
     */
    var choiceDialog: ChoiceSelectDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_reading_novel
    }

    fun novelLayout(): LayoutViewNovel = layoutNovel

    /**
     * isQuestion picks the dialog kind: true builds an OptionDialog, false a
     * DialogChoiceBranchNovelImage. Any earlier dialog of the same kind is dismissed first, so at
     * most one of each is open.
     */
    override fun showChoiceDialog(
        isQuestion: Boolean,
        question: Question?,
        numOpenBalloon: Int,
        showStar: Boolean,
        isSilentMode: Boolean,
    ) {
        // With no context, as when the fragment is detached, nothing is shown.
        val ctx = context ?: return
        when {
            // Question
            isQuestion -> {
                optionDialog?.dismiss()
                optionDialog = OptionDialog(
                    ctx, R.style.DialogFullScreen, question, numOpenBalloon,
                    false, this, isSilentMode
                )
                optionDialog?.show()
                // In silent mode the dialog window keeps the screen on while it waits for input.
                if (isSilentMode) {
                    optionDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
            // Choice
            else -> {
                branchDialog?.dismiss()
                branchDialog = DialogChoiceBranchNovelImage(
                    ctx, R.style.DialogFullScreen, question, numOpenBalloon,
                    false, this, isSilentMode
                )
                // The branch dialog is always built and stored, but it is shown only when the
                // fragment is at least RESUMED. Otherwise it stays unshown in branchDialog.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    if (branchDialog?.isShowing == false) {
                        branchDialog?.show()
                    }
                    if (isSilentMode) {
                        branchDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
    }

    /**
     * Runs only once the layout has a chapter. The sound button shows only when the chapter has
     * sound URLs, and its image follows isMute.
     */
    override fun setPlayerControls(isPlaying: Boolean, isMute: Boolean) {
        novelLayout().let {
            if (it.hasNovelChapter()) {
                it.isMute = isMute
                if (it.novelChapter.soundResourceUrls.isNotEmpty()) {
                    it.vButtonSound.show()
                    if (isMute) {
                        it.vButtonSound.setImageResource(2131231405)
                    } else {
                        it.vButtonSound.setImageResource(2131231404)
                    }
                } else {
                    it.vButtonSound.hide()
                }
            }
        }
    }

    /**
     * Feeds the layout's current speed through onSpeedChanged, so that method decides whether the
     * presenter receives it.
     */
    override fun applyCurrentSpeed() {
        onSpeedChanged(novelLayout().currentSpeed)
    }

    override fun onAutoTapStopped() {
        presenter.onAutoTapStopRequested()
    }

    /**
     * Acts only while the layout waits on an interstitial. It hides the loader, stops auto-tap,
     * asks the listener to show the ad, and if the controller waits for that ad, records
     * SHOW_INTER_AD_READING as the pending action. The wait is then cancelled.
     */
    override fun onAutoTapFinished() {
        novelLayout().let {
            if (it.interstitialLoading) {
                it.vLoading.hide()
                it.autoTapController.stop()
                if (it.listener != null) {
                    it.listener!!.showInterstitial()
                    val controller = it.autoTapController
                    // The pending action set here makes onSpeedChanged forward speeds and stops
                    // the delayed advance after REQUEST_INTER_AD_READING.
                    if (controller.isWaitingInterAd) {
                        controller.pendingAction = AdDisplayMode.SHOW_INTER_AD_READING
                    }
                }
                it.cancelInterstitialWait()
            }
        }
    }

    override fun resetSoundIcons() {
        novelLayout().let {
            it.resetBackgrounds()
        }
    }

    /**
     * Sets animatedSound before applying icons to all five sound views. Three of them are applied
     * with play enabled.
     */
    override fun updateAllSoundIcons() {
        novelLayout().let {
            it.animatedSound = true
            it.applySoundIcon(it.vMessageSound)
            it.applySoundIcon(it.vCharacterSound)
            it.applySoundIcon(it.vOnlyCharacterSound, canPlay = true)
            it.applySoundIcon(it.vInformationSound, true)
            it.applySoundIcon(it.vImageSound, canPlay = true)
        }
    }

    /**
     * The auto-tap controller observes the fragment lifecycle, so it receives lifecycle events
     * without explicit calls here.
     */
    override fun initViews() {
        novelLayout().let {
            lifecycle.addObserver(it.autoTapController)
        }
    }

    /**
     * After the tutorial flag is cleared, a balloon whose video display was deferred is shown now,
     * and the pending flag is reset first.
     */
    override fun hideTutorial() {
        novelLayout().setShowingTutorial(false)
        novelLayout().let {
            if (it.isPendingVideoDisplay) {
                it.isPendingVideoDisplay = false
                it.showCurrentBalloon()
            }
        }
    }

    override fun setupListeners() {
        vBtnSound.setOnClickListener { presenter.onSoundClicked() }
        ViewClicks.setOnClick(vBtnBack) { activity?.onBackPressed() }
    }

    /**
     * The delay is 400 ms only when the host is a ReadingStoryActivity and switchToReadingPage()
     * returns true; otherwise it is 0. The timer is kept in disposables.
     */
    override fun refreshReadingActivity() {
        val activity = activity
        // Give the pager time to switch to the reading page first
        val delay = if (activity is ReadingStoryActivity && activity.switchToReadingPage()) 400L else 0L
        disposables.add(
            Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { novelLayout().showCurrentBalloon() }
        )
    }

    /**
     * Binds the chapter into the layout, then shows the balloon at the current position.
     */
    override fun updateChapter(chapter: NovelChapter) {
        val novel = novelLayout()
        novel.bindChapter(chapter, "")
        novelLayout().showCurrentBalloon()
    }

    override fun showAdsFinished() {
        notifyReadingChapter(false, null)
    }

    /**
     * Marks the tutorial as showing once the base handling of the reward event has run.
     */
    override fun onAdRewardReady() {
        super.onAdRewardReady()
        novelLayout().setShowingTutorial(true)
    }

    /**
     * Each balloon the layout shows goes to the presenter as a non-question selection, with
     * needRefresh passed through.
     */
    override fun onBalloonDisplayed(
        balloon: ChapterNovelBalloon?,
        needRefresh: Boolean,
    ) {
        presenter.onBalloonSelected(false, balloon, needRefresh)
    }

    override fun onPositionChanged(index: Int) {
        presenter.updatePosition(index)
    }

    /**
     * The presenter is created before super.injectComponent(), so the base class already has it
     * when its own setup runs.
     */
    override fun injectComponent() {
        presenter = ReadingNovelPresenterImpl(requireContext())
        super.injectComponent()
    }

    override fun getPlaybackPosition(): Int {
        return novelLayout().currentPosition
    }

    override fun onReadingStart() {
        novelLayout().let {
            it.vLoading.hide()
            it.cancelInterstitialWait()
        }
    }

    /**
     * A choice with status "active" or "reached" goes to handleChoice directly. Any other status,
     * for example "unreached", goes there only if presenter.canSelectChoice approves it.
     */
    override fun onChoiceSelected(
        question: Question,
        choice: Choice,
        chapterPosition: Int,
        isPaid: Boolean,
        silentMode: Boolean,
    ) {
        when (choice.status) {
            "active", "reached" -> handleChoice(
                question,
                choice,
                chapterPosition,
                isPaid,
                silentMode
            )
            else -> if (presenter.canSelectChoice(question, choice, isPaid)) {
                handleChoice(question, choice, chapterPosition, isPaid, silentMode)
            }
        }
    }

    /**
     * A lockable balloon is selected by id with the paid flag. Otherwise only the count of open
     * balloons is sent.
     */
    override fun onBalloonChanged(
        lockable: Boolean,
        balloonId: String?,
        numOpenBalloon: Int,
        isPaid: Boolean,
    ) {
        if (lockable) {
            presenter.selectBalloon(balloonId, numOpenBalloon, isPaid)
        } else {
            presenter.selectBalloonIndex(numOpenBalloon)
        }
    }

    /**
     * isPaused is set before leaving. The chapter goes to ChapterHolder as a copy rather than as
     * an Intent extra, and the result arrives with REQUEST_DOWNLOAD_SOUND.
     */
    override fun openDownloadSound(chapter: NovelChapter) {
        isPaused = true
        val i = Intent(getActivity(), DownloadSoundActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        ChapterHolder.chapter = chapter.copy()
        startActivitySlideUp(i, REQUEST_DOWNLOAD_SOUND)
    }

    override fun showInterstitial() {
        startActivityForResult(
            Intent(requireContext(), InterAdReadingActivity::class.java),
            REQUEST_INTER_AD_READING
        )
    }

    /**
     * Refreshes open dialogs in place instead of closing all of them. The option dialog rebuilds
     * its option views, the choice dialog is dismissed and dropped, the branch dialog rebinds its
     * current choice, and the ad countdown stops.
     */
    override fun clearDialogs() {
        if (optionDialog != null && optionDialog!!.isShowing) {
            optionDialog?.let {
                it.options.clear()
                it.vLayoutOption.removeAllViews()
                it.setupOptions()
                it.vLayoutOption.requestLayout()
            }
        }
        if (choiceDialog != null && choiceDialog!!.isShowing) {
            choiceDialog?.dismiss()
            choiceDialog = null
        }
        if (branchDialog != null && branchDialog!!.isShowing) {
            branchDialog?.let {
                // A null question also counts as paid, since null is not equal to "unreached".
                val paid = it.question?.status != "unreached"
                // The choice is the adapter item at the dialog's current position; with no adapter
                // it is null.
                val choice: Choice? = it.adapter?.let { adapter -> adapter.items[it.currentPosition] }
                it.bindChoice(choice, paid)
            }
        }
        novelLayout().let {
            it.vCountDownShowAds.setRunning(false)
        }
    }

    override fun setNovelChapter(novelChapter: NovelChapter) {
        novelLayout().let {
            it.novelChapter = (novelChapter)
        }
    }

    /**
     * Writes into the choice dialog's binding only if that dialog exists. The maximum-ticket view
     * is hidden, and runCatching swallows any exception thrown by these view updates.
     */
    override fun showUnlimited(avatarUrl: String, total_star: String) {
        choiceDialog?.let {
            val viewTicket = it.binding
            runCatching {
                viewTicket.vTotalTicket.text = avatarUrl
                viewTicket.vTotalStar.text = total_star
                viewTicket.vMaxTicket.hide()
            }
        }
    }

    /**
     * Same target as showUnlimited, but here the maximum-ticket view is shown and filled as well.
     */
    override fun showStarCount(
        totalTicket: String,
        maxTicket: String,
        totalStar: String,
    ) {
        choiceDialog?.let {
            val viewTicket = it.binding
            runCatching {
                viewTicket.vMaxTicket.show()
                viewTicket.vTotalTicket.text = totalTicket
                viewTicket.vMaxTicket.text = maxTicket
                viewTicket.vTotalStar.text = totalStar
            }
        }
    }

    override fun saveOpenedBalloon() {
        presenter.saveOpenedBalloon(novelLayout().numOpenedBalloon)
    }

    override fun stopAutoTap() {
        novelLayout().autoTapController.stop()
    }

    /**
     * After the controller starts, the listener (when set) receives the current speed.
     */
    override fun startAutoTap() {
        novelLayout().let {
            it.autoTapController.start()
            if (it.listener != null) {
                it.listener!!.onAutoTapStarted(it.currentSpeed)
            }
        }
    }

    /**
     * If the choice can be selected for the question's unreached state, is itself not "unreached",
     * or mode is set, it is selected at once and no dialog opens. Otherwise a ChoiceSelectDialog
     * replaces any earlier one, and its listener selects the choice once confirmed.
     */
    fun handleChoice(
        question: Question,
        choice: Choice,
        chapterPosition: Int,
        isPaid: Boolean,
        mode: Boolean
    ) {
        // Only an unreached choice that does not match the question state needs confirmation
        val chosen = choice.canSelect(question.status == "unreached")
                || choice.status != "unreached"
                || mode
        if (chosen) {
            presenter.selectChoice(choice, chapterPosition)
            return
        }
        choiceDialog?.dismiss()
        choiceDialog =
            ChoiceSelectDialog(
                requireContext(),
                R.style.DialogFullScreen,
                choice,
                chapterPosition,
                isPaid,
                object : ChoiceSelectDialog.Listener {
                    override fun onSelected(choice: Choice, chapterPosition: Int) {
                        presenter.selectChoice(choice, chapterPosition)
                    }
                })
        // If the freshly built dialog already reports itself as showing, the method stops here;
        // show() and the balance event are skipped.
        if (choiceDialog!!.isShowing) {
            return
        }
        choiceDialog?.show()
        // The balance shows the held account's values, as the account event (0) fills them.
        presenter.handleEvent(0, null)
    }

    /**
     * The speed reaches the presenter only while the controller waits for an interstitial or has a
     * pending action; at other times the change is dropped here.
     */
    override fun onSpeedChanged(speed: String) {
        if (novelLayout().autoTapController.isWaitingInterAd || novelLayout().autoTapController.pendingAction != null) {
            presenter.setSpeed(speed)
        }
    }

    override fun onAutoTapStarted(speed: String) {
        presenter.onAutoTapStarted(speed)
    }

    override fun dismissDialogs() {
        choiceDialog?.dismiss()
        optionDialog?.dismiss()
        branchDialog?.dismiss()
    }

    /**
     * isPlaying is passed both as the close-dialog flag and as the auto-tap flag.
     */
    override fun onChapterChanged(novelChapter: NovelChapter, numberOfOpenedBalloon: Int, isPlaying: Boolean) {
        openNovelLogActivity(novelChapter, numberOfOpenedBalloon, isPlaying, isPlaying)
    }

    /**
     * Does nothing until the layout holds a chapter. The log is opened with dialogs marked to
     * close on return.
     */
    override fun openNovelLogWithState(isAutoTapEnabled: Boolean) {
        val chapter = novelLayout().novelChapter
        if (chapter != null) {
            openNovelLogActivity(
                chapter,
                novelLayout().numOpenedBalloon,
                isNeedCloseDialog = true,
                autoTapRunning = isAutoTapEnabled
            )
        }
    }

    /**
     * Logs a "watch_logs" analytics event, puts a copy of the chapter in ChapterHolder, and passes
     * the balloon count and flags as extras. The REQUEST_CHAPTER_BALLOON result repositions the
     * reader.
     */
    fun openNovelLogActivity(
        chapter: NovelChapter,
        numOpenBalloon: Int,
        isNeedCloseDialog: Boolean,
        autoTapRunning: Boolean
    ) {
        AnalyticsHolder.firebaseAnalytics.logEvent("watch_logs", null)
        Timber.tag("Firebase-Event").i("Event: watch_logs </br> +++++ Extra data: null")
        val intent = Intent(context, NovelLogActivity::class.java)
        ChapterHolder.chapter = chapter.copy()
        intent.putExtra("is_need_close_dialog", isNeedCloseDialog)
        intent.putExtra("num_open_balloon", numOpenBalloon)
        intent.putExtra("auto_tap_running", autoTapRunning)
        startActivitySlideUp(intent, REQUEST_CHAPTER_BALLOON)
    }

    override fun stopAllSound() {
        novelLayout().resetSoundIcons()
    }

    /**
     * Removes the touch blocker, the loader and all three dialogs together.
     */
    override fun hideDisableTouchView() {
        vDisableTouch.hide()
        hideLoading()
        dismissDialogs()
    }

    override fun onTutorialStarted() {
        super.onTutorialStarted()
        novelLayout().setShowingTutorial(true)
    }

    override fun loadInterstitialAd() {
        novelLayout().getInterstitialAd()
    }

    /**
     * Moves to the balloon found for index; a negative lookup is raised to 0. nextBalloon() then
     * advances from there, and auto-tap is stopped.
     */
    override fun showChapter(chapter: NovelChapter, index: Int) {
        novelLayout().let {
            it.novelChapter = chapter
            it.currentPosition = it.indexOfBalloon(index).coerceAtLeast(0)
            it.nextBalloon()
            it.autoTapController.stop()
        }
    }

    /**
     * Sound icons reset only if the failing position is the one being read; errors for other
     * positions are ignored here.
     */
    override fun showErrorResource(currentPosition: Int) {
        novelLayout().let {
            if (currentPosition == it.currentPosition) {
                it.resetSoundIcons()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        novelLayout().resume()
    }

    override fun onFinish(isCompleted: Boolean) {
        presenter.finishReading(isCompleted)
    }

    /**
     * Runs the restore only on re-creation and only if the layout has no chapter yet. In that
     * second early return presenter.restoreState is skipped as well.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) return

        if (novelLayout().novelChapter != null) return
        // The chapter was written to a file in onSaveInstanceState
        val sharedKey = savedInstanceState.getString("key_novel_chapter")
        if (sharedKey != null) {
            // The Parcel is recycled in finally, so it is released on success, on a missing
            // directory and on a read error alike.
            val parcel = Parcel.obtain()
            var chapter: NovelChapter? = null
            val parcelable: Parcelable? = try {
                // The file is looked up under "save_instance" in the app's external files dir,
                // named by the saved key. A missing directory yields null without an exception.
                val sharedDir = File(AppContextHolder.appContext.getExternalFilesDir(null), "save_instance")
                if (sharedDir.exists()) {
                    val sharedFile = File(sharedDir, sharedKey)
                    val fileData = sharedFile.readBytes()
                    parcel.unmarshall(fileData, 0, fileData.size)
                    parcel.setDataPosition(0)
                    parcel.readParcelable<Parcelable>(AsyncRunner::class.java.classLoader)
                } else {
                    null
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            } finally {
                parcel.recycle()
            }
            if (parcelable is NovelChapter) {
                chapter = parcelable
            }
            // A restored chapter is bound, shown and passed to the presenter. If none could be
            // read, touch is blocked and the activity finishes after 1000 ms.
            if (chapter != null) {
                novelLayout().setListener(this)
                novelLayout().bindChapter(chapter, "")
                novelLayout().showCurrentBalloon()
                presenter.setNovelChapter(chapter)
            } else {
                vDisableTouch.show()
                AsyncRunner.addTo(
                    Observable.timer(1000L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { activity?.finish() },
                    disposables
                )
            }
        }
        presenter.restoreState(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        novelLayout().pause()
    }

    override fun onStop() {
        super.onStop()
        novelLayout().stop()
    }

    /**
     * All dialogs are dismissed and nulled, and the interstitial wait is cancelled, before the
     * base view teardown.
     */
    override fun onDestroyView() {
        if (optionDialog != null) {
            optionDialog!!.dismiss()
        }
        optionDialog = null
        if (branchDialog != null) {
            branchDialog!!.dismiss()
        }
        branchDialog = null
        if (choiceDialog != null) {
            choiceDialog!!.dismiss()
        }
        choiceDialog = null
        novelLayout().cancelInterstitialWait()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key is built from the activity id already in outState, e.g. "abc" gives
        // "abc_novel_chapter".
        val saveId = outState.getString("key_activity_uuid", "")

        //Save current chapter
        val novelChapter = novelLayout().novelChapter
        if (novelChapter != null) {
            val sharedKey = "$saveId" + "_novel_chapter"

            // The key goes into the bundle at once, while the file is written on a new thread.
            // Write errors are only logged.
            outState.putString("key_novel_chapter", sharedKey)
            Single.fromCallable(Callable { AsyncRunner.writeParcelable(novelChapter, sharedKey) })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { }
                .doOnError { }
                .subscribe({ }, { e -> Timber.e(e) })
        }
    }

    /**
     * Routes by result code, then by request code. RESULT_CANCELED is handled only for the sound
     * download; other cancelled requests are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_DOWNLOAD_SOUND -> {
                    // The second flag is true only when the host is a ReadingStoryActivity whose
                    // pager is on item 1.
                    val readingActivity = activity as? ReadingStoryActivity
                    presenter.onLogReturned(
                        novelLayout().currentPosition,
                        readingActivity != null && readingActivity.viewPager.currentItem == 1
                    )
                    presenter.onLogClosed()
                }
                REQUEST_CHAPTER_BALLOON -> {
                    data?.let {
                        val chapterNovelBalloon: ChapterNovelBalloon? = it.getParcelableExtra("chapter_novel_balloon")
                        chapterNovelBalloon?.let { balloon ->
                            val novel = novelLayout()
                            // One step back, so nextBalloon() lands on the chosen balloon
                            novel.currentPosition = novel.indexOfBalloon(
                                balloon.id
                            ).coerceAtLeast(0) - 1
                            novel.nextBalloon()
                        }
                    }
                    presenter.onReturnedFromBalloon()
                    // The dialogs close only when the log screen returned the flag as true; a
                    // missing extra counts as false.
                    if (data?.getBooleanExtra("is_need_close_dialog", false) == true) {
                        if (branchDialog != null) {
                            branchDialog!!.dismiss()
                        }
                        if (optionDialog != null) {
                            optionDialog!!.dismiss()
                        }
                    }
                    val activity = activity
                    if (activity is ReadingStoryActivity && activity.viewPager.currentItem == 1) {
                        refreshReadingActivity()
                    }
                }
                // After the ad, a chapter with a view type stops auto-tap through the listener.
                // Otherwise, when no action is pending, the next balloon appears after 300 ms, and
                // that timer is kept in the layout's loadingDisposable.
                REQUEST_INTER_AD_READING -> {
                    novelLayout().let {
                        if (it.hasNovelChapter()) {
                            if (it.novelChapter.hasViewType()) {
                                it.listener?.onAutoTapStopped()
                            } else if (it.autoTapController.pendingAction == null) {
                                it.loadingDisposable = Observable.timer(
                                    300L, TimeUnit.MILLISECONDS
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ _ -> it.nextBalloon() })
                            }
                        }
                    }
                }
                else -> {}
            }
            // Sounds are stopped and the presenter is told first. A returned error message is
            // shown and ends handling; without one the reading page is refreshed.
            Activity.RESULT_CANCELED -> if (requestCode == REQUEST_DOWNLOAD_SOUND) {
                stopAllSound()
                presenter.onActivityResultError()
                if (data != null) {
                    val messageError = data.getStringExtra("message_error")
                    if (messageError != null) {
                        showDownloadError(messageError)
                        return
                    }
                }
                refreshReadingActivity()
            }
        }
    }

    override fun onSettingToggled(isSettingToggled: Boolean) {
        presenter.setSettingToggled(isSettingToggled)
    }

    companion object {
        /**
         * These three codes are distinct, and onActivityResult uses them to tell the screens
         * apart.
         */
        private const val REQUEST_DOWNLOAD_SOUND = 2
        private const val REQUEST_CHAPTER_BALLOON = 6
        private const val REQUEST_INTER_AD_READING = 7
        // Read by the callbacks; carries nothing
        const val DEFAULT_VALUE = 0

        // Members the Java callbacks call
        /** Read by the branch-dialog callback; no request is started with it. */
        const val requestCode = DEFAULT_VALUE
    }
}
