/*
 * Base reading screen that adds dialogs, pause handling and a timed chapter reveal on top of
 * SuperBaseReadingStoryFragment. The presenter calls its ChapterView methods to show loading, ad
 * and reward dialogs. Each dialog is kept in one field, dismissed before it is shown again, and
 * reused; onDestroyView dismisses and clears them all. showChapter covers the screen with a
 * touch-blocking view, hands the chapter to ChapterLambda after timeShow ms and lifts the cover a
 * second later. onPause and onResume pair the release and resume of the presenter's players, and
 * isPaused and skipPause decide whether sound stops.
 */
package vn.braronex.app.peep.screen.story.base.reading

import android.content.Intent
import android.view.View
import butterknife.BindView
import dialog.AlertDialog
import app.choice.view.AppDialog
import app.choice.view.FullScreenDialog
import dialog.SecondDialog
import app.imageload.hide
import app.imageload.show
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import reading.AdsDismissListener
import reading.ChapterLambda
import app.chapter.BaseChapterPresenter
import app.chapter.ChapterPresenter
import app.chapter.ChapterView
import reading.FullScreenDismissListener
import app.util.AppUtils
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity

abstract class BaseReadingStoryFragment<PC : ChapterPresenter<VC>, VC : ChapterView> : SuperBaseReadingStoryFragment<PC, VC>(), ChapterView {
    @BindView(R.id.v_disable_touch)
    lateinit var vDisableTouch: View

    private var loadingDialog: AppDialog? = null
    private var alertDialog: AlertDialog? = null
    private var fullScreenDialog: FullScreenDialog? = null
    private var secondDialog: SecondDialog? = null
    /**
     * When true at pause time, stopAllSound is skipped and the flag is reset, so it suppresses
     * only one pause.
     */
    var isPaused = false
    /**
     * When true, the next onPause neither stops sound nor releases players; onPause then sets it
     * back to false, so it covers one pause only.
     */
    open var skipPause = false

    /**
     * Lets callers check before calling hideDisableTouchView, since reading an unbound lateinit
     * view throws.
     */
    fun hasDisableTouchView(): Boolean {
        return this::vDisableTouch.isInitialized
    }

    open fun hideDisableTouchView() {
        vDisableTouch.hide()
    }

    fun notifyPullUp() {
        pullUpListener?.onPullUp()
    }

    fun showDownloadError(message: String?) {
        // The title is filled only when the message exactly equals the network error string; any
        // other message, or null, gets an empty title. Closing the dialog finishes the host
        // activity.
        val title = if (message == getString(R.string.download_error_network_message)) {
            getString(R.string.download_error_network_title)
        } else {
            ""
        }
        loadingDialog?.dismiss()
        loadingDialog = AppUtils.showMessageDialog(requireContext(), title, message) {
            activity?.finish()
        }
    }

    override fun showChoiceResult(story: Story, chapterId: Int, chapterUuid: String?, coinsToFinish: Int, coinsTypeToFinish: String, reselectCoinsToFinish: Int, reselectCoinsTypeToFinish: String, locationStore: String, option: String) {
        val intent = Intent(activity, CoinsOutActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing CoinsOutActivity in the task and drops the
        // activities above it, instead of stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapterId)
        intent.putExtra("chapter_uuid_store", chapterUuid)
        intent.putExtra("coins_to_finish", coinsToFinish)
        intent.putExtra("coins_type_to_finish", coinsTypeToFinish)
        intent.putExtra("reselect_coins_to_finish", reselectCoinsToFinish)
        intent.putExtra("reselect_coins_type_to_finish", reselectCoinsTypeToFinish)
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", option)
        intent.putExtra("is_force_dark_mode", true)
        startActivitySlideUp(intent, null)
    }

    override fun showLoading() {
        // Dismissing first and then reusing the single dialog keeps repeated calls from stacking
        // loading dialogs.
        alertDialog?.dismiss()
        if (alertDialog == null) {
            alertDialog = AlertDialog(requireContext(), R.style.AlertDialog)
        }
        alertDialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_reading_normal
    }

    override fun showStarCount(totalTicket: String, maxTicket: String, totalStar: String) {
    }

    override fun showAdsFinished() {
        fullScreenDialog?.dismiss()
        if (fullScreenDialog == null) {
            fullScreenDialog = FullScreenDialog(this.requireContext(), R.style.DialogFullScreen)
        }
        // The listener gets this fragment, so closing the ads dialog calls back into the screen;
        // it is set again on each call because the dialog is reused.
        fullScreenDialog?.setOnDismissListener(AdsDismissListener(this))
        fullScreenDialog?.show()
    }

    override fun onReadingPause() {
    }

    override fun onAdRewardReady() {
        secondDialog?.dismiss()
        if (secondDialog == null) {
            secondDialog = SecondDialog(this.requireContext(), R.style.DialogFullScreen)
        }
        secondDialog?.setOnDismissListener(FullScreenDismissListener(this))
        secondDialog?.show()
    }

    override fun onChapterEnd() {
        (activity as ReadingStoryActivity).handleChapterEnd()
    }

    override fun onChapterAction(chapter: DetailedChapter, questionUuid: String, free: Boolean) {
    }

    override fun hideLoading() {
        alertDialog?.dismiss()
    }

    override fun showUnlimited(string: String, button: String) {
    }

    /**
     * Each dialog is dismissed and its field nulled, so a recreated view builds new dialogs
     * against its own context; super runs last.
     */
    override fun onDestroyView() {
        presenter.releaseReceivers()
        loadingDialog?.dismiss()
        loadingDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        secondDialog?.dismiss()
        secondDialog = null
        fullScreenDialog?.dismiss()
        fullScreenDialog = null
        super.onDestroyView()
    }

    override fun stopAllSound() {
    }

    /**
     * Holds only the latest choice timer from showChapter, so onPause can cancel that delivery;
     * the same subscription is also kept in disposables.
     */
    private var disposable: Disposable? = null
    override fun onPause() {
        super.onPause()
        // Example: isPaused=false and skipPause=false stops sound and releases players.
        // isPaused=true skips stopAllSound and resets isPaused, but still releases players.
        // skipPause=true skips both, resets isPaused, and is then reset to false.
        if (!isPaused && !skipPause) {
            // notify stop music
            stopAllSound()
        } else {
            isPaused = false
        }

        // release players
        if (!skipPause) {
            presenter.releasePlayers()
        }
        skipPause = false
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including after a pause in which skipPause kept the players alive.
        presenter.trackChapterScreen()
        presenter.resumePlayers()

    }

    override fun onPresenterReady() {
        // The cast to VC is unchecked, so it holds only when the concrete subclass implements VC.
        presenter.attachView(this as VC)
        // The reader's sound stops when the ringer mode changes; onDestroyView releases the receiver.
        (presenter as? BaseChapterPresenter<*>)?.registerRingerReceiver()
    }

    override fun showChapter(story2: Story, chapter: NovelChapter, detailedChapter: DetailedChapter, components: java.util.ArrayList<Component>, adsBanner: DetailAdvertisement, timeShow: Long, isMaster: Boolean?, canPlayNow: Boolean) {
        // The touch-blocking view stays up until one second after the chapter is handed over.
        // Example: timeShow=2000 delivers the chapter at 2000 ms and hides the cover at 3000 ms.
        vDisableTouch.show()

        val choiceAction = Observable
                .timer(timeShow, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Kept in disposable so onPause can cancel this timer alone, and added to disposables with
        // the fragment's other subscriptions.
        disposable = choiceAction.subscribe(ChapterLambda(this, story2, chapter, detailedChapter, components, adsBanner, canPlayNow))
        disposables.add(
                disposable!!
        )

        // disable touch view
        val disableTouchAction = Observable.timer(timeShow + 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // This timer is not held in disposable, so onPause does not cancel it and the cover still
        // lifts after a pause.
        disposables.add(disableTouchAction.subscribe { vDisableTouch.hide() })
    }

    override fun showErrorResource(errorMessage: Int) {
    }

    override fun setPlayerControls(enabled: Boolean, isMusic: Boolean) {

    }

    // Members the Java callbacks call
    /** The pull-up gesture is over: the host is told, as [notifyPullUp] does. */
    fun finishPullUp() {
        notifyPullUp()
    }
}
