/*
 * Runs the screen shown after a chapter of a branching novel is finished. It shows the end card,
 * the author's message, the chapter list with its question choices, quests, restore progress,
 * favorites, sharing and an MREC ad. The activity is the passive view of a NovelReadingPresenter:
 * loadData hands it the story, chapter, ad detail and show-ads flag from the intent and
 * ChapterCache, and the presenter calls back through the FinishScreen overrides to change views,
 * open dialogs and start other screens. Outcomes go back to the opening screen as a Bundle of
 * flags through the ResultReceiver taken from the intent, just before finishScreen, while a
 * NovelChapter travels separately through ChapterCache.instance. Screens started for a result
 * report back through onActivityResult, which routes by request code.
 */
package vn.braronex.app.peep.screen.story.branchnovelreadingfinish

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
import android.view.ViewTreeObserver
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

import share.TwitterShare

import butterknife.BindView

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

import eightbitlab.com.blurview.BlurView
import timber.log.Timber

import app.choice.view.ActionDialog
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.ChapterDialog
import dialog.ChoiceDialog
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import app.choice.view.FullScreenDialog
import app.choice.view.InfoDialog
import dialog.PremiumDialog
import dialog.ProgressRewardDialog
import dialog.ReadingListener
import app.choice.view.SelectionDialog
import dialog.SwipeTouchListener

import app.dispatch2.DeferredViewAction
import callback.SwipeAction

import app.lambda.SwitchLambda
import app.callbacks3.LambdaDispatcher
import app.peep.callback.StoryResultLambda

import app.util.AnalyticsHolder
import util.hideKeyboard
import util.openLink
import util.setOnSafeClickListener
import util.showActionDialog
import app.util.AppUtils.showAlertDialog
import util.showMessageDialog
import util.showNetworkErrorDialog

import java.net.URLDecoder
import java.util.ArrayList
import java.util.Date

import jp.peep.app.R

import app.lambda.ChapterClickAction
import lambda.ImageLoadedAction

import listener.ChapterDismissListener

import chapterlist.ChapterListAdapter

import app.chapter.actions.DraraLioDismissListener
import app.chapter.actions.NovelReadingPresenter
import app.chapter.actions.FinishActivityClickListener
import app.chapter.actions.FinishActivityLoadingAction
import app.chapter.actions.FinishActivityNullCheckAction
import app.chapter.actions.FinishButtonClickHandler
import readingfinish.FinishCallback
import app.chapter.actions.FinishDialogClickListener
import app.chapter.actions.FinishDialogOpener
import app.chapter.actions.FinishDismissListener
import app.chapter.actions.FinishPresenterApi
import readingfinish.FinishResultCallback
import app.chapter.actions.FinishScreen
import readingfinish.FinishScreenAdListener
import app.chapter.actions.FinishViewClickHandler
import app.chapter.actions.FinishViewClickListener
import readingfinish.GiftDialogClickListener

import model.SelectionOptions
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.ReadMethod
import app.model.VideoAdCount

import app.chapter.screen.QuestionChapterListener

import cache.ChapterCache
import mail.MailDialogHelper
import weakcallback.WeakCallback

import extension.animateHide
import extension.animateShow
import app.imageload.hide
import extension.invisible
import extension.loadBitmap
import extension.loadCircleImage
import app.imageload.loadTransformed
import app.imageload.loadUrlCenterCropped
import extension.setVisible
import app.imageload.show

import vn.braronex.app.peep.api.dto.BannerReadStory
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailAdvertisement
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.ReachedEndingMessageDetail
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.admob.AdmobAdsActivity
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.downloadsound.DownloadSoundActivity
import vn.braronex.app.peep.screen.imageending.branchnovel.EndingNovelActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.recommend.RecommendStoryActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.LayoutFavorite
import vn.braronex.app.peep.view.LockableNestedScrollView
import vn.braronex.app.peep.view.ProgressRestore
import vn.braronex.app.peep.view.RatingDialog

/**
 * As the chapter adapter's questionListener, set in initChapter, this activity receives question
 * and choice events from the list. It also implements the FinishScreen callbacks the presenter
 * drives.
 */
class BranchNovelReadingFinishActivity :
    MvpActivity<FinishPresenterApi>(),
    FinishScreen, QuestionChapterListener, ReadingListener {
    /**
     * Passed as the end action of animateHideQuestLayout. When the hide animation ends, the quest
     * strip is hidden and a fresh quest load is requested from the presenter.
     */
    class ReloadAction(activity: BranchNovelReadingFinishActivity) : WeakCallback<BranchNovelReadingFinishActivity>(activity){
        override fun onResult(activity: BranchNovelReadingFinishActivity) {
            activity.apply {
                vLayoutQuest.hide()
                presenter.loadQuests()
            }
        }

    }

    @BindView(R.id.layout_action)
    lateinit var vLayoutAction: LinearLayout

    @BindView(R.id.et_author_comment)
    lateinit var vAuthorComment: View

    @BindView(R.id.tv_author_name)
    lateinit var vAuthorName: TextView

    @BindView(R.id.tv_comment)
    lateinit var vComment: TextView

    @BindView(R.id.img_author)
    lateinit var vImgAuthor: ImageView

    @BindView(R.id.ly_top)
    lateinit var vLayoutTop: ConstraintLayout

    @BindView(R.id.layout_favorite)
    lateinit var vLayoutFavorite: LayoutFavorite

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView
    @BindView(R.id.scroll_view)
    lateinit var vScrollView: LockableNestedScrollView
    @BindView(R.id.iv_close)
    lateinit var vClose: ImageView
    @BindView(R.id.iv_home)
    lateinit var vHome: ImageView
    @BindView(R.id.tv_home)
    lateinit var tvHome: TextView
    @BindView(R.id.iv_mylist)
    lateinit var vImageMyList: ImageView
    @BindView(R.id.tv_send_feed_back)
    lateinit var vSendFeedBack: TextView
    @BindView(R.id.tv_text_change_choice)
    lateinit var vTextChangeChoice: TextView
    @BindView(R.id.iv_share)
    lateinit var vShare: View
    @BindView(R.id.tv_text_ending)
    lateinit var vTextEnding: TextView
    @BindView(R.id.tv_next_update_schedule)
    lateinit var vUpdateSchedule: TextView
    @BindView(R.id.rl_next_chapter)
    lateinit var vLayoutNextChapter: RelativeLayout
    @BindView(R.id.rl_next_stories_in_this_series)
    lateinit var vLayoutNextStoryInSeries: ConstraintLayout
    @BindView(R.id.read_again_tv)
    lateinit var vReadAgain: View
    @BindView(R.id.view_read_premium_story)
    lateinit var vReadPremiumStory: View
    @BindView(R.id.divider)
    lateinit var vDividerChangeChoice: View
    @BindView(R.id.divider_favorite)
    lateinit var vDividerFavorite: View

    @BindView(R.id.vIvAbout)
    lateinit var vAbout: ImageView
    @BindView(R.id.tv_season_next_story)
    lateinit var vSeasonNextStory: TextView
    @BindView(R.id.tv_title_next_story)
    lateinit var vTitleNextStory: TextView
    @BindView(R.id.img_next_story)
    lateinit var vImageNextStory: ImageView
    @BindView(R.id.btn_button_next)
    lateinit var vButtonReadNextSeries: RelativeLayout
    /**
     * Parent of the MaxAdView created in onResume. It is cleared before the ad view is added so it
     * holds only that view.
     */
    @BindView(R.id.mrec_ads_container)
    lateinit var mrecAdsContainer: LinearLayout
    @BindView(R.id.vLayoutRestore)
    lateinit var vLayoutRestore: View
    @BindView(R.id.vLayoutInfoRestore)
    lateinit var vLayoutInfoRestore: View
    @BindView(R.id.vLayoutInfoRestoreHeader)
    lateinit var vLayoutInfoRestoreHeader: View
    @BindView(R.id.vAboutRestoreHeader)
    lateinit var vAboutRestoreHeader: View
    @BindView(R.id.vProgressRestore)
    lateinit var vProgressRestore: ProgressRestore
    @BindView(R.id.vProgressRestoreHeader)
    lateinit var vProgressRestoreHeader: ProgressRestore
    @BindView(R.id.vBonusType)
    lateinit var vBonusType: ImageView
    @BindView(R.id.vLayoutEnding)
    lateinit var vLayoutEnding: View
    /**
     * Row for the premium-story and feedback buttons. showEndCard hides it when neither of those
     * two is visible.
     */
    @BindView(R.id.vLayout1)
    lateinit var vLayoutButton1: View
    @BindView(R.id.vIvQuest)
    lateinit var vIvQuest: AppCompatImageView
    @BindView(R.id.vBadgeQuest)
    lateinit var vBadgeQuest: AppCompatImageView
    @BindView(R.id.vLayoutQuest)
    lateinit var vLayoutQuest: LinearLayout
    @BindView(R.id.vBtnOpenQuest)
    lateinit var vBtnOpenQuest: BoldTextView
    @BindView(R.id.vBanner)
    lateinit var vBanner: ImageView
    /**
     * While this schedule block is visible, showRestoreHeader returns without showing the restore
     * header.
     */
    @BindView(R.id.vNextUpdateSchedule)
    lateinit var vNextUpdateSchedule: View
    @BindView(R.id.vNumberChapterDaily)
    lateinit var vNumberChapterDaily: TextView
    /**
     * Shared loading overlay. addLoading and showLoading show it; removeLoading, hideLoading,
     * onLoadFinished and onReloadFinished (with no pending reload) hide it.
     */
    @BindView(R.id.vLoading)
    lateinit var vLoading: View
    @BindView(R.id.vButtonSort)
    lateinit var vButtonSort: ImageView
    @BindView(R.id.vChapters)
    lateinit var vChapters: RecyclerView
    @BindView(R.id.blurView)
    lateinit var blurView: BlurView
    @BindView(R.id.vBottom)
    lateinit var vBottom: View
    /**
     * Target of the background bitmap load in prepareShareImages.
     */
    @BindView(R.id.vBackgroundShareImage)
    lateinit var vBackgroundShareImage: ImageView
    /**
     * Target of the sticker bitmap load in prepareShareImages.
     */
    @BindView(R.id.vShareImage)
    lateinit var vShareImage: ImageView

    /**
     * Sticker bitmap for sharing. prepareShareImages resets it to null, and saveShareImages saves
     * only while both this and backgroundImage are set.
     */
    var shareImage: Bitmap? = null
    /**
     * Background bitmap for sharing, also exposed as shareBitmap. It is reset to null at the start
     * of each prepareShareImages call.
     */
    var backgroundImage: Bitmap? = null

    /** The background of the Instagram share under the name its loader (StoryResultLambda 13) sets. */
    var shareBitmap: Bitmap?
        get() = backgroundImage
        set(value) {
            backgroundImage = value
        }
    /**
     * Holds the BuyChapterDialog from onUnlockedChapterListSuccess. Several callbacks check
     * whether it is showing before refreshing coin state or hiding its progress.
     */
    var adRewardDialog: DialogCloseListenerHolder? = null
    var giftDialog: ActionDialog? = null
    var ratingDialog: RatingDialog? = null
    var premiumDialog: PremiumDialog? = null
    var bannerDialog: SelectionDialog? = null
    var confirmDialog: AppDialog? = null
    var alertDialog: AlertDialog? = null
    @JvmField
    var feedbackDialog: FullScreenDialog? = null
    var addFavouriteDialog: AppDialog? = null
    var removeFavouriteDialog: AppDialog? = null
    var waitingDialog: AppDialog? = null
    var followTwitterDialog: AppDialog? = null
    var downloadErrorDialog: AppDialog? = null
    /**
     * Created on the first initChapter call; later calls reuse it and only update its story, list
     * and selection.
     */
    var chapterAdapter: ChapterListAdapter? = null
    /**
     * Holds the ProgressRewardDialog opened by showRestoreDialog, which is replaced on each call.
     */
    var loadingDialog: Dialog? = null
    var videoRewardDialog: DownloadDialog? = null
    var choiceDialog: ChoiceDialog? = null
    var chapterDetailDialog: ChapterDialog? = null
    var infoDialog: InfoDialog? = null
    /**
     * Set by markPendingReload and cleared by onReloadFinished, which then runs one more reload
     * instead of hiding the loading overlay.
     */
    var pendingReload: Boolean = false
    /**
     * Taken from the "key_receiver" intent extra. Every outcome of this screen is reported through
     * it, and when the extra is missing the sends are skipped by the safe call.
     */
    var resultReceiver: ResultReceiver? = null
    /**
     * Guards the "key_like_tapped" result so it is sent at most once per activity instance,
     * however many likes follow.
     */
    var likeTapped: Boolean = false
    /**
     * Last URL passed to saveShareImages; it goes along with both saved share images.
     */
    var shareUrl: String = ""
    /**
     * Created lazily in onResume and destroyed and cleared in onDestroy.
     */
    var mrecAdView: MaxAdView? = null

    override val layoutResId: Int
        get() = R.layout.activity_branch_novel_reading_finish


    /**
     * Binds a NovelReadingPresenter built with this activity; loadData attaches the view to it.
     */
    override fun initPresenter() {
        bindPresenter(NovelReadingPresenter(this))
    }

    /**
     * Sets up the chapter list and wires each button to its listener through
     * setOnSafeClickListener.
     */
    override fun initializeViews() {
        // Vertical, not reversed: the first chapter in the adapter appears at the top.
        vChapters.layoutManager = LinearLayoutManager(this , RecyclerView.VERTICAL , false )

        vClose.setOnSafeClickListener(FinishActivityClickListener(this, 0))

        vImageMyList.setOnSafeClickListener(FinishViewClickHandler(this, 0))

        vLayoutNextChapter.setOnSafeClickListener(FinishButtonClickHandler(this, 0))

        vReadAgain.setOnSafeClickListener(FinishActivityClickListener(this, 1))

        vHome.setOnSafeClickListener(FinishViewClickListener(this, 1))

        vBanner.setOnSafeClickListener(FinishDialogClickListener(this, 1))

        vSendFeedBack.setOnSafeClickListener(FinishDialogOpener(this, 1))

        vShare.setOnSafeClickListener(FinishViewClickHandler(this, 1))

        vReadPremiumStory.setOnSafeClickListener(FinishButtonClickHandler(this, 1))

        vAbout.setOnSafeClickListener(FinishActivityClickListener(this, 2))

        vAboutRestoreHeader.setOnSafeClickListener(FinishViewClickListener(this, 0))

        vBtnOpenQuest.setOnSafeClickListener(FinishDialogClickListener(this, 0))

        vIvQuest.setOnSafeClickListener(FinishDialogOpener(this, 0))

        // Favorite widget callbacks go straight to the presenter, except that the first like is
        // also reported to the opening screen.
        vLayoutFavorite.setListener(object : LayoutFavorite.Listener {
            // Reaching the widget's limit asks the presenter for the favorite gift.
            override fun onLimitReached() {
                presenter.receiveFavoriteGift()
            }

            override fun onLike() {
                // Only the first like sends RESULT_OK with "key_like_tapped" true. Later likes
                // skip this block but still call addFavorite.
                if (!likeTapped) {
                    likeTapped = true
                    val bundle = Bundle()
                    bundle.putBoolean("key_like_tapped", likeTapped)
                    resultReceiver?.send(Activity.RESULT_OK, bundle)
                }
                presenter.addFavorite()
            }

        })
        // Shown at start. updateChapter later sets it from whether any neighbouring section is
        // visible.
        vDividerFavorite.show()
    }

    /**
     * Reads the launch data and hands it to the presenter in a fixed order: story, ad detail,
     * chapters, then the show-ads flag. After that it loads restore info.
     */
    override fun loadData() {
        presenter.attachView(this)

        // Kept for the whole lifetime of the screen; each result-sending method uses it.
        resultReceiver = intent.getParcelableExtra("key_receiver")
        val story = intent.getParcelableExtra<Story>("story")
        val chapter: DetailedChapter? = intent.getParcelableExtra("detailed_chapter")
        // The chapter body comes from ChapterCache.instance, not the intent. If the cache holds
        // nothing, setChapters gets null for it.
        val detailNovelChapter: NovelChapter? = ChapterCache.instance?.copy()
        val detailAdvertisement = intent.getParcelableExtra<DetailAdvertisement>("detail_advertisement")
        // Falls back to false when the extra is missing.
        val isShowAds= intent.getBooleanExtra("key_is_show_ads", false)

        presenter.setStory(story)
        presenter.setDetailAdvertisement(detailAdvertisement)
        presenter.setChapters(chapter, detailNovelChapter)
        // The favourite icon is set only after setChapters, from the state the presenter then
        // holds.
        updateFavourite(presenter.isFavourite())
        presenter.setShowAds(isShowAds)
        presenter.loadRestoreInfo()
    }

    /**
     * Blurring is turned on here and off in onPause, so it runs only while the screen is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
        // When the buy dialog is still open on return (for example from a store or ad screen),
        // data and the coin check for buying are refreshed.
        if (adRewardDialog?.isShowing == true) {
            presenter.refreshData()
            presenter.checkCoinEnoughForBuyStories()
        }
        // Runs on every resume, whether or not the buy dialog is open.
        presenter.refreshMoney()
        Timber.d("MREC init $mrecAdView")
        // The ad view is built and loaded only once per activity. Later resumes keep the existing
        // view and its ad.
        if (mrecAdView == null) {
            val MREC_WIDTH = 300
            val MREC_HEIGHT = 250
            mrecAdView = MaxAdView("YOUR_MREC_AD_UNIT_ID", MaxAdFormat.MREC, this)
            // Converts the 300x250 dp MREC size to pixels. At a density of 2.0 this gives 600x500
            // px.
            val mrecWidthPx = AppLovinSdkUtils.dpToPx(this, MREC_WIDTH)
            val mrecHeightPx = AppLovinSdkUtils.dpToPx(this, MREC_HEIGHT)
            mrecAdView?.setListener(FinishScreenAdListener(this))
            mrecAdView?.layoutParams = FrameLayout.LayoutParams(mrecWidthPx, mrecHeightPx)
            // Any exception while re-parenting the ad view is swallowed, and loadAd still runs.
            runCatching {
                mrecAdsContainer.removeAllViews()
                (mrecAdView?.parent as? ViewGroup)?.removeView(mrecAdView)
                mrecAdsContainer.addView(mrecAdView)
            }
            mrecAdView?.loadAd()
        }
    }

    /**
     * Turns off the blur started in onResume and lets the presenter pause its own work.
     */
    override fun onPause() {
        super.onPause()
        blurView.setBlurEnabled(false)
        presenter.onPause()
    }

    /**
     * Releases the ad, detaches the chapter adapter, and dismisses and clears every stored dialog,
     * so none outlives the window.
     */
    override fun onDestroy() {
        mrecAdView?.destroy()
        mrecAdView = null
        // vChapters is lateinit. The check avoids UninitializedPropertyAccessException if the
        // activity is destroyed before the view was bound.
        if (::vChapters.isInitialized) {
            vChapters.adapter = null
        }

        giftDialog?.dismiss()
        giftDialog = null

        ratingDialog?.dismiss()
        ratingDialog = null

        bannerDialog?.dismiss()
        bannerDialog = null

        premiumDialog?.dismiss()
        premiumDialog = null

        alertDialog?.dismiss()
        alertDialog = null

        feedbackDialog?.dismiss()
        feedbackDialog = null

        confirmDialog?.dismiss()
        confirmDialog = null

        addFavouriteDialog?.dismiss()
        addFavouriteDialog = null

        removeFavouriteDialog?.dismiss()
        removeFavouriteDialog = null

        waitingDialog?.dismiss()
        waitingDialog = null

        downloadErrorDialog?.dismiss()
        downloadErrorDialog = null

        adRewardDialog?.dismiss()
        adRewardDialog = null

        loadingDialog?.dismiss()
        loadingDialog = null

        followTwitterDialog?.dismiss()
        followTwitterDialog = null

        videoRewardDialog?.dismiss()
        videoRewardDialog = null

        choiceDialog?.dismiss()
        choiceDialog = null

        chapterDetailDialog?.dismiss()
        chapterDetailDialog = null

        infoDialog?.dismiss()
        infoDialog = null


        // The quest timer is stopped before super.onDestroy, while the presenter is still in use.
        presenter.stopQuestTimer()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // consumeBack gets the first chance. Only when it returns false does the presenter decide
        // how the screen closes.
        if (!consumeBack())
            presenter.onClose()
    }

    /**
     * Reports RESULT_CANCELED with no bundle, then closes the screen.
     */
    override fun onClose() {
        resultReceiver?.send(Activity.RESULT_CANCELED, null)
        finishScreen()
    }

    /**
     * Branches are tested top down and the first match wins. Request 6 and request 1999 are
     * handled whatever the result code; every other request reaches its own branch only with
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideKeyboard(this)
        // Runs for every returning screen, before the request code is examined.
        presenter.checkLocalNotificationWhenBackFromOtherScreen()
        when {
            // Request 6 comes from openGachaHome; the presenter reloads data.
            requestCode == 6 -> presenter.getData()
            // Request 1999 comes from openQuestScreen.
            requestCode == 1999 -> presenter.onQuestClosed()
            // Any non-OK result for a request other than 6 or 1999 ends here, so requests 5, 1002
            // and those in the inner when are ignored unless the result is OK.
            resultCode != Activity.RESULT_OK -> {
                // Of the non-OK results, only a cancelled request 1995 from openConfigActivity is
                // acted on.
                if (resultCode == Activity.RESULT_CANCELED && requestCode == 1995) {
                    val messageError = data?.getStringExtra("message_error")
                    if (messageError != null) {
                        // The title is set only when the message equals the network-error text;
                        // any other message is shown under an empty title.
                        val title = if (messageError == getString(R.string.download_error_network_message)) {
                            getString(R.string.download_error_network_title)
                        } else {
                            ""
                        }
                        downloadErrorDialog?.dismiss()
                        downloadErrorDialog = showMessageDialog(this
                            , title
                            , messageError, FinishActivityLoadingAction(this, 0))
                        // Returning skips skipAdsWifi(true), so an error message and the skip flag
                        // are never both handled for one result.
                        return
                    }
                    // A cancel with no message skips the ads with true; an OK result for 1995
                    // calls skipAdsWifi(false) further down.
                    presenter.skipAdsWifi(true)
                }
            }
            // The returned Intent is passed on as is and may be null.
            requestCode == 5 -> presenter.onCoinSold(data)
            requestCode == 1002 -> {
                val newStory = data?.getParcelableExtra<Story>("story")
                presenter.onGachaResult(newStory)
            }
            else -> when (requestCode) {
                1995 -> presenter.skipAdsWifi(false)
                // Request 1996 comes from openAdmobAds, and 1997 from openRecommendScreen.
                1996 -> presenter.onAdsClosed()
                1997 -> presenter.getData()
                // Request 1998 comes from openEndingNovel, which can return the uuid of a chapter
                // to go to.
                1998 -> {
                    val mUuidChapter = data?.getStringExtra("chapter_uuid")

                    when {
                        // A missing or empty uuid resumes counting. Any other value is passed to
                        // the presenter as the chapter to continue from.
                        mUuidChapter == null || mUuidChapter.isEmpty() -> {
                            presenter.onResumeCounted()
                        }
                        else -> {
                            presenter.onChapterEndingCallBack(mUuidChapter)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks before removing a favourite. "Yes" is the positive action, and "No" is highlighted as
     * the negative one.
     */
    override fun observeDeleteFavorite() {
        removeFavouriteDialog?.dismiss()
        removeFavouriteDialog = showAlertDialog(this,
            R.string.remove_favourite_title,
            R.string.remove_favourite_message,
            R.string.yes,
            negativeText = R.string.no,
            negativeHighlighted = true,
            onPositiveClick = DeferredViewAction(this, 10),
            dismissAction = FinishActivityNullCheckAction(this, 1))
    }

    override fun showUnlockedChapter(position: Int, chapterUuid: String) {
        Timber.d("$position --- $chapterUuid")
        // Only works once initChapter has created the adapter; before that the call is skipped.
        chapterAdapter?.selectChapter(vChapters, position, chapterUuid)
    }

    override fun openAuthorInfoActivity(authorId: Int) {
        val intent = Intent(this, AuthorInfoActivity::class.java)
        intent.putExtra("key_author_id", authorId)
        startActivity(intent)
    }

    /**
     * Reports "is_back_to_cover_page" to the opening screen and closes.
     */
    override fun openCoverPage() {
        val bundle = Bundle()
        bundle.putBoolean("is_back_to_cover_page", true)
        resultReceiver?.send(Activity.RESULT_OK, bundle)
        finishScreen()
    }

    /**
     * Only hides the buy dialog's progress indicator; it does not navigate.
     */
    override fun goToCoverPage() {
        adRewardDialog?.hideProgress()
    }

    /**
     * Loads the banner with rounded corners and swaps it in for vBottom. showImageView does the
     * opposite.
     */
    override fun updateAdsUI(url: String) {
        vBanner.loadTransformed(url, resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius))
        vBanner.show()
        vBottom.hide()
    }

    /**
     * The chapter is handed to the sound download screen through ChapterCache.instance rather than
     * the intent. The flags reuse an existing instance of that screen, and the result returns as
     * request 1995.
     */
    override fun openConfigActivity(currentChapter: NovelChapter?) {
        val intent = Intent(this, DownloadSoundActivity :: class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        ChapterCache.instance = currentChapter?.copy()
        openForResult(intent, 1995)
    }

    /**
     * Reports the finished chapter with the story and DetailedChapter in the bundle and the
     * NovelChapter in ChapterCache, then closes.
     */
    override fun sendUserReadChapterComplete(
        currentStory: Story?,
        chapterApiMode: DetailedChapter?,
        detailNovelChapter: NovelChapter?,
    ) {
        val bundle = Bundle().apply {
            putParcelable("story", currentStory)
            putParcelable("chapter", chapterApiMode)
        }
        ChapterCache.instance = detailNovelChapter?.copy()

        resultReceiver?.send(Activity.RESULT_OK, bundle)
        finishScreen()
    }

    /**
     * Hides the overlay and opens the progress reward dialog. Several other success callbacks
     * below end the same way.
     */
    override fun closeProgressReward() {
        removeLoading()
        showRestoreDialog()
    }

    override fun openIntentForResult(intent: Intent?) {
        // Starts with request code 1990, which has no branch in onActivityResult.
        startActivityForResult(intent!!, 1990)
    }

    override fun addLoading() {
        vLoading.show()
    }

    /**
     * showLoading and hideLoading forward to addLoading and removeLoading, so both pairs drive the
     * same overlay.
     */
    override fun showLoading() = addLoading()

    override fun hideLoading() = removeLoading()

    override fun openRecommendScreen(storyId: Int?, detailAdvertisement: DetailAdvertisement?) {
        val intent = Intent(this, RecommendStoryActivity::class.java)
        // The story id goes under the "chapter_id" key. The result returns as request 1997, which
        // reloads data.
        intent.putExtra("chapter_id", storyId)
        intent.putExtra("detail_advertisement", detailAdvertisement)
        openForResult(intent, 1997)
    }

    override fun buyChapter(chapter: DetailedChapter, story: Story?) {
        // A second call while the chapter dialog is open is ignored, so dialogs don't stack.
        if (chapterDetailDialog?.isShowing == true) {
            return
        }
        chapterDetailDialog?.dismiss()
        chapterDetailDialog = ChapterDialog(this, chapter, R.style.DialogFullScreen, story)
        chapterDetailDialog?.listener = object : ChapterDialog.ChapterDialogListener{
            // Choosing to wait for the free read is handed to the presenter as a purchase of that
            // chapter.
            override fun onWaitFreeRead(chapter: DetailedChapter) {
                presenter.buyChapter(chapter)
            }

            override fun onCancel() {
                presenter.onResumeCounted()
            }
        }
        chapterDetailDialog?.show()
    }

    override fun updateGachaText(gachaTopTitle: String?) {
        tvHome.text = gachaTopTitle
    }

    /**
     * Tells the opening screen to reset the chapter at the given question. The chapter and
     * question id travel in the bundle, and the NovelChapter travels through ChapterCache.
     */
    override fun resetChapter(chapter: DetailedChapter?, novelChapter: NovelChapter?, questionUuid: String) {
        val bundle = Bundle()
        bundle.putBoolean("is_reset_chapter", true)
        bundle.putParcelable("chapter", chapter)
        ChapterCache.instance = novelChapter?.copy()
        bundle.putString("question_id", questionUuid)
        resultReceiver?.send(Activity.RESULT_OK, bundle)
        finishScreen()
    }

    /**
     * The quest timer is stopped and the strip hidden before the quest screen opens. On return,
     * request 1999 calls onQuestClosed.
     */
    override fun openQuestScreen() {
        val intent = Intent(this, QuestActivity::class.java)
        presenter.stopQuestTimer()
        vLayoutQuest.hide()
        openForResult(intent, 1999)
    }

    /**
     * Asks the opening screen to load branch data for the story, then closes.
     */
    override fun loadBranchData(story: Story?) {
        val bundle = Bundle()
        bundle.putBoolean("is_load_branch_data", true)
        bundle.putParcelable("story", story)
        resultReceiver?.send(Activity.RESULT_OK, bundle)
        finishScreen()
    }

    override fun showTwitterWithUrl(message: String, fromShare: Boolean) {
        // Share actions post through TwitterShare. Otherwise a tweet-intent URL is opened in a
        // browser-capable app, with the message percent-encoded by Uri.encode, so "a b" becomes
        // "a%20b".
        if (fromShare){
            val twitterShare = TwitterShare()
            twitterShare.setText(message)
            twitterShare.share(this)
        } else {
            openForResult(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=${Uri.encode(message)}")), null)
        }

    }

    /**
     * After a failed request, the feedback dialog is closed and the feedback button hidden.
     */
    override fun onRequestFail() {
        feedbackDialog?.dismiss()
        vSendFeedBack.hide()
    }

    /**
     * Builds the Instagram add-to-story intent with the background image as its data and the
     * sticker and content URL as extras.
     */
    override fun shareToInstagramStory(contentUrl: String?, stickerUri: Uri?, backgroundUri: Uri?) {
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.setDataAndType(backgroundUri, "image/*")
        intent.putExtra("interactive_asset_uri", stickerUri)
        intent.putExtra("content_url", contentUrl)
        // FLAG_GRANT_READ_URI_PERMISSION covers only the intent's data and clip data, so the
        // sticker URI, passed as an extra, is granted to the Instagram package explicitly.
        grantUriPermission("com.instagram.android", stickerUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser opens only if some activity can handle the intent; otherwise nothing happens
        // and no message is shown.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivity(Intent.createChooser(intent, "sharing_image"))
        }
    }

    /**
     * A null popup is ignored. Otherwise the countdown is paused before the dialog opens, and the
     * dismiss listener runs when it closes.
     */
    override fun showBannerPopup(bannerPopup: SelectionOptions?) {
        if (bannerPopup == null) {
            return
        }
        // Paused before the popup replaces any previous banner dialog.
        presenter.pauseCountdown()
        bannerDialog?.dismiss()
        val dialog = SelectionDialog(this, bannerPopup, R.style.DialogFullScreen)
        bannerDialog = dialog
        dialog.listener = object : SelectionDialog.SelectionListener {
            override fun onOpenUrl(url: String) {
                openLink(this@BranchNovelReadingFinishActivity, url)
            }

            override fun onClose() {
                presenter.checkLocalNotificationWhenBackFromOtherScreen()
            }
        }
        dialog.setOnDismissListener(FinishDismissListener(this, 0))
        dialog.show()
    }

    override fun openAdmobAds() {
        // Returns as request 1996, which leads to presenter.onAdsClosed.
        openForResult(Intent(this, AdmobAdsActivity::class.java), 1996)
    }

    /**
     * Starts both share-image loads together. The two images are only saved once each bitmap has
     * arrived, whichever finishes first.
     */
    override fun prepareShareImages(backgroundUrl: String, imageUrl: String, contentUrl: String?) {
        vBackgroundShareImage.show()
        vShareImage.show()
        // Clearing both bitmaps keeps a new share from pairing with an image left over from an
        // earlier one.
        shareImage = null
        backgroundImage = null
        vShareImage.loadBitmap(imageUrl, FinishCallback(this, 0), ImageLoadedAction(this, contentUrl, 15))
        vBackgroundShareImage.loadBitmap(backgroundUrl, FinishResultCallback(this, 0), StoryResultLambda(this, contentUrl, 13))
        Timber.d("IMAGE_LOADING starting...")
    }

    // Locked, unreached choices ask for confirmation in a dialog before being selected.
    fun selectChoice(question: Question, choice: Choice, position: Int, isPremium: Boolean, skipConfirm: Boolean) {
        // A confirmation dialog is shown only when the choice cannot be selected, its status is
        // "unreached" and skipConfirm is false. Any other case selects at once.
        if (!choice.canSelect(question.status == "unreached") && choice.status == "unreached" && !skipConfirm) {
            choiceDialog?.dismiss()
            val dialog = ChoiceDialog(this, R.style.DialogFullScreen, choice, position, isPremium, object : ChoiceDialog.ChoiceListener {
                override fun onConfirm(choice: Choice, position: Int) {
                    // The question id is read when the user confirms, from the question captured
                    // at call time.
                    presenter.selectChoice(choice, position, question.id)
                }
            })
            choiceDialog = dialog
            // If the dialog is already showing, it is not shown again and refreshData is skipped.
            if (dialog.isShowing) {
                return
            }
            choiceDialog?.show()
            // Data is refreshed right after the confirmation dialog opens, before the user
            // answers.
            presenter.refreshData()
            return
        }
        presenter.selectChoice(choice, position, question.id)
    }

    /** The background of the Instagram share is loaded (StoryResultLambda 13). */
    fun onImageLoaded(url: String) = saveShareImages(url)

    /**
     * Saves the share images only when both bitmaps are present. If the background has loaded but
     * the sticker is still null, only shareUrl and the overlay change and nothing is saved.
     */
    fun saveShareImages(url: String) {
        shareUrl = url
        removeLoading()
        if (shareImage != null && backgroundImage != null) {
            // The background is saved first with the flag true, then the sticker with false, both
            // under fixed file names.
            presenter.saveShareImage(backgroundImage!!, "background_image.jpg", true, shareUrl)
            presenter.saveShareImage(shareImage!!, "share_image.jpg", false, shareUrl)
        }
    }

    /**
     * Confirms the follow bonus. Closing is the positive button, and confirming is the negative
     * one that runs the attached action.
     */
    override fun showSuccessFollowTwitterDialog() {
        followTwitterDialog?.dismiss()
        followTwitterDialog = showAlertDialog(this,
                getString(R.string.msg_get_bonus_by_follow_twitter_success),
                positiveText = R.string.close,
                negativeText = R.string.button_text_confirm,
                onNegative = FinishActivityNullCheckAction(this, 0))
    }

    /**
     * Replaces any open buy dialog with a new BuyChapterDialog for this chapter and sends each of
     * its choices to the matching presenter call.
     */
    override fun onUnlockedChapterListSuccess(story: Story?,
                                              chapter: DetailedChapter,
                                              chapterItem: ChapterItem?,
                                              videoAdCount: VideoAdCount,
                                              cM0YenStatus: CM0YenStatus,
                                              chapterAccess: ChapterAccess?) {

        adRewardDialog?.dismiss()
        val dialog = BuyChapterDialog(this,
                R.style.DialogFullScreen,
                story,
                chapter,
                chapterItem,
                videoAdCount,
                cM0YenStatus, chapterAccess)
        adRewardDialog = dialog

        dialog.listener = object: DialogCloseListenerHolder.VideoAdDialogListener {
            override fun onOpenOfferwall() {
                presenter.openOfferwall()
            }

            override fun onUnlockByCoin() {
                presenter.unlockByCoin(chapter)
            }

            // Each request replaces any open download dialog with a new one.
            override fun onShowDownloadDialog() {
                videoRewardDialog?.dismiss()
                videoRewardDialog = DownloadDialog(this@BranchNovelReadingFinishActivity, R.style.DialogFullScreen)
                videoRewardDialog?.show()
            }

            override fun onReadMethodSelected(readMethod: ReadMethod) {
                presenter.unlockByReadMethod(chapter , readMethod)
            }

            // The paid video-ad path passes true; the free path below passes false for the same
            // chapter.
            override fun onWatchVideoAd() {
                presenter.watchVideoAd(chapter , true)
            }

            // Opening the subscription store passes true; the gift-ticket path below passes false.
            override fun onOpenSubscriptionStore() {
                presenter.openStore(true)
            }

            override fun onWatchFreeVideoAd() {
                presenter.watchVideoAd(chapter , false)
            }

            // Closing the buy dialog resumes the presenter's counting, the same as cancelling the
            // chapter dialog.
            override fun onClose() {
                presenter.onResumeCounted()
            }

            override fun onGiftTicketClicked() {
                presenter.openStore(false)
            }

        }
        dialog.show()

    }

    /**
     * The strip is animated out, then ReloadAction hides it and reloads quests.
     */
    override fun animateHideQuestLayout() {
        vLayoutQuest.animateHide(endAction = ReloadAction(this))
    }

    /**
     * Replaces any previous progress reward dialog with a new one and shows it.
     */
    fun showRestoreDialog() {
        loadingDialog?.dismiss()
        val dialog = ProgressRewardDialog(this, R.style.DialogFullScreen)
        loadingDialog = dialog
        // The check is made on the newly built dialog.
        if (!dialog.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * Hides the sort button and fills the restore section. For coins = 3 the daily text is the
     * string resource with "3" filled in.
     */
    override fun loadSuccessInfoRestore(coins: Int, restoreAt: Date?, bonusCoin: Int) {
        vButtonSort.hide()
        vNumberChapterDaily.text = getString(R.string.cover_number_chapter_daily_0_yen, coins.toString())

        // The progress widget gets the restore time (possibly null) and the bonus coin count.
        vProgressRestore.setProgress(restoreAt, bonusCoin)
        vLayoutInfoRestore.show()
        vLayoutRestore.show()
    }


    override fun openGooglePlayRating() {
        val appPackageName = packageName
        try {
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")), 1992)
        } catch (anfe: ActivityNotFoundException) {
            anfe.printStackTrace()
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")), 1992)
        }

    }

    /**
     * Forwards the pick to the presenter.
     */
    override fun onNovelPickItem(question: Question?, s: String?) {
        presenter.onNovelPickItem(question, s)
    }

    /**
     * Without a next chapter, the next story in the series is offered if the current chapter links
     * to one; with a next chapter, the next-chapter row is shown. This method shows neither row
     * hidden.
     */
    override fun updateChapter(story: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?) {
        if (nextChapter == null) {
            currentChapter?.next?.story?.let {
                vLayoutNextStoryInSeries.show()
                vSeasonNextStory.text = it.season
                vTitleNextStory.text = it.title

                vImageNextStory.loadUrlCenterCropped(it.coverUrl)
                // The next-story button gets a click action bound to that story.
                vButtonReadNextSeries.setOnSafeClickListener(ChapterClickAction(this, it, 16))
            }
        } else {
            vLayoutNextChapter.show()
        }
        // The divider is shown if the next-story row, the next-chapter row or the author comment
        // is visible.
        val isShowDivider = vLayoutNextStoryInSeries.visibility == View.VISIBLE || vLayoutNextChapter.visibility == View.VISIBLE ||
                vAuthorComment.visibility == View.VISIBLE
        vDividerFavorite.setVisible(isShowDivider)
        val layoutParams = vLayoutAction.layoutParams as ConstraintLayout.LayoutParams
        // The action row moves down by the padding_24 dimension when the divider shows, and uses
        // free_size otherwise.
        layoutParams.topMargin = resources.getDimensionPixelSize(if (isShowDivider) R.dimen.padding_24 else R.dimen.free_size)

        // Missing chapters or counts show as zero likes and zero points.
        vLayoutFavorite.setLikeCounts(currentChapter?.numLikes ?: 0, currentChapter?.likeScoredPoint ?: 0)
        currentChapter?.apply {
            // Ten likes or more request the favorite gift: 9 does not, 10 does.
            if (numLikes >= 10) {
                presenter.receiveFavoriteGift()
            }
        }
    }

    /**
     * Opens the offerwall page in the in-app web view without a request code.
     */
    override fun openWebViewCustomTab() {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", "https://pages.app.example/offerwall")
        openForResult(intent , null)
    }

    override fun showConnectionErrorDialogDefault() {
        // A new error dialog is shown only if none is stored or the stored one is closed.
        // onConnectionError instead replaces it unconditionally.
        if (waitingDialog == null || waitingDialog?.isShowing == false) {
            waitingDialog = showNetworkErrorDialog(this, null)
        }
    }

    override fun onReadChapter(chapter: ChapterListItem) {
        presenter.onReadChapter(chapter.uuid)
    }

    /**
     * The checks run in order (coin, then point, then ticket) and the first true one picks the
     * icon. If none match, the last resource id is used.
     */
    override fun updateBonusType(quest: Quest) {
        val iconRes = if (quest.isCoinBonus()) 2131230997 else if (quest.isPointBonus()) 2131231747 else if (quest.isTicketBonus()) 2131230982 else 2131230994
        vBonusType.setImageResource(iconRes)
    }

    /**
     * The first call builds the adapter and attaches it to the list. Later calls update the same
     * adapter and move the selection.
     */
    override fun initChapter(currentStage: Story?, storyId: Long, currentChapterId: Int, currentChapterUuid: String, chapters: ArrayList<ChapterListItem>?) {
        chapterAdapter?.apply {
            updateStory(currentStage!!, chapters!!, storyId)
            selectChapter(vChapters, currentChapterId, currentChapterUuid)
        } ?: run {
            chapterAdapter = ChapterListAdapter(this, currentStage!!, storyId,
                    selectedPosition = currentChapterId, selectedChapterId = currentChapterUuid,
                    chaptersList = chapters!!)
            vChapters.adapter = chapterAdapter
            // Question events from the list rows then come back to this activity.
            chapterAdapter?.questionListener = this
        }
    }

    /**
     * The dialog gets the coin, point and ticket balances and the gift options as read at the
     * moment it opens. Its listener carries the chapter uuid.
     */
    override fun openActionDialog(chapterUuid: String?) {
        giftDialog?.dismiss()
        val dialog = ActionDialog(this, R.style.DialogFullScreen,
                presenter.getCoinBalance(), presenter.getPointBalance(),
                presenter.getTicketBalance(), presenter.getGiftOptions())
        giftDialog = dialog
        dialog.listener = GiftDialogClickListener(this, chapterUuid)
        dialog.setOnDismissListener(ChapterDismissListener(this, 2))
        giftDialog?.show()
    }

    override fun handleButtonQuestion(isDone: Boolean) {
        // The quest badge stays visible until isDone is true.
        vBadgeQuest.setVisible(!isDone)
    }

    /**
     * Choices with status "active" or "reached" go straight to selectChoice. Any other status goes
     * ahead only when the presenter reports it available; otherwise the click is dropped.
     */
    override fun onChoiceClicked(question: Question, choice: Choice, position: Int, isPremium: Boolean, skipConfirm: Boolean) {
        val status = choice.status
        if (status != "active" && status != "reached") {
            if (presenter.checkChoiceAvailable(question, choice, isPremium)) {
                selectChoice(question, choice, position, isPremium, skipConfirm)
            }
        } else {
            selectChoice(question, choice, position, isPremium, skipConfirm)
        }
    }

    override fun dismissUnlockDialog() {
        adRewardDialog?.dismiss()
    }

    /**
     * Opens the mail helper with the contribution title and body resources, using request 1993.
     */
    override fun sendHelpMessage(content: String?) {
        MailDialogHelper.sendMail(this, content, R.string.dialog_contribution_title, R.string.email_content_contribute, 1993)
    }

    override fun addFavoriteSuccess() {
        addFavouriteDialog?.dismiss()
        // Confirms the new favourite; its dismiss action runs when the dialog closes.
        addFavouriteDialog = showAlertDialog(this, R.string.add_to_favourite_success,
                positiveText = R.string.text_ok,
                dismissAction = FinishActivityLoadingAction(this, 1))
    }

    override fun showQuestLayout() {
        // Made visible before the show animation starts.
        vLayoutQuest.show()
        vLayoutQuest.animateShow()
    }

    /**
     * This alert is not stored in a field. An event is tracked, and the coin check runs again if
     * the buy dialog is still open.
     */
    override fun showMessageProduct(title: String, content: String) {
        showAlertDialog(this
                , title
                , content
                , R.string.close)
        presenter.trackEvent("inlcw3")
        if (adRewardDialog?.isShowing == true){
            presenter.checkCoinEnoughForBuyStories()
        }
    }

    /**
     * Built on the first call and reused; a call while it is open does nothing.
     */
    override fun showInfoDialog() {
        if (infoDialog == null) {
            infoDialog = InfoDialog(this, R.style.DialogFullScreen)
        }
        if (infoDialog?.isShowing == true) {
            return
        }
        infoDialog?.show()
    }

    override fun updateChapterAccess(chapterAccess: ChapterAccess?) {
        // Forwards to the buy dialog if one exists.
        adRewardDialog?.updateChapterAccess(chapterAccess)
    }

    /**
     * A restored subscription closes the buy dialog if it is open, hides the restore section and
     * reloads it, and redraws the chapter list to show the new access.
     */
    override fun onSubscriptionRestored() {
        if (adRewardDialog?.isShowing == true) {
            adRewardDialog?.dismiss()
            adRewardDialog = null
        }
        vLayoutRestore.hide()
        presenter.loadRestoreInfo()
        chapterAdapter?.notifyDataSetChanged()
    }

    override fun openSubscriptionStore(chapter: DetailedChapter?, locationStore: String?, option: String?) {
        val intent = Intent(this, StoreActivity::class.java)
        intent.putExtra("is_click_buy_subscription", true)
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", option)
        // Starts the store in subscription-purchase mode with the given location and option,
        // without a request code.
        openForResult(intent, null)
    }

    override fun removeLoading() {
        vLoading.hide()
    }

    override fun updateVideoAdCount(videoAdCount: VideoAdCount, cM0YenStatus: CM0YenStatus) {
        adRewardDialog?.updateVideoAdCount(videoAdCount, cM0YenStatus)
    }

    override fun hideQuestLayout() {
        vLayoutQuest.hide()
    }

    override fun openVideoReward(tag: Int, isSpecialScreen: Boolean) {
        val intent = Intent(this, VideoRewardActivity::class.java)
        // The screen code is 9 when isSpecialScreen is true and 6 otherwise.
        intent.putExtra("key_screen_code", if (isSpecialScreen) 9 else 6)
        intent.putExtra("key_tag", tag)
        openScreen(intent)
    }

    /**
     * Reports "is_read_again" to the opening screen and closes.
     */
    override fun readAgain() {
        val bundle = Bundle()
        bundle.putBoolean("is_read_again", true)
        resultReceiver?.send(Activity.RESULT_OK, bundle)
        finishScreen()
    }

    override fun startStoryCover(currentStory: Story?) {
        // Opens the cover with tracking values naming this screen and the "read_complete" source.
        openCoverPage(currentStory, null, TrackingStoryCoverParam("read_complete", "BranchNovelReadingFinishActivity"))
    }

    override fun showQuests(quests: List<Quest>) {
        // The swipe listener needs the strip's measured y and height, so it is attached after the
        // next layout pass. The observer removes itself on its first call, so this runs once.
        vLayoutQuest.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                vLayoutQuest.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val activity = this@BranchNovelReadingFinishActivity
                vLayoutQuest.setOnTouchListener(SwipeTouchListener(vLayoutQuest.y, vLayoutQuest.height,
                        FinishCallback(activity, 1), SwipeAction(activity, 24), FinishResultCallback(activity, 1)))
            }
        })
        // Quests are requested right away, without waiting for that layout pass.
        presenter.loadQuests()
    }

    /**
     * Opposite of updateAdsUI: vBottom comes back and the banner is hidden.
     */
    override fun showImageView() {
        vBottom.show()
        vBanner.hide()
    }

    override fun openEndingNovel(detail: ReachedEndingMessageDetail?) {
        val intent = Intent(this, EndingNovelActivity::class.java)
        intent.putExtra("reached_ending_message", detail)
        // Returns as request 1998, which may carry a chapter uuid to continue with.
        openForResult(intent, 1998)
    }

    override fun onVideoAdRewarded() {
        adRewardDialog?.hideProgress()
        showRestoreDialog()
    }

    /**
     * Opens the coin screen in forced dark mode. A null chapter is sent as id -1 and an empty
     * uuid.
     */
    override fun openDailyHappyUrl(story: Story?, chapter: DetailedChapter?, locationStore: String?, coinsToFinish: Int, option: String?) {
        val intent = Intent(this, CoinsOutActivity::class.java)
        intent.putExtra("is_force_dark_mode", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("story", story)
        intent.putExtra("coins_to_finish", coinsToFinish)
        intent.putExtra("chapter_id_store", chapter?.id ?: -1)
        intent.putExtra("chapter_uuid_store", chapter?.uuid ?: "")
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", option)
        openForResult(intent, null)
    }

    override fun onUnlockFinished() {
        adRewardDialog?.hideProgress()
    }

    override fun onConnectionError(message: String?) {
        // Replaces any stored network error dialog, even one already showing.
        waitingDialog?.dismiss()
        waitingDialog = showNetworkErrorDialog(this, null)
    }

    override fun onCoinPurchased() {
        removeLoading()
        showRestoreDialog()
    }

    override fun showConfirmDialog(title: Int, message: Int, positiveText: Int, negativeText: Int, onConfirm: (() -> Unit)?) {
        confirmDialog?.dismiss()
        // Any earlier confirmation dialog is dismissed before the new one is stored.
        confirmDialog = showActionDialog(this, title, message, positiveText, negativeText, onConfirm)
    }

    /**
     * Pauses the countdown and shows a new rating dialog. Every exit path ends with
     * onRatingFinished; rating, feedback and never-ask each run their own presenter call first.
     */
    override fun showRatingDialog() {
        presenter.pauseCountdown()
        if (ratingDialog?.isShowing == true) {
            ratingDialog?.dismiss()
        }
        val dialog = RatingDialog(this, R.style.DialogFullScreen)
        ratingDialog = dialog
        dialog.setListener(object : RatingDialog.RatingListener {
            override fun onScoreSelected(score: Int) {
                val bundle = Bundle()
                bundle.putInt("score", score)
                // The chosen score is logged to Firebase Analytics as "review_answered" with the
                // score in the bundle.
                AnalyticsHolder.firebaseAnalytics.logEvent("review_answered", bundle)
                Timber.tag("Firebase-Event")
                        .i("Event: review_answered </br> +++++ Extra data: $bundle")
            }

            override fun onRateStore() {
                presenter.openStoreReview()
                presenter.onRatingFinished()
            }

            override fun onSendFeedback() {
                presenter.openFeedback()
                presenter.onRatingFinished()
            }

            override fun onNotNow() {
                presenter.onRatingFinished()
            }

            override fun onDismissed() {
                presenter.onRatingFinished()
            }

            override fun onNeverAsk() {
                presenter.postponeRating()
                presenter.onRatingFinished()
            }
        })
        ratingDialog?.show()
    }

    /**
     * Used while a reload is running, so that onReloadFinished starts one more.
     */
    override fun markPendingReload() {
        pendingReload = true
    }

    override fun updateHomeIcon(iconRes: Int) {
        vHome.setImageResource(iconRes)
    }

    /**
     * Nothing is shown while the update schedule block is visible.
     */
    override fun showRestoreHeader(restoreAt: Date?, bonusCoin: Int) {
        if (vNextUpdateSchedule.visibility == View.VISIBLE) {
            return
        }
        vLayoutInfoRestoreHeader.show()
        vProgressRestoreHeader.setProgress(restoreAt, bonusCoin)
    }

    override fun hideRestoreHeader() {
        vLayoutInfoRestoreHeader.hide()
    }

    override fun onTicketUsed() {
        adRewardDialog?.hideProgress()
        showRestoreDialog()
    }

    override fun openGachaHome(gachaTopUrl: String, currentStory: Story?) {
        val intent = Intent(this, EvreNixActivity::class.java)
        intent.putExtra("url", gachaTopUrl)
        intent.putExtra("story", currentStory)
        // Returns as request 6, which reloads data whatever the result code.
        openForResult(intent , 6)
    }

    override fun onLoadFinished() {
        removeLoading()
    }

    /**
     * The banner URL is decoded as UTF-8, and the web view gets only the part after the marker.
     * For the decoded text "abwebview_cci=rest" the marker sits at index 2, so the substring
     * starts at 2 + 11 + 1 = 14 and yields "rest".
     */
    override fun openBannerWebView(banner: BannerReadStory, story: Story?) {
        val decodedUrl = URLDecoder.decode(banner.bannerStory.url, "UTF-8")
        // The target page follows the "webview_cci" marker and one separator character.
        val targetUrl = decodedUrl.substring(decodedUrl.indexOf("webview_cci") + 11 + 1)
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.title_banner_custom_web_view))
        intent.putExtra("story", story)
        intent.putExtra("url", targetUrl)
        openForResult(intent, null)
    }

    override fun updateFavourite(isFavourite: Boolean) {
        // The My List button picks its on or off drawable from the favourite state.
        vImageMyList.setImageResource(if (isFavourite) R.drawable.button_afterpage_myliston else R.drawable.button_afterpage_mylistoff)
    }

    override fun onChapterUnlocked() {
        adRewardDialog?.hideProgress()
        showRestoreDialog()
    }

    /**
     * Pauses the countdown and replaces any earlier premium dialog. The dismiss listener and
     * bindData are applied after show, and the field is assigned last.
     */
    override fun showSubscriptionRestoreDialog() {
        presenter.pauseCountdown()
        premiumDialog?.dismiss()
        val dialog = PremiumDialog(this, R.style.DialogFullScreen)
        dialog.show()
        dialog.setOnDismissListener(DraraLioDismissListener(this, 1))
        dialog.bindData()
        premiumDialog = dialog
    }

    override fun setQuestIconEnabled(enabled: Boolean) {
        // The icon's clickability follows enabled, along with its visibility.
        vIvQuest.isClickable = enabled
        if (enabled) {
            vIvQuest.show()
        } else {
            vIvQuest.invisible()
        }
    }

    /**
     * Fills the end card from the chapter and story. Each optional block (author comment, ending,
     * premium button, feedback, schedule) shows only when its data is present.
     */
    override fun showEndCard(currentStage: Story?, currentChapter: NovelChapter?, nextChapter: NovelChapter?) {
        vReadAgain.isEnabled = true
        vTitle.text = currentChapter?.title ?: ""
        val cardEnding = currentChapter?.endCard
        val authorComment = currentChapter?.authorMessage

        when {
            // The author block is shown only when there is a non-empty author message; the icon
            // falls back to the given error resource if it fails to load.
            authorComment.isNullOrEmpty() -> {
                vAuthorComment.hide()
            }
            else -> {
                vImgAuthor.loadCircleImage(currentStage?.authorIcon, errorRes = 2131231869)
                vAuthorName.text = currentStage?.authorName ?: ""
                vComment.text = currentChapter?.authorMessage
                vAuthorComment.show()
                vImgAuthor.setOnSafeClickListener(LambdaDispatcher(this, currentStage, 13))

                vAuthorName.setOnSafeClickListener(SwitchLambda(this, currentStage, 12))

            }
        }
        val message = cardEnding?.ending
        when {
            // With no ending text, both the feedback button and the ending section are hidden, and
            // the premium button keeps its earlier state.
            message.isNullOrEmpty() -> {
                vSendFeedBack.hide()
                vLayoutEnding.hide()
            }
            else -> {
                val storyLink = currentStage?.shareUrl
                // The premium-story button needs both a non-empty story share URL and an ending
                // equal to "true".
                if (!storyLink.isNullOrEmpty() &&
                        cardEnding?.ending == "true") vReadPremiumStory.show() else vReadPremiumStory.hide()

                if (currentChapter?.isFeedbacked == true) {
                    vSendFeedBack.hide()
                } else {
                    vSendFeedBack.show()
                }

                vLayoutEnding.show()
                val detailRes = cardEnding?.message

                when {
                    // Only a non-null empty message takes this branch. A null message goes to the
                    // else branch and shows an empty text.
                    detailRes?.isEmpty() == true -> {
                        vTextEnding.hide()
                        vDividerChangeChoice.hide()
                        vTextChangeChoice.show()
                    }
                    else -> {
                        vTextEnding.text = cardEnding?.message ?: ""
                        vTextEnding.show()
                        // The change-choice text and its divider are hidden when the ending is
                        // "true" and shown otherwise.
                        if (cardEnding?.ending == "true") {
                            vDividerChangeChoice.hide()
                            vTextChangeChoice.hide()
                        } else {
                            vDividerChangeChoice.show()
                            vTextChangeChoice.show()
                        }
                    }
                }
            }
        }
        // Decided after the branches above, so the button row is hidden only when neither the
        // premium nor the feedback button ended up visible.
        if (vReadPremiumStory.visibility != View.VISIBLE && vSendFeedBack.visibility != View.VISIBLE) {
            vLayoutButton1.hide()
        } else {
            vLayoutButton1.show()
        }

        // A null or empty schedule hides the whole block. Otherwise its text is shown, and while
        // it is visible showRestoreHeader stays hidden.
        when (currentChapter?.nextUpdateSchedule.isNullOrEmpty()) {
            true -> vNextUpdateSchedule.hide()
            false -> {
                vUpdateSchedule.text = currentChapter?.nextUpdateSchedule
                vNextUpdateSchedule.show()
            }
        }

    }

    override fun onReloadFinished() {
        // If a reload was marked during the last one, the flag is cleared and one more reload
        // starts with the overlay still up. Otherwise the overlay is removed.
        if (pendingReload) {
            pendingReload = false
            presenter.reloadData()
        } else {
            removeLoading()
        }
    }

    /**
     * Ends like the other success callbacks: overlay off, progress reward dialog on.
     */
    override fun onPointExchanged() {
        removeLoading()
        showRestoreDialog()
    }

    override fun openBannerUrl(banner: BannerReadStory) {
        // Opens the banner URL as stored, without the decoding that openBannerWebView does.
        openLink(this, banner.bannerStory.url)
    }

    /**
     * These presenter callbacks need no view change on this screen.
     */
    override fun onStoryLoaded() {
    }

    override fun onChapterLoaded() {
    }

    override fun onCoinUpdated() {
    }

    override fun onSubscriptionUpdated() {
    }

    override fun onShowSortEnable(isShow: Boolean) {

    }

    companion object {
        /** Read by the screen's click and dialog callbacks; carries nothing. */
        const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
    }
}
