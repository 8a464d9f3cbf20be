/*
 * Shows a story's chapter list and routes each user action through the presenter, which calls back
 * into this screen through its view interface to open dialogs or other screens. initFromIntent
 * must run first: it creates the presenter and hands it the story, chapter list and ids from the
 * launching intent. The purchase dialog held in videoAdDialog is shared state that many callbacks
 * hide progress on, update or dismiss, and the lifecycle methods check whether it is showing. The
 * screen ends either by returning a chapter to its caller through setResult or by starting the
 * reader and finishing.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import listener.ChapterActionListener

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import listeners.ChapterClickListener
import chapterlist.ChapterListAdapter
import app.chapter.screen.ChapterListPresenter
import app.chapter.screen.ChapterPresenter
import app.chapter.screen.ChapterView
import app.chapter.screen.ChaptersListAdapter
import app.chapter.screen.QuestionChapterListener
import chaptertitle.ChapterTitleClick
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.ChapterDialog
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import app.choice.view.NoticeDialog
import app.dispatch2.DeferredViewAction
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import jp.peep.app.R
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.ReadMethod
import app.model.VideoAdCount
import app.util.AppUtils
import app.imageload.ViewUtils
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity

/**
 * Serves both as the presenter's view and as the question listener that the single-story adapter
 * calls back into.
 */
class ChaptersListActivity : MvpActivity<ChapterPresenter>(), ChapterView,
    QuestionChapterListener {
    /**
     * Used only when story.isSingleStory() is true; showStoryInfo creates it on the first call and
     * updates it in place after that.
     */
    private var singleStoryAdapter: ChapterListAdapter? = null
    /**
     * Used for every other story; resetAdapters refreshes only this adapter.
     */
    private var seriesListAdapter: ChaptersListAdapter? = null
    private var errorDialog: AppDialog? = null
    private var infoDialog: AppDialog? = null
    private var progressDialog: Dialog? = null
    private var videoAdDialog: DialogCloseListenerHolder? = null
    private var chapterDialog: ChapterDialog? = null
    private var downloadDialog: DownloadDialog? = null
    /**
     * Set by onHidden and consumed once by hideBookmarkButton, which then calls the presenter's
     * onDestroy instead of just hiding the loading view.
     */
    private var reloadPending = false

    override fun getLayoutId(): Int {
        return R.layout.activity_chapters_list
    }

    @BindView(R.id.cl_header)
    lateinit var vHeader: View

    @BindView(R.id.v_loading)
    lateinit var vLoading: View

    @BindView(R.id.rv_chapters)
    lateinit var rvChapters: RecyclerView

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    override fun initFromIntent() {
        // The presenter must be set before showStory below, because getPresenter() returns the
        // instance set here.
        setPresenter(ChapterListPresenter(this))
        // The two casts throw if the story or chapter_list extras are missing or of another type,
        // while both int ids fall back to -1 and is_draft to false when absent.
        getPresenter().showStory(
            intent.getParcelableExtra<Parcelable>("story") as Story,
            intent.getParcelableArrayListExtra<Parcelable>("chapter_list") as ArrayList<ChapterListItem>,
            intent.getIntExtra("chapter_id", -1),
            intent.getStringExtra("chapter_uuid"),
            intent.getBooleanExtra("is_draft", false),
            intent.getIntExtra("draft_story_id", -1)
        )
    }

    override fun onShown() {
        hideLoading()
        showProgressDialog()
    }

    override fun onHidden() {
        reloadPending = true
    }

    override fun attachView() {
        getPresenter().attachView(this)
    }

    /**
     * Besides the blur, this also gives the chapter list its vertical LinearLayoutManager, and a
     * RecyclerView lays out no rows until it has one.
     */
    override fun setupBlurView() {
        val view = blurView
        // The root layout's background is used to clear each frame before blurring; rootLayout
        // must be non-null here or the !! on the next line throws.
        val facade = view.setupWith(rootLayout as ViewGroup)
        val background: Drawable? = rootLayout!!.background
        facade.setFrameClearDrawable(background)
        facade.setBlurAlgorithm(RenderScriptBlur(this))
        facade.setBlurRadius(10f)
        facade.setHasFixedTransformationMatrix(true)
        rvChapters.layoutManager = LinearLayoutManager(this)
    }

    override fun scrollToTop() {
        if (videoAdDialog != null) {
            videoAdDialog!!.hideProgress()
        }
    }

    override fun showChapterDetail(chapter: DetailedChapter?, story: Story?) {
        // A new chapter dialog is built only when none is showing, and a null chapter does
        // nothing.
        if (chapterDialog == null || !chapterDialog!!.isShowing) {
            chapter?.let {
                chapterDialog?.dismiss()
                chapterDialog = ChapterDialog(this, chapter, R.style.DialogFullScreen, story)
                    .also { it.listener = object : ChapterDialog.ChapterDialogListener {
                        // Choosing to wait for free reading hands the chapter back to the
                        // presenter; cancelling does nothing.
                        override fun onWaitFreeRead(chapter: DetailedChapter) {
                            getPresenter().showChapter(chapter)
                        }
                        override fun onCancel() { }
                    }}
                chapterDialog?.show()
            }
        }
    }

    override fun showPurchaseOptions(
        story: Story?,
        chapter: DetailedChapter,
        chapterItem: ChapterItem?,
        videoAdCount: VideoAdCount,
        yenStatus: CM0YenStatus,
        chapterAccess: ChapterAccess?
    ) {
        // Skipped entirely while a purchase dialog is already showing, so repeat calls never stack
        // dialogs; an old hidden one is dismissed and replaced.
        if (videoAdDialog == null || !videoAdDialog!!.isShowing) {
            if (videoAdDialog != null) {
                videoAdDialog!!.dismiss()
            }
            videoAdDialog = BuyChapterDialog(this, R.style.DialogFullScreen, story, chapter, chapterItem, videoAdCount, yenStatus, chapterAccess)
                .also { it.listener = object : DialogCloseListenerHolder.VideoAdDialogListener {
                    // Each dialog callback maps onto one presenter call, and the chosen read
                    // method is sent with the chapter captured when this dialog was built.
                    override fun onReadMethodSelected(readMethod: ReadMethod) {
                        getPresenter().onUnlockRequested(chapter, readMethod)
                    }
                    override fun onOpenOfferwall() {
                        getPresenter().onStart()
                    }
                    override fun onGiftTicketClicked() {
                        getPresenter().onNextChapter()
                    }
                    override fun onUnlockByCoin() {
                        getPresenter().setBookmarked(true)
                    }
                    override fun onOpenSubscriptionStore() {
                        getPresenter().setBookmarked(false)
                    }
                    override fun onWatchVideoAd() {
                        getPresenter().setLoading(true)
                    }
                    override fun onWatchFreeVideoAd() {
                        getPresenter().setLoading(false)
                    }
                    override fun onClose() {

                    }
                    // Dismisses any earlier download dialog before showing a new one, so two never
                    // stay open together.
                    override fun onShowDownloadDialog() {
                        downloadDialog?.dismiss()
                        downloadDialog = DownloadDialog(this@ChaptersListActivity, R.style.DialogFullScreen);
                        downloadDialog?.show()
                    }
                }}
            videoAdDialog!!.show()
            // The presenter's onPause runs right after the dialog appears; showMessage and
            // onResume later call the presenter again while the dialog is still showing.
            getPresenter().onPause()
        }
    }

    override fun onChapterItemSelected(chapter: ChapterListItem) {
        getPresenter().onChapterSelected(chapter)
    }

    override fun showRetry() {
        hideLoading()
        AppUtils.showConnectionErrorDialogDefault(this, null)
    }

    /** The store, to get the stars or the plan the chapter needs. */
    override fun showPurchasePrompt() {
        // Opens the store with a null chapter, a fixed location label and an empty option.
        showChapterNotes(null, "話一覧", "")
    }

    override fun hideRetry() {
        if (videoAdDialog != null) {
            videoAdDialog!!.hideProgress()
        }
        showProgressDialog()
    }

    override fun showReader(
        story: Story?,
        chapter: DetailedChapter?,
        locationStore: String?,
        coinsToFinish: Int,
        option: String?
    ) {
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target screen already on the stack
        // instead of stacking a new one.
        val intent = Intent(this, CoinsOutActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("story", story)
            putExtra("coins_to_finish", coinsToFinish)
            // A null chapter is sent as id -1.
            putExtra("chapter_id_store", chapter?.id ?: -1)
            putExtra("location_store", locationStore)
            putExtra("option", option)
            putExtra("key_screen_code", 7)

            // A random tag from 1 to 10000 is both given to the presenter and sent with the
            // intent, so the two hold the same value; for example, tag 4821 reaches
            // onPageChanged(4821) and key_tag alike.
            val tag: Int = (1..10000).random()
            getPresenter().onPageChanged(tag)
            putExtra("key_tag", tag)
        }
        openActivity(intent, null)
    }

    /**
     * The chapter argument is not read; only the location and option go to the store, and the
     * subscription flag is always true.
     */
    override fun showChapterNotes(chapter: DetailedChapter?, locationStore: String?, option: String?) {
        openActivity(Intent(this, StoreActivity::class.java).apply {
            putExtra("is_click_buy_subscription", true)
            putExtra("location_store", locationStore)
            putExtra("option", option)
        }, null)
    }

    override fun showMessage(title: String, content: String) {
        AppUtils.showAlertDialog(this, title, content, R.string.close)
        // After the alert, the presenter receives a fixed error code, and if the purchase dialog
        // is still showing the presenter's onResume runs as well.
        getPresenter().showError("inlcw3")
        if (videoAdDialog != null && videoAdDialog!!.isShowing) {
            getPresenter().onResume()
        }
    }

    override fun showProgress() {
        openActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", "https://pages.example/offerwall")
        }, null)
    }

    override fun hideProgress() {
        // The previous info dialog is dismissed first, so only the latest connection error dialog
        // is tracked and later dismissed in onDestroy.
        infoDialog?.dismiss()
        infoDialog = AppUtils.showConnectionErrorDialogDefault(this, null)
    }

    override fun showChapterHeader(chapter: DetailedChapter?) {
        // Started with REQUEST_ACTIVITY_DOWNLOAD so that onActivityResult can pick out this
        // screen's result.
        openActivity(Intent(this, DownloadSoundActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("chapter", chapter)
        }, REQUEST_ACTIVITY_DOWNLOAD)
    }

    @OnClick(R.id.img_close)
    fun onCloseClicked() {
        onBackPressed()
    }

    override fun setItemEnabled(tag: Int, enabled: Boolean) {
        val intent = Intent(this, VideoRewardActivity::class.java)
        // Enabled sends screen code 10 and disabled sends 7, with the tag passed through
        // unchanged.
        intent.putExtra("key_screen_code", if (enabled) 10 else 7)
        intent.putExtra("key_tag", tag)
        openActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the download screen's result is handled here; OK returns the presenter's current
        // chapter to the caller through updateReadState.
        if (requestCode == REQUEST_ACTIVITY_DOWNLOAD) {
            if (resultCode == Activity.RESULT_OK) {
                val chapter = getPresenter().currentChapter()
                if (chapter != null) {
                    updateReadState(chapter, null, null)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel the presenter refreshes the chapter first; if the result carries an
                // error message, a dialog shows it and the screen stays open.
                getPresenter().refreshChapter()
                if (data != null) {
                    val errorMessage = data.getStringExtra("message_error")
                    if (errorMessage != null) {
                        var errorTitle = ""
                        // Only the network error message gets a title; any other message is shown
                        // with an empty title.
                        if (errorMessage == getString(R.string.download_error_network_message)) {
                            errorTitle = getString(R.string.download_error_network_title)
                        }

                        errorDialog?.dismiss()
                        errorDialog = AppUtils.showMessageDialog(this, errorTitle, errorMessage, DeferredViewAction(this, 11))
                        return
                    }
                }

                // A cancel with no message ends the same way as OK and returns the current
                // chapter.
                val chapter = getPresenter().currentChapter()
                if (chapter != null) {
                    updateReadState(chapter, null, null)
                }
            }
        }
    }

    override fun onQuestionAnswered(question: Question?, answer: String?) {
        // The answer is ignored; only the question text reaches the presenter, and it is null when
        // the question is null.
        getPresenter().showChapterTitle(question?.text)
    }

    override fun updateReadState(chapter: DetailedChapter?, isReadLatestChapter: Boolean?, story: Story?) {
        // Only true opens the reader; false and null both return the chapter to the caller, so
        // onActivityResult's calls with null always take the second branch.
        if (isReadLatestChapter == true) {
            Intent(this, ReadingStoryActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("data", story)
                putExtra("is_draft", isReadLatestChapter == true)
                putExtra("chapter", chapter)
            }.also { startActivity(it) }

            // The reader is started before finish, so this screen closes without setting a result.
            finish()
        } else {
            Intent().apply {
                putExtra("chapter", chapter)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }

            finishScreen()
        }
    }

    override fun onBackPressed() {
        // finishScreen runs only when handleBackPressed returns false.
        if (!handleBackPressed()) {
            finishScreen()
        }
    }

    override fun onDestroy() {
        // rvChapters may never have been bound if the screen is destroyed early, so its adapter is
        // cleared only when it has been set.
        if (::rvChapters.isInitialized) {
            rvChapters.adapter = null
        }
        // Every dialog is dismissed and its reference dropped before the activity goes away.
        infoDialog?.dismiss()
        infoDialog = null
        errorDialog?.dismiss()
        errorDialog = null
        videoAdDialog?.dismiss()
        videoAdDialog = null
        progressDialog?.dismiss()
        progressDialog = null
        downloadDialog?.dismiss()
        downloadDialog = null
        chapterDialog?.dismiss()
        chapterDialog = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The blur is turned off while paused and turned back on in onResume.
        blurView.setBlurEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
        // While the purchase dialog is open, each resume calls the presenter's onPause and then
        // onResume, in that order.
        if (videoAdDialog != null && videoAdDialog!!.isShowing) {
            getPresenter().onPause()
            getPresenter().onResume()
        }
    }

    override fun showEmptyState() {

    }

    override fun showEmptyState3() {
        // Dismisses the purchase dialog but keeps the reference, so showPurchaseOptions then sees
        // it not showing and builds a new one.
        if (videoAdDialog != null) {
            videoAdDialog!!.dismiss()
        }
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        ViewUtils.hide(vLoading)
    }

    override fun showCompleted() {
        if (videoAdDialog != null) {
            videoAdDialog!!.hideProgress()
        }
        showProgressDialog()
    }

    override fun hideCompleted() {
        hideLoading()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showBookmarkButton() {
        if (videoAdDialog != null) {
            videoAdDialog!!.hideProgress()
        }
        showProgressDialog()
    }

    override fun hideBookmarkButton() {
        // A pending reload set by onHidden is consumed here exactly once; otherwise only the
        // loading view is hidden.
        if (reloadPending) {
            reloadPending = false;
            getPresenter().onDestroy()
        } else {
            hideLoading()
        }
    }

    override fun resetAdapters() {
        // Unlike showEmptyState3, this also drops the reference, so later updates meant for the
        // purchase dialog are skipped.
        if (videoAdDialog != null && videoAdDialog!!.isShowing) {
            videoAdDialog!!.dismiss()
            videoAdDialog = null
        }
        // Only the series adapter is refreshed; the single-story adapter is left as it is.
        if (seriesListAdapter != null) {
            seriesListAdapter!!.notifyDataSetChanged()
        }
    }

    fun showProgressDialog() {
        // Any earlier notice dialog is dismissed, so each call leaves just one new notice dialog
        // tracked.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        progressDialog = NoticeDialog(this, R.style.DialogFullScreen).also {
            if (!it.isShowing) {
                it.show()
            }
        }
    }



    override fun showUnlockOption(chapterAccess: ChapterAccess?) {
        if (videoAdDialog != null) {
            // Does nothing when no purchase dialog exists.
            videoAdDialog?.updateChapterAccess(chapterAccess)
        }
    }

    override fun showNextLabel(chapter: DetailedChapter?, questionUuid: String) {
        // Returns both the chapter and the question id to the caller before closing.
        Intent().apply {
            putExtra("chapter", chapter)
            putExtra("question_id", questionUuid)
        }.also {
            setResult(Activity.RESULT_OK, it)
        }

        finishScreen()
    }

    override fun showStoryInfo(
        story: Story,
        chapterId: Int,
        chapterUuid: String,
        chapters: ArrayList<ChapterListItem>,
        questionTimeoutMillis: Long
    ) {
        // Single stories and all other stories use different adapters; whichever applies is
        // created on the first call and fed the new chapters on later calls.
        if (story.isSingleStory()) {
            if (singleStoryAdapter == null) {
                singleStoryAdapter = ChapterListAdapter(
                    this,
                    story,
                    0,
                    null,
                    chapterId,
                    chapterUuid,
                    chapters,
                    null,
                    null
                )
                rvChapters.adapter = singleStoryAdapter
                // The question listener is this activity, whose onQuestionAnswered passes the
                // question text on to the presenter.
                singleStoryAdapter?.questionListener = this
                // A tapped row opens its chapter; the sort button turns the order around.
                singleStoryAdapter?.chapterActionListener = object : ChapterActionListener {
                    override fun onChapterClicked(chapter: ChapterListItem) = onChapterItemSelected(chapter)
                    override fun onSortingClicked() {
                        // Sorting reverses the adapter's current rows rather than the chapters
                        // first passed in, so a second tap brings back the first order.
                        singleStoryAdapter?.let { it.updateStory(story, it.chapterRows().reversed(), 0) }
                    }
                }
            } else {
                // Passing chapters here replaces any order the sort button has reversed.
                singleStoryAdapter!!.updateStory(story, chapters, 0)
            }
        } else {
            if (seriesListAdapter == null) {
                // Only this adapter receives questionTimeoutMillis; the single-story adapter is
                // built without it.
                seriesListAdapter = ChaptersListAdapter(this, story, questionTimeoutMillis, chapterId, chapterUuid, chapters, false, false,
                    null, null,
                    ChapterTitleClick(
                        this,
                        21
                    ),
                    ChapterClickListener(
                        this,
                        20
                    ), null, null, null, null, null, true
                )
                rvChapters.adapter = seriesListAdapter
                seriesListAdapter?.listener = this
            } else {
                // Updates the existing series adapter with the new story, chapters and timeout.
                seriesListAdapter!!.updateChapters(story, chapters, questionTimeoutMillis, false)
            }
        }
    }

    override fun showDone() {
        hideLoading()
        showProgressDialog()
    }

    override fun showQuestions() {
        if (videoAdDialog != null) {
            videoAdDialog!!.hideProgress()
        }
    }

    override fun hideQuestions() {
        hideLoading()
        showProgressDialog()
    }

    override fun showPriceStatus(videoAdCount: VideoAdCount, yenStatus: CM0YenStatus) {
        // Ignored when no purchase dialog exists.
        videoAdDialog?.updateVideoAdCount(videoAdCount, yenStatus)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognize the download screen's result.
         */
        private const val REQUEST_ACTIVITY_DOWNLOAD = 1234

        const val NO_RESULT = 0
    }
}
