/*
 * Shows the screen for a finished chapter of a branching story: the chapter list, the ending card
 * or author comment, the next chapter or next story in the series, likes, sharing, an MREC ad and
 * dialogs for buying chapters, reviews and favourites. The activity is the view of a
 * ReadingScreenPresenter. initFromIntent hands the presenter the story and chapter from the
 * intent, the presenter calls back into the bind and show methods, and taps and dialog choices go
 * back to the presenter. Outcomes return to the opening screen through a ResultReceiver taken from
 * the intent, each as a flagged Bundle sent just before finishScreen. Child screens opened with
 * request codes come back through onActivityResult as presenter calls, and dialogs kept in fields
 * are replaced rather than stacked and are all dismissed in onDestroy.
 */
package vn.braronex.app.peep.screen.story.branchreadingfinish

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eightbitlab.com.blurview.RenderScriptBlur
import draralio.ActionHandler
import app.draralio.DraraLioDismissHandler
import app.draralio.DraraLioDismissHandler2
import app.draralio.DraraLioView
import app.draralio.BranchReadingFinishView
import app.draralio.FinishActionHandler
import app.draralio.FinishActionHandler2
import app.draralio.ReadingScreenPresenter
import app.draralio.ShareImageTask
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import app.draralio.FinishViewClickHandler
import app.draralio.FinishViewClickHandler2
import app.draralio.FinishViewClickHandler3
import app.draralio.FinishViewClickHandler4
import draralio.FinishViewClickHandler5
import draralio.FinishViewClickHandler6
import draralio.MrecAdListener
import butterknife.BindView
import chapterlist.ChapterListAdapter
import app.chapter.screen.QuestionChapterListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import app.choice.view.ActionDialog
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import app.choice.view.FullScreenDialog
import app.choice.view.NoticeDialog
import dialogs.PopupDialog
import app.choice.view.SelectionDialog
import eightbitlab.com.blurview.BlurView
import app.draralio.DraraLioDialogLambda
import jp.peep.app.R
import app.callbacks3.LambdaDispatcher
import app.callbacks3.ResultLambda
import logging.Logger2
import mail.MailDialogHelper
import app.model.ChapterAccess
import app.model.ReadMethod
import model.SelectionOptions
import app.model.VideoAdCount
import share.ShareDialog
import app.peep.callback.StoryActionHandler
import app.peep.callback.StoryResultLambda
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.ViewClicks
import app.imageload.ViewUtils
import app.imageload.loadBitmapWithCallback
import app.imageload.loadCenterCrop
import app.imageload.loadCircleImage
import app.imageload.loadTransformed
import app.imageload.loadUrlCenterCropped
import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.admob.AdmobAdsActivity
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity
import vn.braronex.app.peep.screen.imageending.branch.ImageEndingActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.LayoutFavorite
import vn.braronex.app.peep.view.LockableNestedScrollView
import vn.braronex.app.peep.view.RatingDialog
import java.net.URLDecoder

/**
 * Besides the presenter's view interface, it implements QuestionChapterListener so the chapter
 * adapter, which gets this activity as its questionListener, can report answered questions here.
 */
class BranchReadingFinishActivity :
    MvpActivity<DraraLioView>(),
    BranchReadingFinishView,
    QuestionChapterListener {
    @BindView(R.id.scroll_view)
    lateinit var vScrollView: LockableNestedScrollView

    @BindView(R.id.layout_top)
    lateinit var vLayoutTop: ConstraintLayout

    @BindView(R.id.top)
    lateinit var vTop: ConstraintLayout

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.close)
    lateinit var vClose: ImageView

    @BindView(R.id.title)
    lateinit var vTitle: TextView

    @BindView(R.id.next_update_schedule)
    lateinit var vNextUpdateSchedule: View

    @BindView(R.id.update_schedule)
    lateinit var vUpdateSchedule: TextView

    @BindView(R.id.next_story)
    lateinit var vLayoutNextStoryInSeries: ConstraintLayout

    @BindView(R.id.season_next_story)
    lateinit var vSeasonNextStory: TextView

    @BindView(R.id.next_story_title)
    lateinit var vTitleNextStory: TextView

    @BindView(R.id.image_next_story)
    lateinit var vImageNextStory: ImageView

    @BindView(R.id.next_story_button)
    lateinit var vButtonReadNextSeries: RelativeLayout

    @BindView(R.id.layout_next_chapter)
    lateinit var vLayoutNextChapter: RelativeLayout

    @BindView(R.id.text_comback_branch_list)
    lateinit var vLayoutComeBackBranchList: TextView

    @BindView(R.id.chapter_list)
    lateinit var vChapters: RecyclerView

    @BindView(R.id.text_change_choice)
    lateinit var vTextChangeChoice: TextView

    @BindView(R.id.text_change_choice2)
    lateinit var vTextChangeChoice2: TextView

    @BindView(R.id.button_rereading)
    lateinit var vReadAgain: View

    @BindView(R.id.home)
    lateinit var vHome: AppCompatImageView

    @BindView(R.id.text_home)
    lateinit var tvHome: TextView

    @BindView(R.id.cover)
    lateinit var vCover: ImageView

    @BindView(R.id.load_data_success)
    lateinit var vLoadData: TextView

    @BindView(R.id.layout_author_comment)
    lateinit var vAuthorComment: View

    @BindView(R.id.img_author)
    lateinit var vImgAuthor: ImageView

    @BindView(R.id.author_name)
    lateinit var vAuthorName: TextView

    @BindView(R.id.comment)
    lateinit var vComment: TextView

    @BindView(R.id.view_gradient)
    lateinit var vGradient: View

    @BindView(R.id.viewbanner)
    lateinit var vBanner: ImageView

    @BindView(R.id.savedata)
    lateinit var vSaveData: LinearLayout

    @BindView(R.id.save)
    lateinit var vSave: View

    @BindView(R.id.sendfeedback)
    lateinit var vSendFeedBack: TextView

    @BindView(R.id.vLayoutFavorite)
    lateinit var vLayoutFavorite: LayoutFavorite

    @BindView(R.id.vImgMyList)
    lateinit var vImageMyList: ImageView

    @BindView(R.id.vImgShare)
    lateinit var vImageShare: AppCompatImageView

    @BindView(R.id.loading)
    lateinit var vLoading: View

    @BindView(R.id.text_ending)
    lateinit var vTextEnding: TextView

    @BindView(R.id.divider_favorite)
    lateinit var vDividerFavorite: View

    @BindView(R.id.imageView_quest_ending)
    lateinit var vIvQuest: AppCompatImageView

    @BindView(R.id.vImageShareStory)
    lateinit var vShareImage: ImageView

    @BindView(R.id.vImageBackgroundShareStory)
    lateinit var vBackgroundShareImage: ImageView

    /**
     * Holds the MREC ad view that onResume adds; it is emptied of earlier children before each
     * add.
     */
    @BindView(R.id.mrecAdsContainer)
    lateinit var mrecAdsContainer: LinearLayout

    /**
     * Created by the first showChapterList call and updated in place afterwards; while it is null,
     * selectChapter and resetPopup leave the list alone.
     */
    @JvmField
    var chapterAdapter: ChapterListAdapter? = null

    @JvmField
    var reviewDialog: RatingDialog? = null

    @JvmField
    var bannerDialog: SelectionDialog? = null

    @JvmField
    var secondaryDialog: ActionDialog? = null

    @JvmField
    var storyDialog: PopupDialog? = null

    @JvmField
    var optionDialog: AppDialog? = null

    @JvmField
    var feedbackDialog: FullScreenDialog? = null

    @JvmField
    var favouriteDialog: AppDialog? = null

    @JvmField
    var removeFavouriteDialog: AppDialog? = null

    @JvmField
    var waitDialog: AppDialog? = null

    @JvmField
    var downloadErrorDialog: AppDialog? = null

    /**
     * Holds the BuyChapterDialog built in showEndingDialog; the reward, video-ad count and
     * chapter-access callbacks forward to it and do nothing while it is null.
     */
    @JvmField
    var rewardDialog: DialogCloseListenerHolder? = null

    /**
     * Full-screen NoticeDialog that showFullScreenLoading replaces on every call.
     */
    @JvmField
    var loadingDialog: Dialog? = null

    @JvmField
    var twitterDialog: AppDialog? = null

    @JvmField
    var waitingDialog: DownloadDialog? = null

    /**
     * Read from the "key_receiver" extra. Every outcome Bundle goes back through it; when it is
     * null the results are dropped, but the screen still closes.
     */
    @JvmField
    var resultReceiver: ResultReceiver? = null

    /**
     * Set by onWatched and consumed by onUserLoaded, which reloads data once and clears it.
     */
    @JvmField
    var pendingRefresh = false

    /**
     * Makes sure the "key_like_tapped" result is sent to the opener only for the first like on
     * this screen.
     */
    @JvmField
    var likeTapped = false

    /**
     * Created in the first onResume that finds it null and destroyed in onDestroy, so later
     * resumes reuse the same ad view.
     */
    @JvmField
    var mrecAdView: MaxAdView? = null

    /**
     * Share URL recorded by the latest image callback and passed along with both saved images.
     */
    @JvmField
    var shareKey = ""

    /**
     * Sticker bitmap for the Instagram story share. showInstagramShare resets it to null so that
     * each share waits for a fresh load.
     */
    @JvmField
    var shareImageBitmap: Bitmap? = null

    /**
     * Background bitmap for the same share; reset and filled in the same way as shareImageBitmap.
     */
    @JvmField
    var backgroundBitmap: Bitmap? = null

    @JvmField
    var alertDialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_branch_reading_finish

    /**
     * Wires the list, the blur, every click target and the like control. It touches only bound
     * views, so it must run after view binding.
     */
    override fun setupViews() {
        vChapters.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val topView = vCover.parent as ViewGroup
        // The blur samples the cover's parent and uses that parent's background to clear each
        // frame, with radius 10 and a fixed transformation matrix. onResume turns auto-update on
        // and onPause turns it off.
        blurView.setupWith(topView)
            .setFrameClearDrawable(topView.background)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)

        // The list sits inside the nested scroll view, so it does not scroll by itself and moves
        // with the whole page.
        vChapters.isNestedScrollingEnabled = false
        ViewClicks.setOnSafeClick(vClose, FinishViewClickHandler(this, 0))

        ViewClicks.setOnSafeClick(vImageMyList, DraraLioDialogLambda(this, 0))

        ViewClicks.setOnSafeClick(vLayoutNextChapter, FinishViewClickHandler2(this, 0))

        ViewClicks.setOnSafeClick(vLayoutComeBackBranchList, FinishViewClickHandler4(this, 0))

        ViewClicks.setOnSafeClick(vReadAgain, FinishViewClickHandler(this, 1))

        ViewClicks.setOnSafeClick(vHome, FinishViewClickHandler5(this, 1))

        ViewClicks.setOnSafeClick(vBanner, FinishViewClickHandler6(this, 1))

        ViewClicks.setOnSafeClick(vSendFeedBack, DraraLioDialogLambda(this, 1))

        ViewClicks.setOnSafeClick(vSaveData, FinishViewClickHandler2(this, 1))

        ViewClicks.setOnSafeClick(vLoadData, FinishViewClickHandler4(this, 1))

        // Limit and like events from the favourite control go to the presenter; the limit is also
        // raised from bindNextStory when the user already has 10 or more likes.
        vLayoutFavorite.setListener(object : LayoutFavorite.Listener {
            override fun onLimitReached() {
                presenter.onLikeLimitReached()
            }

            override fun onLike() {
                // Only the first like on this screen sends the one-time flag to the opener. Every
                // like, the first included, still reaches presenter.onIncreaseLike.
                if (!likeTapped) {
                    likeTapped = true
                    val bundle = Bundle()
                    bundle.putBoolean("key_like_tapped", likeTapped)
                    resultReceiver?.send(Activity.RESULT_OK, bundle)
                }
                presenter.onIncreaseLike()
            }
        })

        ViewClicks.setOnSafeClick(vIvQuest, FinishViewClickHandler5(this, 0))

        ViewClicks.setOnSafeClick(vImageShare, FinishViewClickHandler6(this, 0))
    }

    override fun setupObservers() {
        launchObserver(ReadingScreenPresenter(this))
    }

    /**
     * The order here is: attach the view, pass the story and chapter, then load the chapter list
     * after both are set. The my-list icon is then set from presenter state.
     */
    override fun initFromIntent() {
        presenter.attachView(this)
        // Missing extras come through as null and are handed to the presenter as they are; the ads
        // flag defaults to false.
        resultReceiver = intent.getParcelableExtra("key_receiver")
        val story = intent.getParcelableExtra<Story?>("story")
        val chapter = intent.getParcelableExtra<DetailedChapter?>("detailed_chapter")
        val isShowAds = intent.getBooleanExtra("key_is_show_ads", false)
        presenter.setStory(story)
        presenter.setChapter(chapter)
        presenter.loadChapterList()
        setMyListIcon(presenter.isMylisted())

        val questImageUrl = chapter?.endCard?.imageUrl
        presenter.showInterstitialOrLoad(isShowAds)
        // When the chapter's end card has an image, ImageEndingActivity opens over this screen
        // with request 1997, and an OK result from it makes onActivityResult call
        // presenter.getData.
        if (!questImageUrl.isNullOrEmpty()) {
            val intent = Intent(this, ImageEndingActivity::class.java).apply {
                putExtra("url", questImageUrl)
            }
            openActivity(intent, 1997)
        }
    }

    override fun showChapterList(
        story: Story?,
        currentChapterId: Int,
        currentChapterUuid: String,
        chapters: ArrayList<ChapterListItem>?,
    ) {
        // The first call builds the adapter, and later calls reuse it, so scroll state and
        // listener setup survive data refreshes.
        if (chapterAdapter == null) {
            // story and chapters are asserted with !!, so the presenter must pass both on the
            // first call; currentChapterId goes in as the selected position.
            chapterAdapter =
                ChapterListAdapter(this, story!!, chaptersList = chapters!!, selectedPosition = currentChapterId, selectedChapterId = currentChapterUuid)
            vChapters.adapter = chapterAdapter
            chapterAdapter?.questionListener = this
        } else {
            // Later calls swap in the new story and list, then reselect the current chapter
            // instead of rebuilding the adapter.
            chapterAdapter?.updateStory(story!!, chapters!!, 0L)
            chapterAdapter?.selectChapter(vChapters, currentChapterId, currentChapterUuid)
        }
    }

    /**
     * Logs the id pair and moves the selection; nothing happens while the adapter is still null.
     */
    override fun selectChapter(chapterId: Int, chapterUuid: String) {
        Logger2.debug("$chapterId --- $chapterUuid")
        chapterAdapter?.selectChapter(vChapters, chapterId, chapterUuid)
    }

    override fun showReadMarked() {}

    override fun onChapterClicked(chapter: ChapterListItem) {}

    override fun onChapterListClosed() {}

    /**
     * Sends text out by one of two paths. With isLine set, the message goes into a ShareDialog.
     * Otherwise a tweet-compose URL opens with the message URI-encoded, so "a b&c" becomes
     * "a%20b%26c".
     */
    override fun shareMessage(
        message: String,
        isLine: Boolean,
    ) {
        if (isLine) {
            val shareDialog = ShareDialog()
            shareDialog.setMessage(message)
            shareDialog.show(this)
        } else {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(message)))
            openActivity(intent, null)
        }
    }

    override fun updateRewardDialog(chapterAccess: ChapterAccess?) {
        rewardDialog?.updateChapterAccess(chapterAccess)
    }

    /**
     * Dismisses the purchase dialog but keeps the reference, so later forwarding calls still reach
     * the dismissed instance.
     */
    override fun showChapterBusy() {
        rewardDialog?.dismiss()
    }

    /**
     * Any earlier option dialog is dismissed before the new one is built from the four string
     * resource ids.
     */
    override fun showShareDialog(
        title: Int,
        message: Int,
        negative: Int,
        positive: Int,
        onClick: (() -> Unit)?,
    ) {
        optionDialog?.dismiss()
        optionDialog = AppUtils.showAlertDialogWithIds(this, title, message, negative, positive, onClick)
    }

    /**
     * Opens the store with the subscription flag set and passes the location and option through as
     * extras.
     */
    override fun showChapterPurchase(
        chapter: DetailedChapter?,
        location: String?,
        option: String?,
    ) {
        val intent = Intent(this, StoreActivity::class.java).apply {
            putExtra("is_click_buy_subscription", true)
            putExtra("location_store", location)
            putExtra("option", option)
        }
        openActivity(intent, null)
    }

    /**
     * Uses startActivity directly with the author id, unlike most other screens here, which go
     * through openActivity.
     */
    override fun openAuthorInfo(authorId: Int) {
        val intent = Intent(this, AuthorInfoActivity::class.java)
        intent.putExtra("key_author_id", authorId)
        startActivity(intent)
    }

    /**
     * The purchase dialog is dropped only when it is showing, while the adapter's premium state is
     * refreshed in every case.
     */
    override fun resetPopup() {
        if (rewardDialog?.isShowing == true) {
            rewardDialog?.dismiss()
            rewardDialog = null
        }
        chapterAdapter?.updatePremiumState()
    }

    /**
     * Asks the opener to reset the chapter to the given question, sending the chapter and the
     * question id, and then closes.
     */
    override fun sendResetChapterResult(
        chapter: DetailedChapter?,
        question: Question,
    ) {
        val data = Bundle().apply {
            putBoolean("is_reset_chapter", true)
            putParcelable("chapter", chapter)
            putString("question_id", question.id)
        }
        resultReceiver?.send(Activity.RESULT_OK, data)
        finishScreen()
    }

    /**
     * Sends is_read_again false together with the story and chapter to the opener, then closes.
     */
    override fun showChapterContent(
        story: Story?,
        chapter: DetailedChapter?,
    ) {
        val data = Bundle().apply {
            putBoolean("is_read_again", false)
            putParcelable("story", story)
            putParcelable("chapter", chapter)
        }
        resultReceiver?.send(Activity.RESULT_OK, data)
        finishScreen()
    }

    /**
     * Sends is_load_branch_data with the story to the opener, then closes.
     */
    override fun showStoryInfo(story: Story?) {
        val data = Bundle().apply {
            putBoolean("is_load_branch_data", true)
            putParcelable("story", story)
        }
        resultReceiver?.send(Activity.RESULT_OK, data)
        finishScreen()
    }

    /**
     * Sends only is_read_again true, then closes.
     */
    override fun sendReplayResult() {
        val data = Bundle().apply {
            putBoolean("is_read_again", true)
        }
        resultReceiver?.send(Activity.RESULT_OK, data)
        finishScreen()
    }

    override fun onRewardPlay() {
        rewardDialog?.hideProgress()
    }

    /**
     * The prepare, watched and default reward states all hide the dialog's progress and raise the
     * full-screen loader, while play and close only hide the progress.
     */
    override fun onRewardPrepare() {
        rewardDialog?.hideProgress()
        showFullScreenLoading()
    }

    /**
     * Unlike onNetworkFailure, this always replaces the wait dialog, even one that is showing.
     */
    override fun showWaitDialogWithMessage(message: String?) {
        waitDialog?.dismiss()
        waitDialog = AppUtils.showConnectionErrorDialogDefault(this, message)
    }

    override fun hideLoading() {
        ViewUtils.gone(vLoading)
    }

    override fun showLoading() {
        ViewUtils.visible(vLoading)
    }

    override fun onRewardWatched() {
        rewardDialog?.hideProgress()
        showFullScreenLoading()
    }

    override fun onRewardDefault() {
        rewardDialog?.hideProgress()
        showFullScreenLoading()
    }

    /**
     * Only the inline loading view is hidden here; the full-screen loader is left as it is.
     */
    override fun onPlay() {
        hideLoading()
    }

    override fun onRewardClosed() {
        rewardDialog?.hideProgress()
    }

    override fun updateVideoAdCount(
        videoAdCount: VideoAdCount,
        cM0YenStatus: CM0YenStatus,
    ) {
        rewardDialog?.updateVideoAdCount(videoAdCount, cM0YenStatus)
    }

    /**
     * The banner image is loaded with corners rounded to the all-stories item radius and then made
     * visible.
     */
    override fun showBanner(url: String) {
        vBanner.loadTransformed(
            url,
            resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
        )
        ViewUtils.visible(vBanner)
    }

    override fun hideBanner() {
        ViewUtils.gone(vBanner)
    }

    /**
     * Request code 1993 has no branch in onActivityResult, so a returning mail screen only
     * triggers the common steps there.
     */
    override fun sendContributionEmail(text: String?) {
        MailDialogHelper.sendMail(this, text, R.string.dialog_contribution_title, R.string.email_content_contribute, 1993)
    }

    /**
     * The previous loader is dismissed and a new NoticeDialog is created. A freshly built dialog
     * is not showing yet, so the check passes and it is shown every time.
     */
    fun showFullScreenLoading() {
        loadingDialog?.dismiss()
        loadingDialog = NoticeDialog(this, R.style.DialogFullScreen)
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    /**
     * Starts an Instagram story share by loading the sticker and the background into their views
     * at the same time. Each loader puts its bitmap in shareBitmap and calls onImageLoaded or
     * updateShareMessage, and the share continues only when saveShareImages finds both.
     */
    override fun showInstagramShare(
        backgroundUrl: String,
        imageUrl: String,
        shareUrl: String,
    ) {
        ViewUtils.visible(vBackgroundShareImage)
        ViewUtils.visible(vShareImage)
        // Clearing both bitmaps first keeps a new share from pairing a fresh image with one left
        // over from an earlier attempt.
        shareImageBitmap = null
        backgroundBitmap = null
        loadBitmapWithCallback(
            vShareImage, imageUrl,
            { hideLoading() },
            StoryResultLambda(this, shareUrl, 18),
        )
        loadBitmapWithCallback(
            vBackgroundShareImage, backgroundUrl,
            FinishActionHandler(this, 1),
            ResultLambda(this, shareUrl, 16),
        )
        Logger2.debug("IMAGE_LOADING starting...")
    }

    /**
     * The share image its loader just got: the sticker's loader (StoryResultLambda 18) hands it
     * on with onImageLoaded, the background's (ResultLambda 16) with updateShareMessage.
     */
    @JvmField
    var shareBitmap: Bitmap? = null

    /**
     * Must run right after the sticker loader sets shareBitmap, because both loaders write to that
     * same field.
     */
    fun onImageLoaded(shareUrl: String) {
        shareImageBitmap = shareBitmap
        saveShareImages(shareUrl)
    }

    fun updateShareMessage(shareUrl: String) {
        backgroundBitmap = shareBitmap
        saveShareImages(shareUrl)
    }

    /**
     * Runs once per loaded image. The first call only records the key and hides loading. The
     * second call finds both bitmaps and asks the presenter to save the background, flagged true,
     * and then the sticker, flagged false, under fixed file names.
     */
    fun saveShareImages(shareUrl: String) {
        shareKey = shareUrl
        hideLoading()
        if (shareImageBitmap != null && backgroundBitmap != null) {
            presenter.shareImage(backgroundBitmap!!, "background_image.jpg", true, shareKey)
            presenter.shareImage(shareImageBitmap!!, "share_image.jpg", false, shareKey)
        }
    }

    /**
     * Builds the story intent with the sticker as data and the background as the interactive
     * asset, both readable by the receiver.
     */
    override fun shareToInstagram(
        into: String?,
        backgroundUri: Uri?,
        stickerUri: Uri?,
    ) {
        val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(stickerUri, "image/*")
            putExtra("interactive_asset_uri", backgroundUri)
            putExtra("content_url", into)
        }
        // The background travels as an extra rather than as data, so read access to it is granted
        // to the Instagram package explicitly.
        grantUriPermission("com.instagram.android", backgroundUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // When no app handles the story action, nothing is started and no message is shown.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivity(Intent.createChooser(intent, "sharing_image"))
        }
    }

    /**
     * Tells the presenter a dialog is up, replaces any showing review dialog, and then shows a new
     * RatingDialog.
     */
    override fun showReviewPrompt() {
        presenter.onDialogShown()
        if (reviewDialog?.isShowing == true) {
            reviewDialog?.dismiss()
        }

        reviewDialog = RatingDialog(this, R.style.DialogFullScreen).apply {
            setListener(object : RatingDialog.RatingListener {
                // Every choice that ends the dialog, whether negative, positive, feedback, close
                // or later, calls finishReview after its own presenter action.
                override fun onNegative() {
                    presenter.onReviewCancelled()
                    presenter.finishReview()
                }

                override fun onPositive() {
                    presenter.onReviewCheerTapped()
                    presenter.finishReview()
                }

                override fun onFeedback() {
                    presenter.openReviewFeedback()
                    presenter.finishReview()
                }

                override fun onClose() {
                    presenter.finishReview()
                }

                override fun onLater() {
                    presenter.finishReview()
                }

                // Picking a score only logs a review_answered analytics event with the score; the
                // dialog stays open.
                override fun onScoreSelected(score: Int) {
                    val bundle = Bundle().apply {
                        putInt("score", score)
                    }
                    AnalyticsHolder.firebaseAnalytics.logEvent("review_answered", bundle)
                    Logger2.tag("Firebase-Event").log("Event: review_answered </br> +++++ Extra data: $bundle")
                }
            })
        }

        reviewDialog?.show()
    }

    /**
     * Shows the popup before the dismiss handler is attached and the animation starts; the new
     * dialog then replaces the stored one.
     */
    override fun showNextChapterPrompt() {
        presenter.onDialogShown()
        storyDialog?.dismiss()
        val dialog = PopupDialog(this, R.style.DialogFullScreen)
        dialog.show()
        dialog.setOnDismissListener(DraraLioDismissHandler2(this, 1))
        dialog.startAnimation()
        storyDialog = dialog
    }

    /**
     * A null options object shows nothing and does not report a dialog to the presenter.
     */
    override fun showPopup(options: SelectionOptions?) {
        if (options == null) return
        presenter.onDialogShown()
        bannerDialog?.dismiss()
        val dialog = SelectionDialog(this, options, R.style.DialogFullScreen)
        bannerDialog = dialog
        dialog.listener = object : SelectionDialog.SelectionListener {
            override fun onOpenUrl(url: String) {
                AppUtils.openUrl(this@BranchReadingFinishActivity, url)
            }

            override fun onClose() {
                // Closing asks the presenter whether another popup is due.
                presenter.showPopupIfNeeded()
            }
        }
        dialog.setOnDismissListener(DraraLioDismissHandler(this, 0))
        dialog.show()
    }

    /**
     * Removes the feedback entry point and closes any open feedback dialog.
     */
    override fun hideFeedback() {
        feedbackDialog?.dismiss()
        ViewUtils.gone(vSendFeedBack)
    }

    /**
     * Asks the user to confirm removal from the list, with the negative button highlighted.
     */
    override fun showMylistTimer() {
        removeFavouriteDialog?.dismiss()
        removeFavouriteDialog =
            AppUtils.showAlertDialog(
                this, R.string.remove_favourite_title,
                R.string.remove_favourite_message, R.string.remove_favourite_yes,
                negativeText = R.string.remove_favourite_no, negativeHighlighted = true,
                onPositiveClick = FinishActionHandler(this, 0),
                dismissAction = DraraLioDialogLambda(this, 19),
            )
    }

    /**
     * A new error dialog is built only when none is showing, so repeated failures and timeouts do
     * not stack dialogs.
     */
    override fun onNetworkFailure() {
        if (waitDialog == null || !waitDialog!!.isShowing) {
            waitDialog = AppUtils.showConnectionErrorDialogDefault(this, null)
        }
    }

    /**
     * Swaps the inline loader for the full-screen one.
     */
    override fun onClosed() {
        hideLoading()
        showFullScreenLoading()
    }

    override fun setBackgroundRes(iconRes: Int) {
        vHome.setImageResource(iconRes)
    }

    override fun setTopLabel(text: String?) {
        tvHome.text = text
    }

    /**
     * Switches the my-list button between its on and off images.
     */
    override fun setMyListIcon(isMyListed: Boolean) {
        val imageRes =
            if (isMyListed) R.drawable.button_afterpage_myliston else R.drawable.button_afterpage_mylistoff
        vImageMyList.setImageResource(imageRes)
    }

    /**
     * Same as onDefault: swap the inline loader for the full-screen one.
     */
    override fun onPrepare() {
        hideLoading()
        showFullScreenLoading()
    }

    override fun onDefault() {
        hideLoading()
        showFullScreenLoading()
    }

    /**
     * The action dialog is built from the presenter's checks for which share apps are installed;
     * the storyUuid goes to its action handler.
     */
    override fun showSecondaryDialog(storyUuid: String?) {
        secondaryDialog?.dismiss()
        secondaryDialog =
            ActionDialog(this, R.style.DialogFullScreen, presenter.isLineInstalled(), presenter.isTwitterInstalled(),
                presenter.isInstagramInstalled(), presenter.isFacebookInstalled()).apply {
                listener = ActionHandler(this@BranchReadingFinishActivity, storyUuid)
                setOnDismissListener(DraraLioDismissHandler2(this@BranchReadingFinishActivity, 0))
                show()
            }
    }

    /**
     * This dialog is not kept in a field, so onDestroy does not dismiss it. The chapter status
     * reloads only while the purchase dialog is showing.
     */
    override fun showBonus(
        title: String,
        content: String,
    ) {
        AppUtils.showAlertDialog(this, title, content, R.string.close)
        presenter.trackAdjustEvent("inlcw3")

        if (rewardDialog?.isShowing == true) {
            presenter.loadChapterStatus()
        }
    }

    /**
     * Replaces any earlier confirmation, with close as the positive button and the confirm action
     * wired to the negative one.
     */
    override fun showTwitterSuccessDialog() {
        twitterDialog?.dismiss()
        twitterDialog =
            AppUtils.showAlertDialog(
                this,
                getString(R.string.msg_get_bonus_by_follow_twitter_success),
                positiveText = R.string.close,
                negativeText = R.string.button_text_confirm,
                onNegative = FinishActionHandler2(this, 1),
            )
    }

    /**
     * Replaces the purchase dialog with a new BuyChapterDialog for this chapter and then asks the
     * presenter for the review status.
     */
    override fun showEndingDialog(
        story: Story?,
        chapter: DetailedChapter,
        videoAdCount: VideoAdCount,
        cM0YenStatus: CM0YenStatus,
        chapterAccess: ChapterAccess?,
    ) {
        rewardDialog?.dismiss()

        // Each dialog action maps to one presenter call, and the chapter passed to those calls is
        // the one captured from this method's arguments.
        val dialogListener =
            object : DialogCloseListenerHolder.VideoAdDialogListener {
                override fun onClose() {}

                override fun onOpenOfferwall() {
                    presenter.onFreeChapterTapped(chapter)
                }

                override fun onUnlockByCoin() {
                    presenter.onChapterPaidTapped(chapter)
                }

                override fun onReadMethodSelected(method: ReadMethod) {
                    presenter.onConsumableChapterTapped(chapter, method)
                }

                // The two video paths differ only in the flag passed to requestVideoReward: false
                // for the regular ad and true for the free one.
                override fun onWatchVideoAd() {
                    presenter.requestVideoReward(false)
                }

                override fun onOpenSubscriptionStore() {
                    presenter.onChapterUnlockTapped(chapter)
                }

                override fun onWatchFreeVideoAd() {
                    presenter.requestVideoReward(true)
                }

                override fun onGiftTicketClicked() {
                    presenter.onFinish()
                }

                // A download dialog opened from here replaces any earlier one, and onDestroy
                // dismisses it.
                override fun onShowDownloadDialog() {
                    waitingDialog?.dismiss()
                    waitingDialog = DownloadDialog(this@BranchReadingFinishActivity, R.style.DialogFullScreen)
                    waitingDialog?.show()
                }
            }

        rewardDialog = BuyChapterDialog(this, R.style.DialogFullScreen, story, chapter, null, videoAdCount, cM0YenStatus, chapterAccess).apply {
            listener = dialogListener
            show()
        }

        presenter.loadReviewStatus()
    }

    /**
     * Opens the offerwall page in the in-app web view.
     */
    override fun openOfferwall() {
        val webViewIntent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", "https://pages.reader.example/offerwall")
        }
        openActivity(webViewIntent, null)
    }

    /**
     * Request 1996: an OK result clears the presenter's ad-pending state and reloads data.
     */
    override fun openAdmobAds() {
        openActivity(Intent(this, AdmobAdsActivity::class.java), 1996)
    }

    /**
     * intent is asserted non-null, and request code 1990 has no branch in onActivityResult.
     */
    override fun openIntent(intent: Intent?) {
        startActivityForResult(intent!!, 1990)
    }

    /**
     * Passes the tag through and chooses the screen code from isFinish; no request code is given,
     * so nothing comes back through onActivityResult.
     */
    override fun showVideoReward(
        tag: Int,
        isFinish: Boolean,
    ) {
        val intent = Intent(this, VideoRewardActivity::class.java).apply {
            putExtra("key_screen_code", if (isFinish) 9 else 6)
            putExtra("key_tag", tag)
        }
        openActivity(intent)
    }

    /**
     * Request 1999 has no branch in onActivityResult.
     */
    override fun openQuest() {
        openActivity(Intent(this, QuestActivity::class.java), 1999)
    }

    /**
     * Opens the history screen in save-data mode for the given balloon id.
     */
    override fun showChapterDetail(
        balloonId: Int,
        story: Story?,
    ) {
        val intent = Intent(this, BranchHistoriesActivity::class.java).apply {
            putExtra("is_save_data", true)
            putExtra("balloon_id", balloonId)
            putExtra("story", story)
        }
        openActivity(intent, null)
    }

    /**
     * Request 1002: an OK result that carries a story is passed to presenter.showStoryInfo.
     */
    override fun showStoryDetail(story: Story?) {
        val intent = Intent(this, BranchHistoriesActivity::class.java).apply {
            putExtra("story", story)
        }
        openActivity(intent, 1002)
    }

    /**
     * A null chapter is sent as id -1 and uuid "". Because of CLEAR_TOP with SINGLE_TOP, an
     * existing instance at the top receives the extras instead of a new one being stacked.
     */
    override fun openCoinsOut(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?) {
        val intent = Intent(this, CoinsOutActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("story", story)
            putExtra("coins_to_finish", coinsToFinish)
            putExtra("chapter_id_store", chapter?.id ?: -1)
            putExtra("chapter_uuid_store", chapter?.uuid ?: "")
            putExtra("location_store", location)
            putExtra("option", option)
        }
        openActivity(intent, null)
    }

    /**
     * Tries the store app URI first and falls back to the web store page when no activity handles
     * it; both use request 1992, which has no branch in onActivityResult.
     */
    override fun showReviewCheer() {
        val packageName = this.packageName
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            startActivityForResult(marketIntent, 1992)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val webIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            startActivityForResult(webIntent, 1992)
        }
    }

    /**
     * Request 1995: an OK result reports a chapter-access change with false. A cancel with no
     * error message reports it with true. A cancel that carries an error message shows that
     * message instead.
     */
    override fun openDownloadSound(chapter: DetailedChapter?) {
        val intent = Intent(this, DownloadSoundActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("chapter", chapter)
        }
        openActivity(intent, 1995)
    }

    /**
     * The banner URL is decoded as UTF-8 before the marker search, so an encoded target becomes
     * readable.
     */
    override fun showCciBanner(
        bannerPlaceHolder: BannerReadStory,
        story: Story?,
    ) {
        val url = URLDecoder.decode(bannerPlaceHolder.bannerStory.url, "UTF-8")
        // The target URL follows the "webview_cci" marker and one separator character
        val actualUrl = url.substring(url.indexOf("webview_cci") + 11 + 1)
        val webViewIntent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("title", getString(R.string.title_banner_custom_web_view))
            putExtra("story", story)
            putExtra("url", actualUrl)
        }
        openActivity(webViewIntent, null)
    }

    /**
     * Opens the banner's URL through AppUtils, with no decoding step.
     */
    override fun showBanner(placeHolder: BannerReadStory) {
        AppUtils.openUrl(this@BranchReadingFinishActivity, placeHolder.bannerStory.url)
    }

    /**
     * Opens the cover page tagged with the read_complete source and this class's simple name.
     */
    override fun openCoverPageReadComplete(story: Story?) {
        openCoverPage(
            story,
            null,
            TrackingStoryCoverParam("read_complete", BranchReadingFinishActivity::class.java.simpleName)
        )
    }

    /**
     * Only marks the refresh as pending; the reload happens on the next onUserLoaded.
     */
    override fun onWatched() {
        pendingRefresh = true
    }

    /**
     * After a watched reward, the next user load reloads data once; any other user load just hides
     * loading.
     */
    override fun onUserLoaded() {
        if (pendingRefresh) {
            pendingRefresh = false
            presenter.getData()
        } else {
            hideLoading()
        }
    }

    /**
     * Sends is_back_to_cover_page to the opener, then closes.
     */
    override fun showReadComplete() {
        val data = Bundle().apply {
            putBoolean("is_back_to_cover_page", true)
        }
        resultReceiver?.send(Activity.RESULT_OK, data)
        finishScreen()
    }

    /**
     * Turns child-screen results into presenter calls, keyed by the request codes used when those
     * screens were opened.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, whatever its code: hide the keyboard and let the presenter check
        // for a pending popup.
        AppUtils.hideKeyboard(this)
        presenter.showPopupIfNeeded()
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 5 passes the returned data to the presenter's Twitter OAuth handling.
                5 -> {
                    presenter.handleTwitterOauth(data)
                }

                1002 -> {
                    val story = data?.getParcelableExtra<Story?>("story")
                    story?.let { presenter.showStoryInfo(it) }
                }

                1995 -> {
                    presenter.onChapterAccessChanged(false)
                }

                1996 -> {
                    presenter.setAdPending(false)
                    presenter.getData()
                }

                1997 -> {
                    presenter.getData()
                }

                else -> {}
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1995) {
            // Only a cancelled download reaches this branch.
            val messageError = data?.getStringExtra("message_error")
            if (messageError != null) {
                var title = ""
                // The title is set only for the network error message; any other message gets an
                // empty title, so a "Network error" text that equals the resource gets the network
                // title while "Disk full" does not.
                if (messageError == getString(R.string.download_error_network_message)) {
                    title = getString(R.string.download_error_network_title)
                }
                downloadErrorDialog?.dismiss()
                downloadErrorDialog =
                    AppUtils.showMessageDialog(this, title, messageError, FinishActionHandler2(this, 0))
            } else {
                presenter.onChapterAccessChanged(true)
            }
        }
    }

    /**
     * A cancel carries no Bundle, and the screen closes right after it is sent.
     */
    override fun onClose() {
        resultReceiver?.send(Activity.RESULT_CANCELED, null)
        finishScreen()
    }

    /**
     * The base class gets the first chance at the back press; when it does not handle it, the
     * presenter decides how to close.
     */
    override fun onBackPressed() {
        if (!handleBackPressed()) {
            presenter.onClose()
        }
    }

    /**
     * Restarts the blur, refreshes the purchase dialog's data if it is still showing, and sets up
     * the MREC ad once.
     */
    override fun onResume() {
        super.onResume()
        blurView.setBlurAutoUpdate(true)

        // Status may have changed while the screen was paused, so the review and chapter status
        // reload only while the purchase dialog is visible.
        if (rewardDialog?.isShowing == true) {
            presenter.loadReviewStatus()
            presenter.loadChapterStatus()
        }
        Logger2.debug("MREC init $mrecAdView")
        // The null check means the ad view is created and loaded only once per activity instance,
        // not on every resume.
        if (mrecAdView == null) {
            mrecAdView = MaxAdView("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC, this)
            // The 300x250 dp MREC size is turned into pixels for this device before it is used in
            // the layout params.
            val width = AppLovinSdkUtils.dpToPx(this, 300)
            val height = AppLovinSdkUtils.dpToPx(this, 250)

            mrecAdView?.setListener(MrecAdListener(this))
            mrecAdView?.layoutParams = FrameLayout.LayoutParams(width, height)
            // Detaching the ad view from any earlier parent prevents the error for adding a child
            // that already has a parent; runCatching swallows any failure here, so loadAd still
            // runs.
            runCatching {
                mrecAdsContainer.removeAllViews()
                (mrecAdView?.parent as? ViewGroup)?.removeView(mrecAdView)
                mrecAdsContainer.addView(mrecAdView)
            }
            mrecAdView?.loadAd()
        }
    }

    /**
     * Stops blur updates while the screen is hidden and has the presenter send any likes it is
     * still holding.
     */
    override fun onPause() {
        super.onPause()
        blurView.setBlurAutoUpdate(false)
        presenter.sendPendingLikes()
    }

    /**
     * Destroys the ad view, detaches the adapter, and dismisses and clears every dialog field
     * except the option dialog's shared twin fields already handled; super.onDestroy runs last,
     * after this cleanup.
     */
    override fun onDestroy() {
        mrecAdView?.destroy()
        mrecAdView = null
        // vChapters is lateinit, so the check avoids an exception when the screen is destroyed
        // before the views are bound.
        if (this::vChapters.isInitialized) {
            vChapters.adapter = null
        }
        reviewDialog?.dismiss()
        reviewDialog = null
        bannerDialog?.dismiss()
        bannerDialog = null
        secondaryDialog?.dismiss()
        secondaryDialog = null
        storyDialog?.dismiss()
        storyDialog = null
        feedbackDialog?.dismiss()
        feedbackDialog = null
        optionDialog?.dismiss()
        optionDialog = null
        favouriteDialog?.dismiss()
        favouriteDialog = null
        removeFavouriteDialog?.dismiss()
        removeFavouriteDialog = null
        waitDialog?.dismiss()
        waitDialog = null
        downloadErrorDialog?.dismiss()
        downloadErrorDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null

        loadingDialog?.dismiss()
        loadingDialog = null
        twitterDialog?.dismiss()
        twitterDialog = null
        waitingDialog?.dismiss()
        waitingDialog = null

        super.onDestroy()
    }

    /**
     * Replaces any earlier success dialog; its dismiss action is wired to a FinishActionHandler2.
     */
    override fun showAddFavouriteSuccess() {
        favouriteDialog?.dismiss()
        favouriteDialog = AppUtils.showAlertDialog(
            this,
            R.string.add_to_favourite_success,
            positiveText = R.string.text_ok,
            dismissAction = FinishActionHandler2(this, 2),
        )
    }

    /**
     * With no next chapter, shows the next story in the series when the chapter links to one;
     * otherwise shows the next-chapter entry. In both cases it then sets the like counts, which
     * default to 0.
     */
    override fun bindNextStory(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?) {
        if (nextChapter == null) {
            // When neither a next chapter nor a linked next story exists, neither entry is made
            // visible.
            chapter?.next?.story?.let { next ->
                ViewUtils.visible(vLayoutNextStoryInSeries)
                vSeasonNextStory.text = next.season
                vTitleNextStory.text = next.title
                vImageNextStory.loadUrlCenterCropped(next.coverUrl)
                ViewClicks.setOnSafeClick(vButtonReadNextSeries, StoryResultLambda(this, next, 11))
            }
        } else {
            ViewUtils.visible(vLayoutNextChapter)
        }

        vLayoutFavorite.setLikeCounts(chapter?.likeCount ?: 0, chapter?.myLikeCount ?: 0)
        // The like cap is 10 per user, so a myLikeCount of 10 locks the like control at once,
        // while 9 still allows one more like.
        if ((chapter?.myLikeCount ?: 0) >= 10) {
            presenter.onLikeLimitReached()
        }
    }

    /**
     * Sets up the chapter title, branch controls, ending card or author comment, and the
     * next-update schedule. Which case applies depends on whether the end card has a non-empty
     * ending.
     */
    override fun bindChapterData(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?) {
        vReadAgain.isEnabled = true
        vTitle.text = chapter?.title ?: ""
        // The way back to the branch list shows only when the chapter has questions to go back to.
        if (chapter?.questions.isNullOrEmpty()) {
            ViewUtils.gone(vLayoutComeBackBranchList)
        } else {
            ViewUtils.visible(vLayoutComeBackBranchList)
        }
        val endingChapter = chapter?.endCard
        // Ending case: show the data-load entry, the ending message, and the cover taken from the
        // end-card image or, failing that, the story cover.
        if (!endingChapter?.ending.isNullOrEmpty()) {
            ViewUtils.visible(vLoadData)

            // For the last chapter only the change-choice text is hidden; the feedback entry is
            // left as it was.
            if (chapter?.isLastChapter == true) {
                ViewUtils.gone(vTextChangeChoice)
            } else {
                if (chapter?.isFeedbackSent == false) ViewUtils.visible(vSendFeedBack) else ViewUtils.gone(vSendFeedBack)
                // The ending value is compared with the exact string "true"; any other non-empty
                // value keeps change-choice visible.
                if (endingChapter?.ending == "true") ViewUtils.gone(vTextChangeChoice) else ViewUtils.visible(vTextChangeChoice)
            }

            if (endingChapter?.message.isNullOrEmpty()) {
                ViewUtils.gone(vTextEnding)
            } else {
                vTextEnding.text = endingChapter?.message ?: ""
                ViewUtils.visible(vTextEnding)
            }

            // When neither the end card nor the story has an image URL, the cover keeps whatever
            // it already showed.
            val cardImageUrl = endingChapter?.imageUrl
            if (!cardImageUrl.isNullOrEmpty()) {
                vCover.loadCenterCrop(cardImageUrl)
            } else {
                val storyImageUrl = story?.coverUrl
                if (!storyImageUrl.isNullOrEmpty()) {
                    vCover.loadCenterCrop(storyImageUrl)
                }
            }

            ViewUtils.visible(vGradient)
        } else {
            ViewUtils.gone(vLoadData)

            // Non-ending case: exactly one of the two change-choice texts shows, depending on
            // whether the chapter has questions.
            if (!chapter?.questions.isNullOrEmpty()) {
                ViewUtils.visible(vTextChangeChoice)
                ViewUtils.gone(vTextChangeChoice2)
            } else {
                ViewUtils.gone(vTextChangeChoice)
                ViewUtils.visible(vTextChangeChoice2)
            }

            // The author block shows only when there is a comment, and then both the author image
            // and the name open the author through their handlers.
            if (chapter?.authorComment.isNullOrEmpty()) {
                ViewUtils.gone(vAuthorComment)
            } else {
                vImgAuthor.loadCircleImage(story?.authorIcon, placeholder = R.drawable.ic_avatar_author_default)
                vAuthorName.text = story?.authorName ?: ""
                vComment.text = chapter?.authorComment
                ViewUtils.visible(vAuthorComment)

                ViewClicks.setOnSafeClick(vImgAuthor, LambdaDispatcher(this, story, 16))
                ViewClicks.setOnSafeClick(vAuthorName, StoryActionHandler(this, story, 17))
            }
        }

        // The schedule row is handled apart from the ending split, so it can appear in either
        // case.
        if (!chapter?.nextUpdateSchedule.isNullOrEmpty()) {
            vUpdateSchedule.text = chapter?.nextUpdateSchedule
            ViewUtils.visible(vNextUpdateSchedule)
        } else {
            ViewUtils.gone(vNextUpdateSchedule)
        }
    }

    /**
     * Binds the chapter data first and then the next-story and like area.
     */
    override fun showChapterList(story: Story?, chapter: DetailedChapter?, nextChapter: DetailedChapter?) {
        bindChapterData(story, chapter, nextChapter)
        bindNextStory(story, chapter, nextChapter)
    }

    /**
     * A chapter still under its cooldown stays locked; the list is moved to it so it can be
     * unlocked from there.
     */
    override fun showChapterLocked(chapter: DetailedChapter) {
        // Has no effect while the adapter has not been created.
        selectChapter(chapter.id, chapter.uuid)
    }

    /**
     * Scrolls the list to the given position; the chapter id is not used.
     */
    override fun showStoryMarker(chapterId: Int, position: Int) {
        vChapters.scrollToPosition(position)
    }

    /**
     * Plain share text takes the tweet path, the one with isLine false.
     */
    override fun showShareText(text: String) {
        shareMessage(text, false)
    }

    /**
     * The referral code takes the ShareDialog path, the one with isLine true.
     */
    override fun showReferralCode(referralCode: String) {
        shareMessage(referralCode, true)
    }

    /**
     * Saves the bitmap in the background; once both the background and the sticker are saved, the
     * Instagram story share starts.
     */
    override fun shareImage(bitmap: Bitmap?, fileName: String?, isBackground: Boolean, shareUrl: String) {
        // A null bitmap ends here, and nothing is scheduled.
        val image = bitmap ?: return
        doAsync(null, ShareImageTask(image, fileName, presenter as ReadingScreenPresenter, isBackground, shareUrl)
            as AnkoAsyncContext<BranchReadingFinishActivity>.() -> Unit)
    }

    /**
     * Handled the same way as openCoinsOut, with all arguments passed through.
     */
    override fun showStarShortage(story: Story?, chapter: DetailedChapter?, location: String?, coinsToFinish: Int, option: String?) {
        openCoinsOut(story, chapter, location, coinsToFinish, option)
    }

    override fun showPoints(points: Int) {
        openOfferwall()
    }

    /**
     * The cast assumes the attached presenter is a ReadingScreenPresenter; a missing story gives a
     * null uuid.
     */
    override fun showMoreMenu() {
        showSecondaryDialog((presenter as ReadingScreenPresenter).story?.uuid)
    }

    override fun dismissDialog() {
        rewardDialog?.dismiss()
    }

    /**
     * A reward timeout is handled as a network failure, so at most one error dialog is shown.
     */
    override fun onRewardTimeOut() {
        onNetworkFailure()
    }

    override fun onTimeOut() {
        onNetworkFailure()
    }

    override fun finishView() {
        finishScreen()
    }

    /**
     * A null question is ignored, and answerBranchId is not passed on.
     */
    override fun onQuestionAnswered(
        question: Question?,
        answerBranchId: String?,
    ) {
        question?.let { presenter.onQuestionSelected(it) }
    }

    companion object {
        @JvmField
        val ZERO = 0

        @JvmField
        val SCREEN_CODE = 0
    }
}
