/*
 * Renders the cover page of one story and serves as the presenter's view. The presenter pushes
 * story data in through bindStory, updateQuestView and the smaller update methods, and this
 * fragment turns taps, dialog choices and returning activities back into presenter calls. Setup
 * runs in a fixed order: injectComponent builds the presenter and binds the story from the "data"
 * argument, onPresenterReady attaches the view, and onViewCreated starts the presenter. Dialogs
 * live in nullable fields that are reused or replaced before showing, and most are dismissed and
 * cleared in onDestroyView. Activities start with request codes, and onActivityResult maps each
 * code back to a tracking origin for the presenter.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.viewpager.widget.ViewPager
import animation.GachaAnimatedDrawable
import appcontext.AppContextHolder
import app.mvp.BaseFragment
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.nex3z.flowlayout.FlowLayout
import app.util.AnalyticsHolder
import app.util.AppUtils.openUrl
import common.setOnClickListenerWithUri
import common.setOnSingleClickListener
import app.util.AppUtils.showAlertDialog
import app.util.AppUtils.showConnectionErrorDialog
import app.jalletor.callbacks.JalleTorControlLambda
import app.jalletor.callbacks.JalleTorCoverLambda
import app.jalletor.callbacks.JalleTorFragmentLambda
import app.jalletor.callbacks.JalleTorNavLambda
import app.jalletor.callbacks.JalleTorStoryNovelFragmentClickListener
import app.jalletor.callbacks.JalleTorStoryNovelFragmentNavListener
import cover.BranchCoverView
import cover.CoverViewPagerAdapter
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.ChapterDialog
import dialog.ChoiceDialog
import app.choice.view.CloseButtonHolder
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import dialog.GiftDialog
import dialog.HomeDialog
import app.choice.view.InfoDialog
import app.choice.view.NoticeDialog
import dialog.OfferwallState
import dialog.Repositories
import dialog.SettingDialog
import app.choice.view.SimpleDialog
import display.getScreenSpacing
import eightbitlab.com.blurview.BlurView
import email.EmailSender
import eightbitlab.com.blurview.RenderScriptBlur
import format.PriceFormatter
import jp.peep.app.R
import loader.GachaFrameLoader
import logging.Logger2
import app.model.ChapterAccess
import app.model.ChapterFetchResult
import app.model.ReadMethod
import app.model.VideoAdCount
import pulldown.OnPullDownListener
import app.chapter.screen.QuestionChapterListener
import weakcallback.LifecycleCallback
import app.imageload.applyCategoryImage
import app.imageload.hide
import app.imageload.loadCenterCrop
import app.imageload.loadImageUrl
import app.imageload.loadTransformed
import app.imageload.loadUrlIntoWeakTarget
import app.imageload.show
import app.imageload.visible
import viewext.showOrHidden
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.dto.VariableDTO
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChaptersUserRelatedContent
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Choice
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GroupVariableMaster
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryExpiryState
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.comment.CommentActivity
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.cover.ImageBonusAdapter
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.CroutonView
import vn.braronex.app.peep.view.LayoutScoreGauge
import vn.braronex.app.peep.view.ProgressRestore
import vn.braronex.app.peep.view.RatingDialog
import vn.braronex.app.peep.view.StoryExpiresView
import java.net.URLDecoder
import java.util.Date
import kotlin.math.max

/**
 * Also implements the dialog and bonus-list listener interfaces, so those components call straight
 * back into this fragment. Most of those callbacks hide the loading view, show the notice dialog
 * or forward the call to the presenter.
 */
class JalleTorStoryNovelFragment : BaseFragment<JalleTorPresenter>(), app.jalletor.callbacks.JalleTorView,
    SimpleDialog.SimpleDialogListener, HomeDialog.HomeViewListener, QuestionChapterListener, Repositories,
    ImageBonusAdapter.OnBonusClickListener {
    override fun getLayoutId(): Int =
        R.layout.fragment_branch_cover_story_novel

    /**
     * True only while the fragment is added and its view exists. It is false before the view is
     * created and after it is destroyed.
     */
    override fun isReady(): Boolean = isAdded && view != null

    override fun showEmptyState() {
        hideLoading()
    }

    /**
     * Lets onResume skip the review request on the first resume, which follows view creation. Only
     * later resumes, such as returning from another screen, can trigger it.
     */
    private var isFirstResume = true

    /**
     * One-shot flag. setAskDialogFlag sets it, and the next onResumeReload clears it and reloads
     * chapters. Without it, that call only hides the loading view.
     */
    private var skipNextReload = false

    /**
     * Public flag that onResume reads after the first resume. While it is true, every later resume
     * asks the presenter for a review; nothing in this class resets it.
     */
    var shouldRefreshOnResume = false

    /**
     * Created in setupListeners. openChapter and updateStory read it, so calling them earlier hits
     * an uninitialized lateinit; updateStory catches that exception.
     */
    private lateinit var coverViewPagerAdapter: CoverViewPagerAdapter

    /**
     * Each dialog field below is either reused once built or dismissed and rebuilt before showing.
     * onDestroyView dismisses most of them and sets them to null, so they do not outlive the view.
     */
    private var favoriteAddedDialog: AppDialog? = null

    private var favoriteRemoveDialog: AppDialog? = null

    private var alertDialog: AppDialog? = null

    private var animationCoverDialog: CloseButtonHolder? = null

    private var storyExpiresDialog: OfferwallState? = null

    private var coverAdapter: ImageBonusAdapter? = null

    private var giftDialog: GiftDialog? = null

    private var bonusDialog: InfoDialog? = null

    private var gachaDialog: SimpleDialog? = null

    private var introDialog: Dialog? = null

    private var adDialog: DialogCloseListenerHolder? = null

    private var chapterDialog: ChapterDialog? = null

    private var rewardDialog: DownloadDialog? = null

    private var settingDialog: SettingDialog? = null

    private var pushRestoreAlertDialog: AppDialog? = null

    private var choiceDialog: ChoiceDialog? = null

    private var reviewDialog: RatingDialog? = null

    /**
     * Last cover URL bound. bindStory compares against it, so the cover reloads only when the URL
     * changes. It starts empty, so the first bind with a non-empty URL always loads, while an
     * empty coverUrl never does.
     */
    private var coverImageUrl = ""

    /**
     * Set together with coverImageUrl from story.coverImage.url. When it is non-empty,
     * updateCoverImage paints a black background and loads this URL as well, and onStop clears the
     * cover drawable.
     */
    private var backgroundImageUrl = ""

    /**
     * Asset path of the gacha box animation. An empty path means no animation, and
     * startGachaAnimation returns early. part1 plays and then swaps itself for part2 through its
     * end callback. bindStory resets the path to part1 or empty on every bind.
     */
    private var gachaIconPath = ""

    /**
     * Holds the host activity cast in onAttach. onAttach throws when the host lacks the interface,
     * so after attach this field is never null.
     */
    private var pullDownListener: OnPullDownListener? = null

    /**
     * Stored by showAnimationCover so that CoverImageLoadCallback can pass it to the presenter
     * when the load reports cancel.
     */
    @JvmField
    var animationCoverImage: AnimationCoverImage? = null

    @BindView(R.id.vBlurView)
    lateinit var blurView: BlurView

    @BindView(R.id.vAbout)
    lateinit var vAbout: ImageView

    @BindView(R.id.vAnimationError)
    lateinit var vAnimationError: View

    @BindView(R.id.vAnimationReload)
    lateinit var vAnimationReload: View

    @BindView(R.id.vAppBarLayout)
    lateinit var vAppBarLayout: AppBarLayout

    @BindView(R.id.vBackgroundCover)
    lateinit var vBackgroundCover: ImageView

    @BindView(R.id.vBadges)
    lateinit var vBadges: FlowLayout

    @BindView(R.id.vBanner)
    lateinit var vBanner: ImageView

    @BindView(R.id.vButtonBack)
    lateinit var vButtonBack: View

    @BindView(R.id.vButtonCloseTooltipFavorite)
    lateinit var vButtonCloseTooltipFavorite: ImageView

    @BindView(R.id.vButtonCloseTooltipSound)
    lateinit var vButtonCloseTooltipSound: ImageView

    @BindView(R.id.vButtonFavorite)
    lateinit var vButtonFavorite: ImageView

    @BindView(R.id.vButtonPush)
    lateinit var vButtonPush: ImageView

    @BindView(R.id.vButtonShare)
    lateinit var vButtonShare: ImageView

    @BindView(R.id.vButtonSort)
    lateinit var vButtonSort: ImageView

    @BindView(R.id.vButtonSound)
    lateinit var vButtonSound: ImageView

    @BindView(R.id.vButtonSoundTooltip)
    lateinit var vButtonSoundTooltip: ImageView

    @BindView(R.id.vCardViewCover)
    lateinit var vCardViewCover: CardView

    @BindView(R.id.vCatchPhase)
    lateinit var vCatchPhase: TextView

    @BindView(R.id.vCategory)
    lateinit var vCategory: ImageView

    @BindView(R.id.vCloseAnimationError)
    lateinit var vCloseAnimationError: View

    @BindView(R.id.vCoverPage)
    lateinit var vCoverPage: CoordinatorLayout

    @BindView(R.id.vCoverPager)
    lateinit var vCoverPager: ViewPager

    @BindView(R.id.vDetailStory)
    lateinit var vDetailStory: TextView

    @BindView(R.id.vDisableInScroll)
    lateinit var vDisableInScroll: View

    @BindView(R.id.vGachaStoryBox)
    lateinit var vGachaStoryBox: ImageView

    @BindView(R.id.vGetCoinReward)
    lateinit var vGetCoinReward: View

    @BindView(R.id.vHeader)
    lateinit var vHeader: ConstraintLayout

    @BindView(R.id.vImageCoinQuest)
    lateinit var vImageCoinQuest: ImageView

    @BindView(R.id.vImageCover)
    lateinit var vImageCover: ImageView

    @BindView(R.id.vImageFavoriteTooltip)
    lateinit var vImageFavoriteTooltip: ImageView

    @BindView(R.id.vIndicatorTabMainStory)
    lateinit var vIndicatorTabMainStory: View

    @BindView(R.id.vIndicatorTabPremiumStory)
    lateinit var vIndicatorTabPremiumStory: View

    @BindView(R.id.vLayout)
    lateinit var vLayout: View

    @BindView(R.id.vLayoutDescription)
    lateinit var vLayoutDescription: View

    @BindView(R.id.vLayoutGiftTicket)
    lateinit var vLayoutGiftTicket: View

    @BindView(R.id.vLayoutImageBonus)
    lateinit var vLayoutImageBonus: View

    @BindView(R.id.vLayoutInfoRestore)
    lateinit var vLayoutInfoRestore: View

    @BindView(R.id.vLayoutPushRestoreMessage)
    lateinit var vLayoutPushRestoreMessage: CroutonView

    @BindView(R.id.vLayoutQuest)
    lateinit var vLayoutQuest: View

    @BindView(R.id.vLayoutRead)
    lateinit var vLayoutRead: View

    @BindView(R.id.vLayoutReview)
    lateinit var vLayoutReview: LinearLayout

    @BindView(R.id.vLayoutScoreGauge)
    lateinit var vLayoutScoreGauge: LayoutScoreGauge

    @BindView(R.id.vLayoutSort)
    lateinit var vLayoutSort: View

    @BindView(R.id.vLayoutTabMainStory)
    lateinit var vLayoutTabMainStory: RelativeLayout

    @BindView(R.id.vLayoutTabPremiumStory)
    lateinit var vLayoutTabPremiumStory: RelativeLayout

    @BindView(R.id.vListImageBonus)
    lateinit var vListImageBonus: RecyclerView

    @BindView(R.id.vLoadData)
    lateinit var vLoadData: ImageView

    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    @BindView(R.id.vNumberChapterDaily)
    lateinit var vNumberChapterDaily: TextView

    @BindView(R.id.vNumberGachaTicket)
    lateinit var vNumberGachaTicket: TextView

    @BindView(R.id.vNumberGiftTicket)
    lateinit var vNumberGiftTicket: TextView

    @BindView(R.id.vProgressBarQuest)
    lateinit var vProgressBarQuest: ProgressBar

    @BindView(R.id.vProgressRestore)
    lateinit var vProgressRestore: ProgressRestore

    @BindView(R.id.vQuestDaysLeft)
    lateinit var vQuestDaysLeft: TextView

    @BindView(R.id.vQuestMessage)
    lateinit var vQuestMessage: TextView

    @BindView(R.id.vQuestTarget)
    lateinit var vQuestTarget: TextView

    @BindView(R.id.vRead)
    lateinit var vRead: TextView

    @BindView(R.id.vReadPremiumStory)
    lateinit var vReadPremiumStory: View

    @BindView(R.id.vReview)
    lateinit var vReview: TextView

    @BindView(R.id.vScoreHelper)
    lateinit var vScoreHelper: ImageView

    @BindView(R.id.vSpace)
    lateinit var vSpace: View

    @BindView(R.id.vStoryExpires)
    lateinit var vStoryExpires: StoryExpiresView

    @BindView(R.id.vStoryName)
    lateinit var vStoryName: TextView

    @BindView(R.id.vStorySetting)
    lateinit var vStorySetting: ImageView

    @BindView(R.id.vTabLayout)
    lateinit var vTabLayout: LinearLayout

    @BindView(R.id.vTextTabMainStory)
    lateinit var vTextTabMainStory: TextView

    @BindView(R.id.vTextTabPremiumStory)
    lateinit var vTextTabPremiumStory: TextView

    @BindView(R.id.vTooltipFavorite)
    lateinit var vTooltipFavorite: View

    @BindView(R.id.vTooltipSound)
    lateinit var vTooltipSound: View

    @BindView(R.id.vValueCoinQuest)
    lateinit var vValueCoinQuest: TextView

    /**
     * Nullable so onDestroyView can drop it. Each info tap dismisses the previous OfferwallState
     * and builds a new one with the given title and message. That new dialog is then shown unless
     * it already reports showing.
     */
    private var expiresListener: StoryExpiresView.Listener? = object : StoryExpiresView.Listener {
        override fun onInfoClicked(title: String?, message: String?) {
            storyExpiresDialog?.dismiss()
            storyExpiresDialog = OfferwallState(requireContext(), R.style.DialogFullScreen, title, message)
            if (storyExpiresDialog?.isShowing == true) {
                return
            }
            storyExpiresDialog?.show()
        }
    }

    /**
     * Creates the presenter and binds the parcelable Story under "data" when present. It then
     * records a cover view with the "tracking_param" extra, or with a default
     * TrackingStoryCoverParam when no extra was passed.
     */
    override fun injectComponent() {
        presenter = StoryCoverPresenter(requireContext())
        arguments?.getParcelable<Story>("data")?.let {
            presenter.bindStory(it)
        }
        val tracking = arguments?.getParcelable<TrackingStoryCoverParam>("tracking_param")
        presenter.trackCoverView(tracking ?: TrackingStoryCoverParam())
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    /**
     * Fails fast with ClassCastException when the host context does not implement
     * OnPullDownListener. openReadingChapter calls that listener after opening a chapter.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pullDownListener = context as? OnPullDownListener
        if (pullDownListener == null) {
            throw ClassCastException("$context must implement OnPullDownListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
    }

    override fun setupListeners() {
        // Top padding for the animation error overlay is the default margin plus the screen
        // spacing. When the screen-spacing extension yields null, triple the default margin is
        // used instead.
        val topSpacing = requireContext().resources.getDimension(R.dimen.margin_default).toInt() +
                (context?.getScreenSpacing()
                    ?: requireContext().resources.getDimension(R.dimen.margin_default_triple).toInt())
        vAnimationError.updatePadding(top = topSpacing)
        val rootView = vLayout as ViewGroup
        // Blurs the content of vLayout with radius 10 through RenderScriptBlur. Each frame is
        // cleared with the root's own background, and the transformation matrix is treated as
        // fixed. onPause disables the blur and onResume enables it again.
        blurView.setupWith(rootView)
            .setFrameClearDrawable(rootView.background)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)

        // The sort button is hidden here and nothing else in this class shows it again. Sort
        // visibility is handled through vLayoutSort instead.
        vButtonSort.hide()
        coverAdapter = ImageBonusAdapter(this)
        vListImageBonus.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vListImageBonus.adapter = coverAdapter

        vBanner.setOnSingleClickListener(JalleTorControlLambda(this, 0))
        vLayoutRead.setOnSingleClickListener(JalleTorCoverLambda(this, 1))
        vStorySetting.setOnSingleClickListener(JalleTorStoryNovelFragmentNavListener(this, 1))
        vAbout.setOnSingleClickListener(JalleTorControlLambda(this, 2))
        vButtonShare.setOnSingleClickListener(JalleTorNavLambda(this, 2))
        vButtonBack.setOnSingleClickListener(JalleTorFragmentLambda(this, 2))
        vButtonCloseTooltipSound.setOnSingleClickListener(JalleTorStoryNovelFragmentClickListener(this, 2))
        vButtonCloseTooltipFavorite.setOnSingleClickListener(JalleTorCoverLambda(this, 2))
        vButtonFavorite.setOnSingleClickListener(JalleTorStoryNovelFragmentNavListener(this, 2))
        vButtonSound.setOnSingleClickListener(JalleTorControlLambda(this, 3))
        vButtonPush.setOnSingleClickListener(JalleTorNavLambda(this, 0))
        vDetailStory.setOnSingleClickListener(JalleTorFragmentLambda(this, 0))
        vDisableInScroll.setOnSingleClickListener(JalleTorStoryNovelFragmentClickListener(this, 0))
        vAnimationReload.setOnSingleClickListener(JalleTorCoverLambda(this, 0))
        vCloseAnimationError.setOnSingleClickListener(JalleTorStoryNovelFragmentNavListener(this, 0))
        vLayoutTabMainStory.setOnSingleClickListener(JalleTorControlLambda(this, 1))
        vLayoutTabPremiumStory.setOnSingleClickListener(JalleTorNavLambda(this, 1))
        vScoreHelper.setOnSingleClickListener(JalleTorFragmentLambda(this, 1))
        vReadPremiumStory.setOnSingleClickListener(JalleTorStoryNovelFragmentClickListener(this, 1))

        vStoryExpires.setListener(expiresListener)

        // The pager adapter reads the presenter's story at this point. Later story changes reach
        // it only through updateStory. Each selected page index goes straight to
        // presenter.scrollToChapter.
        coverViewPagerAdapter = CoverViewPagerAdapter(requireContext(), presenter.getStory(), childFragmentManager)
        vCoverPager.adapter = coverViewPagerAdapter
        vCoverPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                presenter.scrollToChapter(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Arms the one-shot skipNextReload flag that onResumeReload consumes.
     */
    override fun setAskDialogFlag() {
        skipNextReload = true
    }

    /**
     * "Yes" calls onAddToMyListClicked. Any earlier remove dialog is dismissed first, so repeated
     * calls never stack two.
     */
    override fun showRemoveFavouriteDialog() {
        favoriteRemoveDialog?.dismiss()
        favoriteRemoveDialog = showAlertDialog(
            requireContext(), R.string.remove_favourite_title, R.string.remove_favourite_message, R.string.yes,
            negativeText = R.string.no, cancelable = true, onPositiveClick = { presenter.onAddToMyListClicked() }
        )
    }

    override fun showFavouriteSuccessDialog() {
        favoriteAddedDialog?.dismiss()
        favoriteAddedDialog = showAlertDialog(
            requireContext(), R.string.add_to_favourite_success, positiveText = R.string.text_ok
        )
    }

    /**
     * The alert is shown without keeping a reference. It also triggers presenter.showToast, and
     * when the ad dialog is open at that moment, presenter.onBackPressed too.
     */
    override fun showInfoDialog(title: String, content: String) {
        showAlertDialog(requireContext(), title, content, R.string.close)
        presenter.showToast("inlcw3")
        if (adDialog?.isShowing == true) {
            presenter.onBackPressed()
        }
    }

    /**
     * Replaces any earlier connection-error dialog held in alertDialog rather than adding a second
     * one.
     */
    override fun showLoadingDialog() {
        alertDialog?.dismiss()
        alertDialog = showConnectionErrorDialog(requireContext(), null)
    }

    /**
     * Always builds a new full-screen dialog for the given cover after dismissing the old one. The
     * isShowing check runs on that new instance.
     */
    override fun showAnimationCoverDialog(animationCoverId: String?, animationCover: AnimationCoverImage) {
        animationCoverDialog?.dismiss()
        val dialog = CloseButtonHolder(requireContext(), animationCoverId, animationCover, R.style.DialogFullScreen)
        animationCoverDialog = dialog
        if (dialog.isShowing) {
            return
        }
        animationCoverDialog?.show()
    }

    /**
     * Built once and reused across calls. A call made while the dialog is already showing does
     * nothing.
     */
    override fun showGiftDialog() {
        if (giftDialog == null) {
            giftDialog = GiftDialog(requireContext(), R.style.DialogFullScreen)
        }
        if (giftDialog?.isShowing == true) {
            return
        }
        giftDialog?.show()
    }

    /**
     * Same reuse pattern as the gift dialog.
     */
    override fun showBonusDialog() {
        if (bonusDialog == null) {
            bonusDialog = InfoDialog(requireContext(), R.style.DialogFullScreen)
        }
        if (bonusDialog?.isShowing == true) {
            return
        }
        // The dismiss listener is set again on each show, so the loading view hides whenever the
        // bonus dialog closes.
        bonusDialog?.setOnDismissListener { hideLoading() }
        bonusDialog?.show()
    }

    /**
     * Builds a fresh RatingDialog on every call after dismissing one that is still showing. Every
     * choice except score selection ends with presenter.hideReviewDialog. Selecting a score only
     * logs an analytics event.
     */
    override fun showReviewDialog() {
        if (reviewDialog?.isShowing == true) {
            reviewDialog?.dismiss()
        }
        val dialog = RatingDialog(requireContext(), R.style.DialogFullScreen)
        reviewDialog = dialog
        val listener = object : RatingDialog.RatingListener {
            override fun onScoreSelected(score: Int) {
                // Logs review_answered to Firebase Analytics with the score and mirrors it to the
                // debug logger. For example, score 4 sends a bundle with score=4.
                val data = Bundle().apply { putInt("score", score) }
                AnalyticsHolder.firebaseAnalytics.logEvent("review_answered", data)
                Logger2.tag("Firebase-Event").log("Event: " + "review_answered" + " </br> +++++ Extra data: " + data)
            }

            override fun onShareSelected() {
                presenter.shareReview()
                presenter.hideReviewDialog()
            }

            override fun onCheerSelected() {
                presenter.onReviewCheerTapped()
                presenter.hideReviewDialog()
            }

            override fun onCloseSelected() {
                presenter.hideReviewDialog()
            }

            override fun onLaterSelected() {
                presenter.hideReviewDialog()
            }

            // Skip is the only choice that also asks the presenter to request the review again
            // later.
            override fun onSkipSelected() {
                presenter.requestReviewLater()
                presenter.hideReviewDialog()
            }
        }
        dialog.setListener(listener)
        reviewDialog?.show()
    }

    /**
     * Returns at once while an ad dialog is showing. Otherwise it dismisses any hidden instance
     * and builds a BuyChapterDialog whose listener sends each unlock path to the presenter. The
     * video-ad count is requested right after showing, and onVideoAdCount feeds it back into this
     * dialog.
     */
    override fun showAdDialog(
        story: Story?,
        chapter: DetailedChapter,
        isFreeStory: Boolean,
        count: VideoAdCount,
        status: CM0YenStatus,
        access: ChapterAccess?
    ) {
        if (adDialog?.isShowing == true) {
            return
        }
        adDialog?.dismiss()
        val dialog = BuyChapterDialog(requireContext(), R.style.DialogFullScreen, story, chapter, null, count, status, access)
        adDialog = dialog
        dialog.listener = object : DialogCloseListenerHolder.VideoAdDialogListener {
            override fun onWatchFreeVideoAd() {
                presenter.showCoverDialog()
            }

            override fun onGiftTicketClicked() {
                presenter.showRental(chapter)
            }

            // The download dialog is rebuilt on each request, replacing the previous one.
            override fun onShowDownloadDialog() {
                rewardDialog?.dismiss()
                rewardDialog = DownloadDialog(requireContext(), R.style.DialogFullScreen)
                rewardDialog?.show()
            }

            override fun onReadMethodSelected(method: ReadMethod) {
                presenter.openChapter(chapter, method, isFreeStory)
            }

            override fun onUnlockByCoin() {
                presenter.updateChapter(chapter, true)
            }

            // A random tag in 1..10000 is stored in the presenter and sent as key_tag with screen
            // code 8. The presenter and VideoRewardActivity therefore hold the same tag. The
            // watching flag is set after the activity starts.
            override fun onWatchVideoAd() {
                val tag = (1..10000).random()
                val intent = Intent(requireContext(), VideoRewardActivity::class.java)
                presenter.setVideoRewardTag(tag)
                intent.putExtra("key_screen_code", 8)
                intent.putExtra("key_tag", tag)
                startActivitySlideRight(intent, null)
                presenter.setWatchingVideoAd(true)
            }

            override fun onOpenSubscriptionStore() {
                presenter.updateChapter(chapter, false)
            }

            override fun onOpenOfferwall() {
                presenter.hideCoverDialog()
            }

            override fun onClose() {}
        }
        dialog.show()
        presenter.loadVideoAdCount()
    }

    /**
     * Passes the latest counts to the ad dialog. Nothing happens when no ad dialog exists.
     */
    override fun onVideoAdCount(count: VideoAdCount, status: CM0YenStatus) {
        adDialog?.updateVideoAdCount(count, status)
    }

    /**
     * Acts only when hosted by ReadingStoryActivity; in any other host the call is ignored.
     */
    override fun openChapterInReading(chapter: DetailedChapter?) {
        if (activity is ReadingStoryActivity) {
            (activity as ReadingStoryActivity).readingFragment?.notifyReadingChapter(true, chapter)
        }
    }

    /**
     * Expects page 0 of the pager to be a BranchChapterListFragment. For any other type, the as?
     * cast yields null and nothing opens.
     */
    override fun openChapter(story: Story?, rangePage: Int, chapterUuid: String) {
        val chapterView = coverViewPagerAdapter.fragments[0] as? BranchChapterListFragment
        chapterView?.openChapter(story, rangePage, chapterUuid)
    }

    /**
     * Applies the story to the reading activity and opens the novel chapter only when a chapter is
     * given. In that case novelChapter must be non-null, or the !! throws. A null readMethod
     * becomes an empty string, and the host is then told to pull down.
     */
    override fun openReadingChapter(story: Story?, chapter: DetailedChapter?, novelChapter: NovelChapter?, readMethod: String?) {
        if (activity is ReadingStoryActivity) {
            (activity as ReadingStoryActivity).applyStory(story)
            if (chapter != null) {
                (activity as ReadingStoryActivity).openNovelChapter(chapter, novelChapter!!, readMethod ?: "")
                pullDownListener?.onPullDown()
            }
        }
    }

    /**
     * Pushes one story into the header views. It runs on every rebind, so each section sets both
     * its shown and hidden state explicitly, and vBadges is emptied before badges are added again.
     */
    override fun bindStory(story: Story, isMainMode: Boolean, isLoading: Boolean) {
        // Gacha stories show the tab row and the animated box. The main tab shows the story title
        // when chapters exist and the gacha main title otherwise. A ticket count of 0 hides the
        // counter, while 3 shows "3". Spacing is margin_15 with tabs and margin_25 without.
        if (story.gachaInfo.isEnabled) {
            val tabTitle = if (story.chapterList.isNotEmpty()) {
                story.title
            } else {
                getString(R.string.title_main_story_gacha)
            }
            vTextTabMainStory.text = tabTitle

            if (story.gachaInfo.ticketCount == 0) {
                vNumberGachaTicket.hide()
            } else {
                vNumberGachaTicket.text = story.gachaInfo.ticketCount.toString()
                vNumberGachaTicket.show()
            }
            vSpace.updateLayoutParams {
                height = resources.getDimension(R.dimen.margin_15).toInt()
            }
            vTabLayout.show()
            gachaIconPath = "icons/icon_gacha_part1.png"
            startGachaAnimation()
        } else {
            gachaIconPath = ""
            vSpace.updateLayoutParams {
                height = resources.getDimension(R.dimen.margin_25).toInt()
            }
            vTabLayout.hide()
        }

        vCategory.applyCategoryImage(story.categoryName)
        if (story.variables.isNotEmpty()) {
            vStorySetting.show()
        } else {
            vStorySetting.hide()
        }

        // The cover and background URLs are refreshed together, keyed on coverUrl alone. A story
        // whose coverUrl is unchanged keeps the earlier background URL.
        if (coverImageUrl != story.coverUrl) {
            coverImageUrl = story.coverUrl
            backgroundImageUrl = story.coverImage.url
            updateCoverImage()
        }

        gachaDialog?.refresh()
        loadCenterCrop(vBackgroundCover, story.coverUrl)

        // Marquee scrolling needs both a MARQUEE ellipsize and a selected view. The ellipsize is
        // applied 2 seconds later, and selection is set immediately. onPause clears the ellipsize
        // and onResume restores it.
        vCatchPhase.postDelayed({
            vCatchPhase.ellipsize = TextUtils.TruncateAt.MARQUEE
        }, 2000)
        vCatchPhase.isSelected = true

        val catchPhaseText: String = story.catchPhrase
        if (catchPhaseText.isEmpty()) {
            vLayoutDescription.hide()
        } else {
            vLayoutDescription.show()
        }
        val dimen = resources.getDimensionPixelSize(R.dimen.text_size_default)

        // Wraps the whole catch phrase in one absolute-size span of text_size_default pixels. For
        // an empty phrase the span covers 0..0, and the hidden description block still receives
        // the text.
        val stringBuilder = SpannableString(catchPhaseText)
        stringBuilder.setSpan(AbsoluteSizeSpan(dimen), 0, catchPhaseText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val text = TextUtils.concat(stringBuilder)
        vCatchPhase.text = text

        vStoryName.text = story.title
        updateFavoriteButtons(story)

        // Story types other than premium and complete_premium hide vLayout. Premium types force
        // the cover card to a 2:3 ratio, load the background again and show vLayout.
        // updateFavoriteButtons uses the same type test.
        if (story.storyType != "premium" && story.storyType != "complete_premium") {
            vLayout.hide()
        } else {
            val params = vCardViewCover.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "2:3"
            vCardViewCover.layoutParams = params
            loadCenterCrop(vBackgroundCover, story.coverUrl)
            vLayout.show()
        }

        // An empty banner id means no banner. Otherwise the image loads with corners rounded by
        // all_stories_image_item_round_radius.
        if (story.banner.id.isEmpty()) {
            hideBanner()
        } else {
            val radius = resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
            vBanner.loadTransformed(story.banner.imageUrl, radius)
            vBanner.show()
        }

        val badge = story.badge
        val freeChapters = story.freeChapters
        vBadges.removeAllViews()
        vBadges.show()

        // Free-chapter badge count: 0 while loading, readCount in main mode, and count otherwise,
        // with values of zero or below becoming 0. For example, main mode with readCount 5 adds a
        // green badge reading "5" followed by the num_for_free text. readCount -1 adds no badge.
        val freeCount = if (isLoading) {
            0
        } else if (isMainMode) {
            freeChapters.readCount.takeIf { it > 0 } ?: 0
        } else {
            freeChapters.count.takeIf { it > 0 } ?: 0
        }

        if (freeCount > 0) {
            addBadge("$freeCount" + requireContext().resources.getText(R.string.num_for_free), R.color.gray_0, R.drawable.bg_btn_green_badge)
        }

        // After the free badge, badges follow a fixed order: campaign in red, then choice, sound
        // and video in yellow. Each one appears only when the badge data contains that key.
        if (badge.contains("campaign")) {
            addBadge(badge.campaign.text, R.color.gray_0, R.drawable.bg_btn_red_badge)
        }

        if (badge.contains("choice")) {
            addBadge(badge.choice.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
        }

        if (badge.contains("sound")) {
            addBadge(badge.sound.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
        }

        if (badge.contains("video")) {
            addBadge(badge.video.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
        }

        updateQuestView(story)
        // The click lambda captures this story's cover URL and image, so it is rebound on every
        // bind.
        vImageCover.setOnSingleClickListener { presenter.onCoverImageClicked(story.coverUrl, story.coverImage) }
        vLoadData.setOnSingleClickListener(JalleTorStoryNovelFragmentClickListener(this, 3))

        // The read button is hidden only once the story has expired.
        val expiryState = story.expiryState()
        if (expiryState !is StoryExpiryState.Expired) {
            vLayoutRead.show()
        } else {
            vLayoutRead.hide()
        }
        vStoryExpires.setData(expiryState)
    }

    /**
     * Inflates one badge without a parent, so the root's XML layout params are not applied. The
     * text is fixed at 10sp with the given color and background resources, and the badge is
     * appended to vBadges.
     */
    fun addBadge(content: String, color: Int, background: Int) {
        val badgeView = layoutInflater.inflate(R.layout.item_badge_detail, null)
        val tv = badgeView.findViewById<TextView>(R.id.tv_detail)
        tv.setTextColor(ContextCompat.getColor(requireContext(), color))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        tv.background = ContextCompat.getDrawable(requireContext(), background)
        tv.text = content
        vBadges.addView(badgeView)
    }

    /**
     * The three ticket types share one label and star has its own. Any other type yields an empty
     * string, so the quest message then shows nothing in that slot.
     */
    fun getBonusTypeLabel(bonusType: String): String {
        return when (bonusType) {
            "gift_ticket", "story_gacha_ticket", "rental_ticket" ->
                AppContextHolder.appContext.getString(R.string.title_cover_page_quest_bonus_type_tickets)
            "star" -> AppContextHolder.appContext.getString(R.string.title_cover_page_quest_bonus_type_star)
            else -> ""
        }
    }

    override fun stopGachaAnimation() {
        gachaDialog?.stopAnimation()
    }

    override fun closeGachaDialog() {
        gachaDialog?.stopAnimation()
        gachaDialog?.dismiss()
    }

    override fun showGachaOverlay() {
        gachaDialog?.overlayLayout?.show()
    }

    override fun onChapterItemSelected(chapter: ChapterListItem) {
        presenter.showTicketDialog(chapter.id, chapter.uuid, false)
    }

    /**
     * Choices already active or reached go straight to handleChoice. Any other status must first
     * pass presenter.checkAnswer, and a failed check drops the tap.
     */
    override fun onChoiceSelected(question: Question, choice: Choice, choiceIndex: Int, openVideoActivity: Boolean, isMainStory: Boolean) {
        val status = choice.status
        if (status != "active" && status != "reached") {
            if (presenter.checkAnswer(question, choice, openVideoActivity)) {
                handleChoice(question, choice, choiceIndex, openVideoActivity, isMainStory)
            }
        } else {
            handleChoice(question, choice, choiceIndex, openVideoActivity, isMainStory)
        }
    }

    override fun onQuestionAnswered(question: Question?, answer: String?) {
        presenter.showQuestion(question, answer)
    }

    override fun onGroupSelected(groupUuid: String) {
        presenter.showMessage(groupUuid)
    }

    /**
     * Closing, error dismissal and load failure all hide loading and then show the notice dialog.
     * The info, ad-played and retry callbacks below show it without touching the loading view.
     */
    override fun onCloseRequested() {
        hideLoading()
        showIntroDialog()
    }

    override fun onErrorDismiss() {
        hideLoading()
        showIntroDialog()
    }

    override fun onLoadFailed() {
        hideLoading()
        showIntroDialog()
    }

    override fun onInfoRequested() {
        showIntroDialog()
    }

    override fun onAdPlayed() {
        showIntroDialog()
    }

    override fun onRetryClicked() {
        showIntroDialog()
    }

    override fun onLoadCompleted() {
        hideLoading()
    }

    override fun onCoverRefreshed() {}

    override fun onPageLoaded() {}

    override fun onDialogOpened() {}

    override fun onSortChanged(passed: Boolean) {}

    override fun onRetryRequested() {
        presenter.retryLoad()
    }

    /**
     * Request code 1014 is tracked on return as ImageBonusDetailActivity.
     */
    override fun onBonusClick(imageBonus: ImageBonus) {
        val intent = Intent(context, ImageBonusDetailActivity::class.java)
        intent.putExtra("image_bonus", imageBonus)
        startActivitySlideUp(intent, 1014)
    }

    /**
     * Handles the result first and then reports the return origin to the presenter. The one
     * exception is a 1009 result asking to close the cover, which returns before tracking.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1012 (EvreNixActivity) is handled whatever the result code; all other codes
        // need RESULT_OK.
        if (requestCode == 1012) {
            // An UninitializedPropertyAccessException from the presenter is caught and printed
            // here instead of ending the result handling.
            data?.getParcelableExtra<Story>("story")?.let {
                try {
                    presenter.updateStory(it)
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 1001 closes the screen, 1002 rebinds the returned story, and 1009 either opens
                // reading or closes the cover. When both 1009 extras are true, opening the reading
                // screen wins.
                1001 -> closeScreen()
                1002 -> data?.getParcelableExtra<Story>("story")?.let { updateStory(it) }
                1009 -> {
                    val openReadingScreen = data?.getBooleanExtra("is_open_reading_screen", false) ?: false
                    val closeCoverPage = data?.getBooleanExtra("is_close_cover_page", false) ?: false
                    if (openReadingScreen) {
                        try {
                            presenter.openReadingScreen()
                        } catch (e: UninitializedPropertyAccessException) {
                            e.printStackTrace()
                        }
                    } else if (closeCoverPage) {
                        closeScreen()
                        return
                    }
                }
            }
        }
        // Tells the presenter which screen the user came back from
        val tracking = when (requestCode) {
            // Codes 999 and 1002 share one origin. Codes not listed, including 1012 and 1992, fall
            // back to the default param. For example, returning from QuestActivity with 1013
            // tracks ("quest", "QuestActivity").
            999, 1002 -> TrackingStoryCoverParam("others", "BranchHistoriesActivity")
            1013 -> TrackingStoryCoverParam("quest", "QuestActivity")
            1014 -> TrackingStoryCoverParam("others", "ImageBonusDetailActivity")
            1001 -> TrackingStoryCoverParam("cover_series", "BranchSeriesActivity")
            1003 -> TrackingStoryCoverParam("author", "AuthorInfoActivity")
            1004 -> TrackingStoryCoverParam("genre_tag", "StoriesListGenreActivity")
            1005 -> TrackingStoryCoverParam("others", "JalleTorStoryNovelFragment")
            1006 -> TrackingStoryCoverParam("purchase_page", "StoreFragment")
            1007 -> TrackingStoryCoverParam("others", "WebViewActivity")
            1008 -> TrackingStoryCoverParam("others", "CommentActivity")
            1009 -> TrackingStoryCoverParam("story_details", "ThumbnailListActivity")
            else -> TrackingStoryCoverParam()
        }
        try {
            presenter.trackCoverView(tracking)
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Restores what onPause and onStop removed: the blur, the marquee, the gacha animation and the
     * cover image. When the ad dialog is still open, for example after returning from
     * VideoRewardActivity, it reloads the ad count and calls presenter.onBackPressed.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            isFirstResume = false
        } else if (shouldRefreshOnResume) {
            presenter.requestReview()
        }

        blurView.setBlurEnabled(true)
        vCatchPhase.ellipsize = TextUtils.TruncateAt.MARQUEE
        startGachaAnimation()
        updateCoverImage()

        presenter.showEmptyState()

        if (adDialog?.isShowing == true) {
            presenter.loadVideoAdCount()
            presenter.onBackPressed()
        }
    }

    /**
     * Clears callbacks on both possible animated drawables before stopping them, so the part1 end
     * callback cannot swap in part2 while paused. The blur is disabled before super.onPause.
     */
    override fun onPause() {
        vCatchPhase.ellipsize = null
        (vGachaStoryBox.drawable as? GachaAnimatedDrawable)?.animationCallbacks?.clear()
        (vGachaStoryBox.drawable as? GachaAnimatedDrawable)?.stop()
        (vImageCover.drawable as? GachaAnimatedDrawable)?.animationCallbacks?.clear()
        (vImageCover.drawable as? GachaAnimatedDrawable)?.stop()
        blurView.setBlurEnabled(false)
        super.onPause()
    }

    /**
     * Drops the gacha drawable, and drops the cover drawable only when a background URL exists.
     * onResume rebuilds both through startGachaAnimation and updateCoverImage.
     */
    override fun onStop() {
        vGachaStoryBox.setImageDrawable(null)
        if (backgroundImageUrl.isNotEmpty()) {
            vImageCover.setImageDrawable(null)
        }
        super.onStop()
    }

    /**
     * The isInitialized checks cover a view destroyed before ButterKnife bound these fields.
     * Adapters are detached from the pager and the list, and the bonus adapter loses its listener.
     * The dialogs are then dismissed and nulled, with settingDialog released before it is
     * dismissed.
     */
    override fun onDestroyView() {
        if (::vCoverPager.isInitialized) {
            vCoverPager.adapter = null
        }
        if (::vListImageBonus.isInitialized) {
            vListImageBonus.adapter = null
        }
        coverAdapter?.listener = null

        coverAdapter = null
        favoriteAddedDialog?.dismiss()
        favoriteAddedDialog = null
        favoriteRemoveDialog?.dismiss()
        favoriteRemoveDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        animationCoverDialog?.dismiss()
        animationCoverDialog = null
        storyExpiresDialog?.dismiss()
        storyExpiresDialog = null
        giftDialog?.dismiss()
        giftDialog = null
        bonusDialog?.dismiss()
        bonusDialog = null
        adDialog?.dismiss()
        adDialog = null
        gachaDialog?.dismiss()
        gachaDialog = null
        introDialog?.dismiss()
        introDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null
        chapterDialog?.dismiss()
        chapterDialog = null
        pushRestoreAlertDialog?.dismiss()
        pushRestoreAlertDialog = null
        choiceDialog?.dismiss()
        choiceDialog = null
        settingDialog?.release()
        settingDialog?.dismiss()
        settingDialog = null
        (vGachaStoryBox.drawable as? GachaAnimatedDrawable)?.animationCallbacks?.clear()
        expiresListener = null
        super.onDestroyView()
    }

    override fun sendContributionEmail(recipient: String) {
        // Sends the contribution email from the host activity with request code 1993.
        EmailSender.sendEmail(requireActivity(), recipient, R.string.dialog_contribution_title, R.string.email_content_contribute, 1993)
    }

    /**
     * Built once and reused. The gift-ticket request runs only when this call actually shows the
     * dialog, not when it was already showing.
     */
    override fun showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = SettingDialog(requireContext(), R.style.DialogFullScreen)
        }
        if (settingDialog?.isShowing == true) {
            return
        }
        settingDialog?.show()
        presenter.showGiftTicket()
    }

    /**
     * Returns while the dialog is showing, and otherwise rebuilds it. Choosing wait-free reading
     * selects the chapter in the presenter; cancel does nothing.
     */
    override fun showChapterDialog(chapter: DetailedChapter, story: Story?) {
        if (chapterDialog?.isShowing == true) {
            return
        }
        chapterDialog?.dismiss()
        val dialog = ChapterDialog(requireContext(), chapter, R.style.DialogFullScreen, story)
        chapterDialog = dialog
        dialog.listener = object : ChapterDialog.ChapterDialogListener {
            override fun onWaitFreeRead(chapter: DetailedChapter) {
                presenter.onChapterSelected(chapter)
            }

            override fun onCancel() {}
        }
        dialog.show()
    }

    override fun refreshAdDialog() {
        adDialog?.hideProgress()
    }

    override fun onAdStatusChanged() {
        adDialog?.hideProgress()
    }

    override fun onAdResult(results: ChapterAccess?) {
        adDialog?.updateChapterAccess(results)
    }

    /**
     * The ad dialog is dismissed and dropped only when it is showing. The sort panel hides in
     * either case.
     */
    override fun dismissAdDialogAndHideSort() {
        if (adDialog?.isShowing == true) {
            adDialog?.dismiss()
            adDialog = null
        }
        vLayoutSort.hide()
    }

    /**
     * For example, after setAskDialogFlag the first call clears the flag and reloads chapters, and
     * the next call only hides loading.
     */
    override fun onResumeReload() {
        if (skipNextReload) {
            skipNextReload = false
            presenter.reloadChapters()
        } else {
            hideLoading()
        }
    }

    /**
     * Starts VideoRewardActivity with screen code 5 and the given tag, without animation and
     * without a request code.
     */
    override fun openVideoRewardForTag(tag: Int) {
        val intent = Intent(context, VideoRewardActivity::class.java)
        intent.putExtra("key_screen_code", 5)
        intent.putExtra("key_tag", tag)
        startActivityNoAnim(this, intent)
    }

    override fun hideCoverDialog() {
        adDialog?.dismiss()
    }

    /**
     * Only one gacha dialog exists at a time, and it receives this fragment as its listener. The
     * stop, close, overlay and variable methods all act on whichever instance is current.
     */
    override fun showGachaDialog(story: Story, isMainGacha: Boolean) {
        if (gachaDialog?.isShowing == true) {
            return
        }
        gachaDialog?.dismiss()
        val dialog = SimpleDialog(requireContext(), this, R.style.DialogFullScreen, story, isMainGacha)
        gachaDialog = dialog
        dialog.show()
    }

    override fun openOfferwall() {
        // Request code 1007 is shared with openBannerWebView, so both return tracked as
        // WebViewActivity.
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", "https://pages.example/offerwall")
        startActivitySlideUp(intent, 1007)
    }

    override fun openBanner(banner: BannerStory) {
        openUrl(context, banner.url)
    }

    override fun openPlayStoreRating() {
        val appPackageName = requireContext().packageName
        // Tries the market: scheme first. When no app handles it, the ActivityNotFoundException
        // path opens the web store page instead; both use request code 1992.
        try {
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")), 1992)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")), 1992)
        }
    }

    override fun openGachaWeb(url: String, story: Story) {
        // Request 1012 returns an updated story, and onActivityResult applies it whatever the
        // result code.
        val intent = Intent(requireContext(), EvreNixActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("story", story)
        startActivitySlideUp(intent, 1012)
    }

    /**
     * Dismisses the gacha dialog before opening the reading screen with request code 1005.
     */
    override fun onGachaFinished(story: Story) {
        gachaDialog?.dismiss()
        openReadingStory(story)
    }

    override fun showLoading() {
        vLoading.show()
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun hideBanner() {
        vBanner.hide()
    }

    /**
     * Aligns the tooltip arrow with the sound button by using the button's on-screen x as the
     * start margin. vDisableInScroll is shown and hidden together with the tooltip.
     */
    override fun updateSoundTooltip(visible: Boolean) {
        if (visible) {
            val position = IntArray(2)
            vButtonSound.getLocationOnScreen(position)
            val params = vButtonSoundTooltip.layoutParams as ConstraintLayout.LayoutParams
            params.setMarginStart(position[0])
            vButtonSoundTooltip.layoutParams = params
            vTooltipSound.show()
        } else {
            vTooltipSound.hide()
        }
        if (visible) {
            vDisableInScroll.show()
        } else {
            vDisableInScroll.hide()
        }
    }

    /**
     * Same alignment as the sound tooltip, measured from the favourite button's on-screen x.
     */
    override fun updateFavoriteTooltip(visible: Boolean) {
        if (visible) {
            val position = IntArray(2)
            vButtonFavorite.getLocationOnScreen(position)
            val params = vImageFavoriteTooltip.layoutParams as ConstraintLayout.LayoutParams
            params.setMarginStart(position[0])
            vImageFavoriteTooltip.layoutParams = params
            vTooltipFavorite.show()
        } else {
            vTooltipFavorite.hide()
        }
        if (visible) {
            vDisableInScroll.show()
        } else {
            vDisableInScroll.hide()
        }
    }

    /**
     * Hidden for premium and complete_premium stories. Otherwise the button and the tooltip image
     * both get the on or off drawable that matches isInMyList.
     */
    override fun updateFavoriteButtons(story: Story) {
        if (story.storyType != "premium" && story.storyType != "complete_premium") {
            vButtonFavorite.show()
            vImageFavoriteTooltip.show()
            vButtonFavorite.setImageResource(
                if (story.isInMyList) {
                    R.drawable.button_afterpage_myliston
                } else {
                    R.drawable.button_afterpage_mylistoff
                }
            )
            vImageFavoriteTooltip.setImageResource(
                if (!story.isInMyList) {
                    R.drawable.button_afterpage_mylistoff
                } else {
                    R.drawable.button_afterpage_myliston
                }
            )
        } else {
            vButtonFavorite.hide()
            vImageFavoriteTooltip.hide()
        }
    }

    override fun updateGiftTicket(story: Story) {
        // Shown only when the count is non-zero and sort is not ascending. For example, count 2
        // with descending sort shows the cover_number_gift_ticket text filled with "2".
        if (story.giftTicketCount != 0 && !presenter.isSortAscending()) {
            vNumberGiftTicket.text = getString(R.string.cover_number_gift_ticket, story.giftTicketCount.toString())
            vLayoutGiftTicket.show()
        } else {
            vLayoutGiftTicket.hide()
        }
    }

    /**
     * A quest id of -1 means no quest, and a quest whose bonus was already taken also hides the
     * block. Otherwise the block shows either the completed state, with the reward view and a tap
     * handler, or the progress state. The icon and the bonus value are set afterwards. The image
     * bonus and review sections are updated for every story.
     */
    override fun updateQuestView(story: Story) {
        val quest = story.quest
        if (quest.id != -1) {
            val userQuestProgress = quest.progress
            if (userQuestProgress.didGetBonus) {
                vLayoutQuest.hide()
            } else {
                // Raw drawable resource ids for the quest coin icon
                var imageResource = 2131231747
                if (userQuestProgress.isCompleted()) {
                    imageResource = 2131231749
                    vLayoutQuest.setBackgroundColor(ContextCompat.getColor(vLayoutQuest.context, R.color.color_text_delete))
                    vQuestTarget.hide()
                    vQuestDaysLeft.hide()
                    vProgressBarQuest.hide()
                    vGetCoinReward.show()
                    vQuestMessage.text = getString(R.string.title_cover_page_quest_message_completed, getBonusTypeLabel(quest.bonusType))
                    vLayoutQuest.setOnSingleClickListener(JalleTorStoryNovelFragmentNavListener(this, 3))
                } else {
                    if (quest.progress.currentValue == 0) {
                        vProgressBarQuest.progress = 0
                    } else {
                        val progress = quest.progress
                        // Progress as a percentage, kept at 12 or more once any progress exists.
                        // For example, 1 of 20 gives 5, which is raised to 12, and 10 of 20 gives
                        // 50; integer division truncates.
                        vProgressBarQuest.progress = max(12, progress.currentValue * 100 / progress.size)
                    }
                    vQuestMessage.text = getString(R.string.title_cover_page_quest_message, getBonusTypeLabel(quest.bonusType))
                    if (quest.isTargetHidden()) {
                        vQuestTarget.hide()
                    } else {
                        // A single-chapter target shows only head. A range target shows head and
                        // to.
                        vQuestTarget.text = if (quest.isSingleChapterTarget()) {
                            getString(R.string.text_chapter_equal_quest, quest.requiredChapterNum.head.toString())
                        } else {
                            getString(R.string.text_chapter_quest, quest.requiredChapterNum.head.toString(), quest.requiredChapterNum.to.toString())
                        }
                        vQuestTarget.show()
                    }
                    vLayoutQuest.setBackgroundColor(ContextCompat.getColor(vLayoutQuest.context, R.color.colorLineBgBlack))
                    vGetCoinReward.hide()
                    vProgressBarQuest.show()
                    vQuestDaysLeft.text = PriceFormatter.formatDaysLeft(quest.endAt)
                    vQuestDaysLeft.show()
                }

                // The bonus kind decides the icon chosen above. A coin bonus always gets the coin
                // icon, and any non-point bonus gets the ticket icon or the other icon. Point
                // bonuses keep the default or completed icon.
                if (quest.isCoinBonus()) {
                    imageResource = 2131230997
                } else if (!quest.isPointBonus()) {
                    imageResource = if (quest.isTicketBonus()) 2131230982 else 2131230994
                }
                vImageCoinQuest.setImageResource(imageResource)
                vValueCoinQuest.text = quest.bonusValue.toString()
                vLayoutQuest.show()
            }
        } else {
            vLayoutQuest.hide()
        }

        // The adapter's list is refilled in place and redrawn. When no bonuses exist the section
        // hides and the adapter keeps its earlier items.
        val bonuses = story.imageBonuses
        if (bonuses.isEmpty()) {
            vLayoutImageBonus.hide()
        } else {
            vLayoutImageBonus.show()
            coverAdapter?.let {
                it.bonuses.clear()
                it.bonuses.addAll(bonuses)
                it.notifyDataSetChanged()
            }
        }

        vReview.setOnClickListenerWithUri(story.reviewUrl)

        // Branch stories hide the review layout and set the score on the gauge. All other stories
        // show the review layout and hide the gauge.
        if (story.choiceStoryType == "branch") {
            vLayoutReview.hide()
            vLayoutScoreGauge.setScoreDisplay(story.score)
        } else {
            vLayoutReview.show()
            vLayoutScoreGauge.hide()
        }
    }

    override fun setRestoreInfoVisible(visible: Boolean) {
        vLayoutInfoRestore.showOrHidden(!visible)
    }

    override fun setReadButtonText(text: Int) {
        vRead.setText(text)
    }

    /**
     * true gives a white-stroke background with white text. false gives the main button background
     * with black text.
     */
    override fun setReadPremiumVisible(visible: Boolean) {
        vReadPremiumStory.showOrHidden(!visible)
        vLayoutRead.setBackgroundResource(if (visible) R.drawable.btn_round_stroke_white else R.drawable.btn_main)
        vRead.setTextColor(ContextCompat.getColor(requireContext(), if (visible) android.R.color.white else android.R.color.black))
    }

    override fun updateSoundButton(enabled: Boolean, isActive: Boolean) {
        if (enabled) {
            vButtonSound.show()
            vButtonSound.setImageResource(if (isActive) R.drawable.button_coverpage_sound_on else R.drawable.button_coverpage_sound_off)
        } else {
            vButtonSound.hide()
        }
    }

    /**
     * The value fills the daily 0-yen chapter text, and the restore progress receives the next
     * date and the warning score.
     */
    override fun updateRestoreInfo(value: Int, nextDate: Date, warningScore: Int) {
        vLayoutInfoRestore.showOrHidden(vCoverPager.currentItem != 0)
        vNumberChapterDaily.text = getString(R.string.cover_number_chapter_daily_0_yen, value.toString())
        vProgressRestore.setProgress(nextDate, warningScore)
    }

    override fun openBannerWebView(banner: BannerStory, story: Story?) {
        // Decoded first, so the marker is searched in plain text. For example, in "abc
        // webview_cci=target" the marker starts at 4, and adding 11 marker characters plus 1 gives
        // 16, the start of "target". Without a marker, indexOf gives -1 and the cut starts at 11.
        val url = URLDecoder.decode(banner.url, "UTF-8")
        // The target address follows the "webview_cci" marker and one separator character
        val newUrl = url.substring(url.indexOf("webview_cci") + 11 + 1)
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.title_banner_custom_web_view))
        intent.putExtra("story", story)
        intent.putExtra("url", newUrl)
        startActivitySlideUp(intent, 1007)
    }

    /**
     * Called from bindStory on a URL change, from onResume and from showCoverAnimation. The cover
     * URL loads center-cropped. With a background URL, the view also gets a black background, and
     * that URL loads through a weak target whose onCancel reloads it with loadImageUrl.
     */
    fun updateCoverImage() {
        if (coverImageUrl.isNotEmpty()) {
            loadCenterCrop(vImageCover, coverImageUrl)
        }
        if (backgroundImageUrl.isNotEmpty()) {
            vImageCover.setBackgroundColor(ContextCompat.getColor(vImageCover.context, R.color.black))
            val url = backgroundImageUrl
            loadUrlIntoWeakTarget(vImageCover, url, CoverBackgroundLoadCallback(this, url))
        }
    }

    override fun updateChargeAlertButton(isOn: Boolean) {
        vButtonPush.setImageResource(
            if (isOn) {
                R.drawable.button_coverpage_chargealert_on
            } else {
                R.drawable.button_coverpage_chargealert_off
            }
        )
        vButtonPush.show()
    }

    override fun showMessage(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun setSortPanelVisible(visible: Boolean) {
        if (visible) {
            vLayoutSort.show()
        } else {
            vLayoutSort.hide()
        }
    }

    /**
     * true gives wrap-content height and VISIBLE. false collapses the panel to height 0 and GONE.
     */
    override fun setSortPanelHeight(height: Boolean) {
        val layoutParams = vLayoutSort.layoutParams
        if (height) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = 0
        }
        vLayoutSort.visibility = if (height) View.VISIBLE else View.GONE
        vLayoutSort.layoutParams = layoutParams
    }

    override fun openQuestActivity() {
        startActivitySlideRight(Intent(context, QuestActivity::class.java), 1013)
    }

    override fun openCoinsOut(story: Story?, chapter: DetailedChapter?, locationStore: String?, payment: Int?, placement: String?) {
        val intent = Intent(activity, CoinsOutActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing CoinsOutActivity forward instead of
        // stacking another. A null chapter sends id -1 and an empty uuid.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapter?.id ?: -1)
        intent.putExtra("chapter_uuid_store", chapter?.uuid ?: "")
        intent.putExtra("coins_to_finish", payment)
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", placement)
        intent.putExtra("key_screen_code", 5)
        startActivitySlideUp(intent, 1006)
    }

    override fun openHistoriesFromCover(story: Story?) {
        val intent = Intent(activity, BranchHistoriesActivity::class.java)
        intent.putExtra("story", story)
        startActivitySlideUp(intent, 1002)
    }

    override fun openStore(chapter: DetailedChapter?, locationStore: String?, placement: String?) {
        val intent = Intent(activity, StoreActivity::class.java)
        intent.putExtra("is_click_buy_subscription", true)
        intent.putExtra("location_store", locationStore)
        intent.putExtra("option", placement)
        startActivitySlideUp(intent, 1006)
    }

    override fun openThumbnailList(storyUuid: String, storyId: Int) {
        val intent = Intent(activity, ThumbnailListActivity::class.java)
        intent.putExtra("story_uuid", storyUuid)
        intent.putExtra("story_id", storyId)
        startActivitySlideUp(intent, 1009)
    }

    /**
     * Request code 999 is tracked on return with the same origin as 1002.
     */
    override fun openBranchHistoriesForBalloon(storyToPlay: Int, story: Story) {
        val intent = Intent(activity, BranchHistoriesActivity::class.java)
        intent.putExtra("is_save_data", true)
        intent.putExtra("balloon_id", storyToPlay)
        intent.putExtra("story", story)
        startActivitySlideUp(intent, 999)
    }

    /**
     * Matches each gacha-dialog variable view to a master entry whose key equals the view's tag
     * and sets that value. Views without a match keep their value, and with duplicate keys the
     * first entry wins.
     */
    override fun updateGroupVariables(master: ArrayList<GroupVariableMaster>) {
        gachaDialog?.variableViews?.forEach { variable ->
            master.firstOrNull { item -> variable.tag == item.key }?.let {
                variable.setValue(it.value)
            }
        }
    }

    /**
     * The crouton message is reset before the dialog appears. Confirming calls
     * presenter.toggleTermsAccepted.
     */
    override fun showPushRestoreOffDialog() {
        vLayoutPushRestoreMessage.resetInfo()
        pushRestoreAlertDialog?.dismiss()
        pushRestoreAlertDialog = showAlertDialog(
            requireContext(), R.string.setting_push_restore_off_title, R.string.setting_push_restore_off_message,
            R.string.button_text_confirm, negativeText = R.string.close, onPositiveClick = { presenter.toggleTermsAccepted() }
        )
    }

    override fun onStoryRequested(story: Story) {
        presenter.showStoryInfo(story)
    }

    override fun refreshStory(story: Story) {
        updateStory(story)
    }

    /**
     * Order matters: the presenter gets the story before the adapter does, and then the cover and
     * chapters reload, with chapters passed null. An UninitializedPropertyAccessException, such as
     * from the adapter before setupListeners, is printed and skips the remaining steps.
     */
    fun updateStory(story: Story) {
        try {
            presenter.bindStory(story)
            coverViewPagerAdapter.updateStory(story)
            presenter.loadCover()
            presenter.loadChapters(null)
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Expects the host to be an MvpActivity; any other host type throws ClassCastException.
     */
    fun closeScreen() {
        activity?.let {
            (it as MvpActivity<*>).closeScreen()
        }
    }

    /**
     * Returns when the index is already current, so the styling is left untouched. The pager
     * switches without smooth scrolling, and each tab's background and text color follow index 0
     * or 1.
     */
    fun selectTab(index: Int) {
        if (vCoverPager.currentItem == index) {
            return
        }

        vCoverPager.setCurrentItem(index, false)

        vLayoutTabMainStory.setBackgroundResource(
            if (index == 0) R.drawable.tab_background_selected else R.drawable.tab_background_unselected
        )
        vTextTabMainStory.setTextColor(resources.getColor(if (index == 0) R.color.menu_selected_text else R.color.menu_text, null))
        // Each tab's indicator is shown while its own tab is selected.
        vIndicatorTabMainStory.showOrHidden(index == 1)

        vLayoutTabPremiumStory.setBackgroundResource(
            if (index == 1) R.drawable.tab_background_selected else R.drawable.tab_background_unselected
        )
        vTextTabPremiumStory.setTextColor(resources.getColor(if (index == 1) R.color.menu_selected_text else R.color.menu_text, null))
        vIndicatorTabPremiumStory.showOrHidden(index == 0)
    }

    /**
     * Request 1005 is tracked on return with this fragment as the origin.
     */
    fun openReadingStory(story: Story) {
        val tracking = TrackingStoryCoverParam("others", "JalleTorStoryNovelFragment")
        val intent = Intent(activity, ReadingStoryActivity::class.java)
        intent.putExtra("data", story)
        intent.putExtra("tracking_param", tracking)
        startActivitySlideRight(intent, 1005)
    }

    /**
     * Always builds a new NoticeDialog that replaces the previous one. Many of the listener
     * callbacks above end here.
     */
    fun showIntroDialog() {
        introDialog?.dismiss()
        val dialog = NoticeDialog(requireContext(), R.style.DialogFullScreen)
        introDialog = dialog
        if (!dialog.isShowing) {
            introDialog?.show()
        }
    }

    /**
     * Resets the crouton, offsets it by _26dp and _35dp, and shows the on or off text chosen by
     * the flag.
     */
    override fun showPushRestoreMessage(pushRestoreEnable: Boolean) {
        vLayoutPushRestoreMessage.resetInfo()
        vLayoutPushRestoreMessage.setOffsets(
            resources.getDimensionPixelSize(R.dimen._26dp),
            resources.getDimensionPixelSize(R.dimen._35dp)
        )
        vLayoutPushRestoreMessage.showMessage(
            if (pushRestoreEnable) {
                getString(R.string.cover_push_restore_on)
            } else {
                getString(R.string.cover_push_restore_off)
            },
            false
        )
    }

    /**
     * Shows loading and the scroll blocker, then loads the animation URL into a detached ImageView
     * created for this load. CoverImageLoadCallback hides both again and then either hands the
     * image to the presenter or shows the error layer.
     */
    fun showAnimationCover(animationCoverImage: AnimationCoverImage) {
        this.animationCoverImage = animationCoverImage
        vAnimationError.hide()
        vLoading.show()
        vDisableInScroll.show()

        loadUrlIntoWeakTarget(ImageView(context), animationCoverImage.url, CoverImageLoadCallback(this))
    }

    /**
     * Builds a drawable from the current path on each call. For part1, an end callback switches
     * the path to part2 and installs a new drawable that has no callback, so the chain stops at
     * part2. The isAdded check skips the swap once the fragment is removed.
     */
    fun startGachaAnimation() {
        if (gachaIconPath.isEmpty()) {
            return
        }
        var frameLoader = GachaFrameLoader(AppContextHolder.appContext, gachaIconPath)
        var gachaDrawable = GachaAnimatedDrawable(frameLoader)
        vGachaStoryBox.setImageDrawable(gachaDrawable)
        if (gachaIconPath == "icons/icon_gacha_part1.png") {
            // Once the first part has played, switch to the second part
            gachaDrawable.animationCallbacks.add(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    if (!isAdded) {
                        return
                    }
                    gachaIconPath = "icons/icon_gacha_part2.png"
                    // frameLoader and gachaDrawable are vars captured by the callback and
                    // reassigned here, so later code in this callback uses the part2 instances.
                    frameLoader = GachaFrameLoader(AppContextHolder.appContext, gachaIconPath)
                    gachaDrawable.animationCallbacks.clear()
                    (drawable as? GachaAnimatedDrawable)?.stop()
                    gachaDrawable = GachaAnimatedDrawable(frameLoader)
                    vGachaStoryBox.setImageDrawable(gachaDrawable)
                }
            })
        }
    }

    /**
     * The confirmation dialog appears only for an unreached, non-main-story choice that cannot be
     * selected under the question's unreached status. Every other case, as well as a click in that
     * dialog, goes to presenter.showChoice with the question id.
     */
    fun handleChoice(question: Question, choice: Choice, choiceIndex: Int, openVideoActivity: Boolean, isMainStory: Boolean) {
        if (!choice.canSelect(question.status == "unreached") && choice.status == "unreached" && !isMainStory) {
            choiceDialog?.dismiss()
            val listener = object : ChoiceDialog.ChoiceDialogListener {
                override fun onChoiceClicked(choice: Choice, choiceIndex: Int) {
                    presenter.showChoice(choice, choiceIndex, question.id)
                }
            }
            val dialog = ChoiceDialog(requireContext(), R.style.DialogFullScreen, choice, choiceIndex, openVideoActivity, listener)
            choiceDialog = dialog
            if (dialog.isShowing) {
                return
            }
            choiceDialog?.show()
            return
        }
        presenter.showChoice(choice, choiceIndex, question.id)
    }

    override fun requestVariableUpdate(description: Boolean, title: Boolean, url: Story?, bonus: ArrayList<VariableDTO>?) {
        presenter.showStoryDetail(description, title, url, bonus)
    }

    /**
     * Each override receives the fragment as reference. onCancel passes the stored animation cover
     * to the presenter, and onReady shows the error layer; both hide loading and the scroll
     * blocker.
     */
    class CoverImageLoadCallback(fragment: JalleTorStoryNovelFragment) :
        LifecycleCallback<JalleTorStoryNovelFragment>(fragment) {
        override fun onCancel(reference: JalleTorStoryNovelFragment) {
            reference.presenter.showCoverImage(animationCoverImage = reference.animationCoverImage)
            reference.vDisableInScroll.hide()
            reference.vLoading.hide()
        }

        override fun onReady(reference: JalleTorStoryNovelFragment) {
            reference.vDisableInScroll.hide()
            reference.vLoading.hide()
            reference.vAnimationError.show()
        }
    }

    /**
     * Keeps the URL it was created for, so its fallback load uses that URL even after
     * backgroundImageUrl changes.
     */
    class CoverBackgroundLoadCallback(fragment: JalleTorStoryNovelFragment, private val imageUrl: String) :
        LifecycleCallback<JalleTorStoryNovelFragment>(fragment) {
        override fun onCancel(reference: JalleTorStoryNovelFragment) {
            loadImageUrl(reference.vImageCover, imageUrl)
        }

        override fun onReady(reference: JalleTorStoryNovelFragment) {}
    }

    /** The layer over the cover that its close button hides: the animation error. */
    fun getBannerView(): View = vAnimationError

    override fun close() {
        closeScreen()
    }

    override fun hideRetry() {
        vAnimationError.hide()
    }

    /**
     * Rebinds the presenter's current story through the full updateStory path.
     */
    override fun onAccountUpgraded() {
        updateStory(presenter.getStory())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onVariablesSaved(showResult: Boolean, story: Story, result: Any?) {
        gachaDialog?.dismiss()
        // The cover's story takes the values saved, the list that the save answers.
        updateStory(story.copy(variables = result as List<GroupVariableMaster>))
        // The story then starts as the cover's own start does.
        presenter.onStartReadingClicked()
    }

    override fun openComments(storyUuid: String, storyId: Int) {
        val intent = Intent(activity, CommentActivity::class.java)
        intent.putExtra("story_uuid", storyUuid)
        intent.putExtra("story_id", storyId)
        startActivitySlideUp(intent, 1008)
    }

    override fun openLink(url: String) {
        openUrl(context, url)
    }

    override fun setAdVisible(visible: Boolean) {
        if (!visible) {
            hideBanner()
        }
    }

    override fun setChapterNumber(pushAvailable: Boolean) {
        updateChargeAlertButton(pushAvailable)
    }

    override fun setTicketInfoVisible(visible: Boolean) {
        vLayoutGiftTicket.visible = visible
    }

    override fun setTimerText(text: String?) {
        vLayoutInfoRestore.visible = !text.isNullOrEmpty()
    }

    /**
     * A null link shares an empty string, and the chooser has no title.
     */
    override fun shareStory(link: Any?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link?.toString() ?: "")
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Rebuilds the quest and bonus sections from the presenter's current story.
     */
    override fun showChapterBadge(result: ChapterFetchResult) {
        updateQuestView(presenter.getStory())
    }

    override fun showCoverAnimation() {
        updateCoverImage()
        startGachaAnimation()
    }

    /**
     * Free selects tab 0; otherwise tab 1 is selected.
     */
    override fun showFreeTab(isFree: Boolean) {
        selectTab(if (isFree) 0 else 1)
    }

    /**
     * Updates the ad dialog with these counts and a default CM0YenStatus.
     */
    override fun showProfileSettings(count: VideoAdCount) {
        onVideoAdCount(count, CM0YenStatus())
    }

    override fun showRelatedContent(content: ChaptersUserRelatedContent) {
        hideLoading()
    }

    override fun showRequestSent(result: Any?) {
        hideLoading()
        showPushRestoreMessage(true)
    }

    override fun onBonusReceived(title: String, message: String) {
        showInfoDialog(title, message)
    }

    override fun onBonusVideoTimeout() {
        hideLoading()
    }

    override fun onBonusVideoPrepared() {
        showLoading()
    }

    override fun onBonusVideoPlayed() {
        hideLoading()
    }

    override fun onBonusVideoClosed() {
        hideLoading()
    }

    override fun onBonusVideoWatched() {
        hideLoading()
    }

    override fun onBonusVideoFailed() {
        hideLoading()
    }

    /**
     * Timeout, close and failure hide loading and the ad dialog's progress. Watched does the same
     * through onAdStatusChanged, and prepared shows loading.
     */
    override fun onVideoTimeout() {
        hideLoading()
        refreshAdDialog()
    }

    override fun onVideoPrepared() {
        showLoading()
    }

    override fun onVideoPlayed() {
        hideLoading()
    }

    override fun onVideoClosed() {
        hideLoading()
        refreshAdDialog()
    }

    override fun onVideoWatched() {
        hideLoading()
        onAdStatusChanged()
    }

    override fun onVideoFailed() {
        hideLoading()
        refreshAdDialog()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    // The close tap (JalleTorFragmentLambda) closes the hosting screen
    fun closeParentActivity() = closeScreen()
}
