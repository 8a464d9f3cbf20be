/*
 * Shows a story's cover page inside the reading screen and turns the reader's taps into presenter
 * calls. The presenter drives the page back through the many screen methods overridden here.
 * injectComponent creates StoryCoverPresenter and hands it the story from the arguments,
 * onPresenterReady attaches this fragment, and initViews builds the blur, the bonus list and the
 * chapter pager from the story the presenter holds. Screens opened from here come back through
 * onActivityResult, keyed by the companion's request codes; there they refresh the story, reopen a
 * chapter or close the reading screen, and unless the cover closed, report where the reader came
 * back from. Dialogs are held in fields, so each new one replaces the previous one and
 * onDestroyView dismisses them all.
 */
package vn.braronex.app.peep.screen.story.cover

import vn.braronex.app.peep.mvp.MvpActivity
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chapter.screen.QuestionChapterListener
import app.chapter2.CoverImageAction
import app.chapter2.CoverOffsetListener
import app.chapter2.CoverScrollAction
import app.chapter2.CoverStoryFragmentAction
import app.chapter2.CoverToolbarAction
import app.chapter2.CoverViewClickAction
import app.chapter2.CoverViewTapAction
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.CloseButtonHolder
import app.choice.view.DialogCloseListenerHolder
import app.choice.view.DownloadDialog
import app.imageload.ViewUtils
import app.imageload.applyCategoryImage
import app.imageload.loadPlain
import app.imageload.loadWithCacheStrategy
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.ReadMethod
import app.model.VideoAdCount
import app.mvp.BaseFragment
import app.story.cover.StoryCoverPagerAdapter
import app.story.reader.StoryNavigationAction
import app.util.AppUtils
import butterknife.BindView
import com.applovin.exoplayer2.b.b0_2
import com.google.android.material.appbar.AppBarLayout
import com.nex3z.flowlayout.FlowLayout
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Date
import jp.peep.app.R
import kotlin.math.abs
import kotlin.math.min
import review.ReviewPresenter
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.StoryExpiryState
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.bulkpurchase.BulkPurchaseActivity
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.base.cover.ImageBonusAdapter
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.CroutonView
import vn.braronex.app.peep.view.ProgressRestore
import vn.braronex.app.peep.view.StoryExpiresView

/**
 * The cover of a story (page 0 of ReadingStoryActivity): its cover image, title, catch phrase,
 * author, genres, badges and notices, the read button, the my-list, push, sound and share buttons,
 * and a pager with the chapter tab (ChapterListFragment) and, for a story with a gacha, the gacha
 * tab (PremiumFragment). Every action goes through StoryCoverPresenter, which answers through
 * StoryCoverScreen; unlocking a chapter opens the read-method dialog (BuyChapterDialog).
 */
class CoverStoryFragment : BaseFragment<StoryCoverView>(), StoryCoverScreen, QuestionChapterListener,
    ImageBonusAdapter.OnBonusClickListener {

    @BindView(R.id.layout_loading)
    lateinit var vLoading: View

    @BindView(R.id.iv_cover)
    lateinit var vImageCover: ImageView

    @BindView(R.id.ic_category)
    lateinit var vCategory: ImageView

    @BindView(R.id.iv_background_cover)
    lateinit var vBackgroundCover: ImageView

    @BindView(R.id.iv_back)
    lateinit var vButtonBack: View

    @BindView(R.id.iv_favorite)
    lateinit var vButtonFavorite: ImageView

    @BindView(R.id.iv_push)
    lateinit var vButtonPush: ImageView

    @BindView(R.id.iv_favorite_tooltip)
    lateinit var vImageFavoriteTooltip: ImageView

    @BindView(R.id.iv_sound_tooltip)
    lateinit var vButtonSoundTooltip: ImageView

    @BindView(R.id.layout_tooltip_sound)
    lateinit var vTooltipSound: View

    @BindView(R.id.layout_tooltip_favorite)
    lateinit var vTooltipFavorite: View

    @BindView(R.id.layout_disable_touch_in_scroll)
    lateinit var vDisableInScroll: View

    @BindView(R.id.iv_close_tooltip_sound)
    lateinit var vButtonCloseTooltipSound: ImageView

    @BindView(R.id.iv_close_tooltip_favorite)
    lateinit var vButtonCloseTooltipFavorite: ImageView

    @BindView(R.id.tv_story_name)
    lateinit var vStoryName: TextView

    @BindView(R.id.tv_header_story_name)
    lateinit var vHeaderStoryName: TextView

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.tv_catch_phase)
    lateinit var vCatchPhase: TextView

    /**
     * A hidden copy of the catch phrase. bindCatchPhrase and collapseDescription give it the same
     * text as vCatchPhase but never limit its lines, so its line count reflects the full phrase.
     */
    @BindView(R.id.tv_catch_phase_invisible)
    lateinit var vCatchPhaseInvisible: TextView

    @BindView(R.id.iv_share)
    lateinit var vButtonShare: ImageView

    @BindView(R.id.tv_read)
    lateinit var vRead: TextView

    @BindView(R.id.layout_read)
    lateinit var vButtonRead: View

    @BindView(R.id.iv_trial)
    lateinit var vTrial: ImageView

    @BindView(R.id.iv_sound)
    lateinit var vButtonSound: ImageView

    @BindView(R.id.tv_review)
    lateinit var vReview: TextView

    @BindView(R.id.flow_layout_genre)
    lateinit var vGenres: FlowLayout

    @BindView(R.id.flow_layout_badges)
    lateinit var vBadges: FlowLayout

    @BindView(R.id.layout_header)
    lateinit var vHeader: ConstraintLayout

    @BindView(R.id.view_background_header)
    lateinit var vBackgroundHeader: View

    @BindView(R.id.vp_cover_story)
    lateinit var vCoverPager: ViewPager

    @BindView(R.id.layout_space)
    lateinit var vSpace: View

    @BindView(R.id.layout_tab)
    lateinit var vTabLayout: LinearLayout

    @BindView(R.id.layout_tab_main_story)
    lateinit var vLayoutTabMainStory: RelativeLayout

    @BindView(R.id.tv_tab_main_story)
    lateinit var vTextTabMainStory: TextView

    @BindView(R.id.indicator_tab_main_story)
    lateinit var vIndicatorTabMainStory: View

    @BindView(R.id.layout_tab_premium_story)
    lateinit var vLayoutTabPremiumStory: RelativeLayout

    @BindView(R.id.tv_number_gacha_ticket)
    lateinit var vNumberGachaTicket: TextView

    @BindView(R.id.tv_tab_premium_story)
    lateinit var vTextTabPremiumStory: TextView

    @BindView(R.id.indicator_tab_premium_story)
    lateinit var vIndicatorTabPremiumStory: View

    @BindView(R.id.tv_detail_story)
    lateinit var vDetailStory: TextView

    @BindView(R.id.layout_sort)
    lateinit var vLayoutSort: View

    @BindView(R.id.iv_sort)
    lateinit var vButtonSort: ImageView

    @BindView(R.id.iv_about_restore)
    lateinit var vAbout: ImageView

    @BindView(R.id.progress_restore)
    lateinit var vProgressRestore: ProgressRestore

    @BindView(R.id.tv_number_chapter_daily)
    lateinit var vNumberChapterDaily: TextView

    @BindView(R.id.layout_gift_ticket)
    lateinit var vLayoutGiftTicket: View

    @BindView(R.id.layout_stroke)
    lateinit var vStroke: View

    @BindView(R.id.tv_number_gift_ticket)
    lateinit var vNumberGiftTicket: TextView

    @BindView(R.id.layout_info_restore)
    lateinit var vLayoutInfoRestore: View

    @BindView(R.id.app_bar_layout)
    lateinit var vAppBarLayout: AppBarLayout

    @BindView(R.id.layout_push_restore_message)
    lateinit var vLayoutPushRestoreMessage: CroutonView

    @BindView(R.id.layout_cover_page)
    lateinit var vCoverPage: CoordinatorLayout

    @BindView(R.id.layout_animation_error)
    lateinit var vAnimationError: View

    @BindView(R.id.layout_animation_reload)
    lateinit var vAnimationReload: View

    @BindView(R.id.iv_close_animation_error)
    lateinit var vCloseAnimationError: View

    @BindView(R.id.iv_gacha_story)
    lateinit var vGachaStoryBox: ImageView

    @BindView(R.id.layout_background)
    lateinit var vLayout: View

    @BindView(R.id.layout_image_bonus)
    lateinit var vLayoutImageBonus: View

    @BindView(R.id.rv_image_bonus)
    lateinit var vListImageBonus: RecyclerView

    @BindView(R.id.v_story_expires)
    lateinit var vStoryExpires: StoryExpiresView

    @BindView(R.id.tv_author_title)
    lateinit var vAuthorTitle: TextView

    @BindView(R.id.tv_author)
    lateinit var vAuthor: TextView

    @BindView(R.id.layout_author)
    lateinit var vLayoutAuthor: View

    @BindView(R.id.tv_period)
    lateinit var vPeriod: TextView

    @BindView(R.id.tv_chapter_name)
    lateinit var vChapterName: TextView

    @BindView(R.id.ll_catch_phase)
    lateinit var vLayoutCatchPhase: View

    @BindView(R.id.rl_read_more)
    lateinit var vLayoutReadMore: View

    @BindView(R.id.btn_read_more)
    lateinit var vBtnReadMore: TextView

    @BindView(R.id.layout_header_space)
    lateinit var vHeaderSpace: View

    @BindView(R.id.layout_link_page)
    lateinit var vLayoutLinkPage: View

    @BindView(R.id.layout_link_first)
    lateinit var vLayoutLinkFirst: View

    @BindView(R.id.iv_link_first)
    lateinit var vImageLinkFirst: ImageView

    @BindView(R.id.tv_link_first)
    lateinit var vTextLinkFirst: TextView

    @BindView(R.id.layout_link_second)
    lateinit var vLayoutLinkSecond: View

    @BindView(R.id.iv_link_second)
    lateinit var vImageLinkSecond: ImageView

    @BindView(R.id.tv_link_second)
    lateinit var vTextLinkSecond: TextView

    @BindView(R.id.ll_notification)
    lateinit var vNotification: LinearLayout

    @BindView(R.id.layout_notification)
    lateinit var vLayoutNotification: View

    /** The animated cover of the story, shown full screen from the cover image. */
    @JvmField
    var animationCoverImage: AnimationCoverImage? = null

    /** The wait-free explanation, built on first use (CoverStoryFragmentAction kind 1). */
    @JvmField
    var extraDialog: AppDialog? = null

    /** Set when a screen opened from the cover changed the story; the cover reloads on resume. */
    var needsRefresh = false

    /** Whether the catch phrase shows in full; null while it fits in two lines. */
    @JvmField
    var isExpanded: Boolean? = null

    val catchPhase: TextView
        get() = vCatchPhase

    val catchPhaseInvisible: TextView
        get() = vCatchPhaseInvisible

    val layoutCatchPhase: View
        get() = vLayoutCatchPhase

    /**
     * descriptionText and secondDescriptionText are second names for vCatchPhase and
     * vCatchPhaseInvisible, so both pairs of accessors always read the same two views.
     */
    val descriptionText: TextView
        get() = vCatchPhase

    val secondDescriptionText: TextView
        get() = vCatchPhaseInvisible

    val readMoreButton: TextView
        get() = vBtnReadMore

    val animationError: View
        get() = vAnimationError

    val coverPager: ViewPager
        get() = vCoverPager

    /**
     * Created in initViews and nulled in onDestroyView. Every refresh reaches it through ?., so a
     * call arriving after the view is gone does nothing.
     */
    private var pagerAdapter: StoryCoverPagerAdapter? = null
    private var imageBonusAdapter: ImageBonusAdapter? = null
    /**
     * The open read-method dialog. showFullPurchase refuses a new one while this one is showing,
     * and dismissPurchase clears it.
     */
    private var buyDialog: DialogCloseListenerHolder? = null
    private var checkoutDialog: AppDialog? = null
    /**
     * Shared by showDialog, isReady, showAlreadyInMyList and showReviewRequest. Each of them
     * dismisses the held alert before storing its own, so this field holds at most one alert at a
     * time.
     */
    private var messageDialog: AppDialog? = null
    private var coverDialog: CloseButtonHolder? = null
    private var rewardDialog: DownloadDialog? = null
    /**
     * The cover URL last loaded into the two cover images. showStoryCover compares the story's URL
     * against it to skip loading the same images again.
     */
    private var coverUrl = ""
    private var soundEnabled = true

    override fun getLayoutId(): Int = R.layout.fragment_cover_story

    /**
     * The story comes in "data", the screen it was opened from in "tracking_param"; the chapter
     * to open and the chapter to scroll to are -1 when there are none.
     */
    override fun injectComponent() {
        // The presenter is set before the arguments are read, so it exists even when the "data"
        // story is missing and the function returns early.
        setPresenter(StoryCoverPresenter(requireContext()))
        val story = arguments?.getParcelable<Story>("data") ?: return
        // getInt with a default of -1 already covers a missing key; the ?: -1 covers arguments
        // being null.
        val chapterPendingOpen = arguments?.getInt("chapter_pending_open", -1) ?: -1
        val chapterPendingScroll = arguments?.getInt("chapter_pending_scroll", -1) ?: -1
        // A story asked to open its marker chapter by itself (key_is_auto_click_marker_chapter).
        getPresenter().showStoryStats(story, chapterPendingScroll, chapterPendingOpen, story.autoClickMarkerChapter)
        // Without a tracking_param, the presenter gets a default-constructed
        // TrackingStoryCoverParam.
        getPresenter().trackScreen(
            arguments?.getParcelable("tracking_param") ?: TrackingStoryCoverParam()
        )
    }

    override fun onPresenterReady() {
        // Attaching first gives the presenter this fragment as its view for the calls that follow.
        getPresenter().attachView(this)
        // The prices of the reader (video ads, 0-yen reading); the wait-free state comes with the
        // chapter list (hideKeyboard is the push button's toggle).
        getPresenter().finishScreen()
        getPresenter().showReviewPrompt()
    }

    override fun initViews() {
        // The blur is set up only when the background layout is a ViewGroup; otherwise the blur
        // view is left as inflated.
        val root = vLayout as? android.view.ViewGroup
        if (root != null) {
            // The blur takes the root's background as the frame-clear drawable and uses a fixed
            // radius of 10 with RenderScriptBlur. The BlurView is told its transformation matrix
            // is fixed.
            blurView.setupWith(root)
                .setFrameClearDrawable(root.background)
                .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                .setBlurRadius(10f)
                .setHasFixedTransformationMatrix(true)
        }
        imageBonusAdapter = ImageBonusAdapter(this)
        vListImageBonus.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vListImageBonus.adapter = imageBonusAdapter
        vAppBarLayout.addOnOffsetChangedListener(CoverOffsetListener(this))
        vStoryExpires.setListener(object : StoryExpiresView.Listener {
            override fun onInfoClicked(title: String?, message: String?) {
                // A null title or message from the expiry view becomes an empty string before it
                // reaches the shared alert.
                showDialog(title ?: "", message ?: "")
            }
        })
        val story = getPresenter().story
        // The pager reads the same chapter_pending_scroll argument as injectComponent, again -1
        // when it is absent. It uses the child fragment manager, so its tab fragments live inside
        // this fragment.
        pagerAdapter = StoryCoverPagerAdapter(
            requireContext(),
            story,
            arguments?.getInt("chapter_pending_scroll", -1) ?: -1,
            childFragmentManager
        )
        vCoverPager.adapter = pagerAdapter
        // A swipe reports the page to the presenter through this listener. selectTab also moves
        // the pager and then reports the index itself, so a tap that changes the page reaches
        // presenter.selectTab from both places.
        vCoverPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getPresenter().selectTab(position)
            }
        })
    }

    override fun setupListeners() {
        // Each action class runs a behaviour chosen by its number. The same class with a different
        // number does something else, so each view must keep its class and number pair.
        vButtonBack.setOnClickListener { CoverImageAction(this, 1).invoke(it) }
        vButtonRead.setOnClickListener { CoverToolbarAction(this, 0).invoke(it) }
        vButtonFavorite.setOnClickListener { CoverToolbarAction(this, 2).invoke(it) }
        // The push button and the wait-free info row run the same action, CoverStoryFragmentAction
        // with 2.
        vButtonPush.setOnClickListener { CoverStoryFragmentAction(this, 2).invoke(it) }
        vLayoutTabMainStory.setOnClickListener { CoverScrollAction(this, 0).invoke(it) }
        vLayoutTabPremiumStory.setOnClickListener { CoverToolbarAction(this, 1).invoke(it) }
        // The about icon runs CoverStoryFragmentAction with 1; showAutoUnlockPopular runs the same
        // action on this view.
        vAbout.setOnClickListener { CoverStoryFragmentAction(this, 1).invoke(it) }
        vLayoutInfoRestore.setOnClickListener { CoverStoryFragmentAction(this, 2).invoke(it) }
        vChapterName.setOnClickListener { CoverViewClickAction(this, 1).invoke(it) }
        vLayoutGiftTicket.setOnClickListener { CoverViewClickAction(this, 0).invoke(it) }
        vCloseAnimationError.setOnClickListener { CoverViewTapAction(this, 0).invoke(it) }
        vAnimationReload.setOnClickListener { CoverImageAction(this, 0).invoke(it) }
        vButtonSound.setOnClickListener {
            // The sound button turns the story's sound off when it is on, and on when it is off.
            if (soundEnabled) {
                CoverScrollAction(this, 1).invoke(it)
            } else {
                CoverViewTapAction(this, 1).invoke(it)
            }
        }
        vButtonCloseTooltipSound.setOnClickListener { ViewUtils.hide(vTooltipSound) }
        vButtonCloseTooltipFavorite.setOnClickListener { ViewUtils.hide(vTooltipFavorite) }
        vButtonShare.setOnClickListener { getPresenter().showShareDialog() }
        // The tap passes the current animationCoverImage, which showStoryCover sets and which
        // stays null until a story has been shown.
        vImageCover.setOnClickListener {
            getPresenter().showCoverImage(getPresenter().story.coverUrl, animationCoverImage)
        }
        vDetailStory.setOnClickListener { getPresenter().showStoryDetail() }
        vLayoutAuthor.setOnClickListener { openAuthor(getPresenter().story) }
        vNotification.setOnClickListener { getPresenter().onCoverNotificationClicked(getPresenter().story) }
        // The gacha box goes through selectTab(1), which moves the pager only if it has a second
        // page.
        vGachaStoryBox.setOnClickListener { selectTab(1) }
        // The sort button opens the full chapter list. The chapter picked there comes back under
        // REQUEST_CHAPTERS.
        vButtonSort.setOnClickListener { openChapterList(getPresenter().story) }
    }

    override fun onResume() {
        super.onResume()
        // The blur runs only while the fragment is resumed; onPause turns it off again.
        blurView.setBlurEnabled(true)
        // The ellipsis mode is set on every resume, so a catch phrase cut at two lines ends with
        // an ellipsis.
        vCatchPhase.ellipsize = TextUtils.TruncateAt.END
        // A screen opened from the cover may have changed the reader's coins or the story.
        getPresenter().resetState()
        // The flag is cleared before the reload, so one resume triggers at most one refresh.
        if (needsRefresh) {
            needsRefresh = false
            getPresenter().refreshStory()
        }
    }

    override fun onPause() {
        blurView.setBlurEnabled(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // The isInitialized checks let this run even when the lateinit views were never bound;
        // reading an unset lateinit would throw.
        if (::vCoverPager.isInitialized) {
            // The pager and the bonus list drop their adapters before the adapter fields are
            // cleared.
            vCoverPager.adapter = null
        }
        if (::vListImageBonus.isInitialized) {
            vListImageBonus.adapter = null
        }
        pagerAdapter = null
        imageBonusAdapter = null
        // Each dialog field is dismissed and nulled, so no dialog outlives the view that opened
        // it.
        buyDialog?.dismiss()
        buyDialog = null
        checkoutDialog?.dismiss()
        checkoutDialog = null
        messageDialog?.dismiss()
        messageDialog = null
        coverDialog?.dismiss()
        coverDialog = null
        rewardDialog?.dismiss()
        rewardDialog = null
        extraDialog?.dismiss()
        extraDialog = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from sharing (the chooser gives no result): the share reward is claimed.
        if (requestCode == REQUEST_SHARE) {
            (getPresenter() as StoryCoverPresenter).claimShareReward()
        } else if (requestCode == REQUEST_GACHA) {
            // Unlike the cases below, the gacha return is read whatever its result code. A
            // returned story switches the cover to it.
            data?.getParcelableExtra<Story>("story")?.let { startReadingStory(it) }
        } else if (resultCode == Activity.RESULT_OK) {
            // These codes act only on RESULT_OK; a cancelled screen goes straight on to the
            // tracking step.
            when (requestCode) {
                REQUEST_THUMBNAIL -> {
                    // From the thumbnail list, opening the reading screen only hides the progress.
                    // Closing the cover finishes the activity and returns before any tracking is
                    // reported.
                    if (data?.getBooleanExtra("is_open_reading_screen", false) == true) {
                        getPresenter().hideProgress()
                    } else if (data?.getBooleanExtra("is_close_cover_page", false) == true) {
                        closeReadingScreen()
                        return
                    }
                }
                REQUEST_BULK_PURCHASE -> {
                    // After a bulk purchase the story reloads, unless the purchase screen asked
                    // for the cover to close.
                    if (data?.getBooleanExtra("is_close_cover_page", false) == true) {
                        closeReadingScreen()
                        return
                    }
                    getPresenter().refreshStory()
                }
                REQUEST_STORY -> {
                    // The premium story's cover came back: its main story (this one) reloads.
                    getPresenter().refreshStory()
                }
                // A chapter picked in the series list or the full chapter list opens (or asks how to unlock it).
                REQUEST_SERIES -> data?.let { getPresenter().showBadge(it.getIntExtra("chapter_id", -1), it.getStringExtra("chapter_uuid") ?: "", false) }
                // The returned chapter's id and uuid go to showBadge with false, the same call
                // that a chapter row tap makes in onChapterItemSelected.
                REQUEST_CHAPTERS -> data?.getParcelableExtra<DetailedChapter>("chapter")?.let { getPresenter().showBadge(it.id, it.uuid, false) }
            }
        }
        // Every return that did not close the cover reports where the reader came back from. Codes
        // not listed here, such as REQUEST_STORY, REQUEST_GACHA, REQUEST_SHARE or
        // REQUEST_CHAPTERS, send a default TrackingStoryCoverParam. For example, a return from the
        // author page sends ("author", "AuthorInfoActivity").
        val tracking = when (requestCode) {
            REQUEST_AUTHOR -> TrackingStoryCoverParam("author", "AuthorInfoActivity")
            REQUEST_GENRE -> TrackingStoryCoverParam("genre_tag", "StoriesListGenreActivity")
            REQUEST_STORE -> TrackingStoryCoverParam("purchase_page", "StoreFragment")
            REQUEST_WEB -> TrackingStoryCoverParam("others", "WebViewActivity")
            REQUEST_COMMENT -> TrackingStoryCoverParam("others", "CommentActivity")
            REQUEST_THUMBNAIL -> TrackingStoryCoverParam("story_details", "ThumbnailListActivity")
            REQUEST_SERIES -> TrackingStoryCoverParam("cover_series", "SeriesActivity")
            REQUEST_IMAGE_BONUS -> TrackingStoryCoverParam("others", "ImageBonusDetailActivity")
            else -> TrackingStoryCoverParam()
        }
        getPresenter().trackScreen(tracking)
    }

    /** Opens a screen for a result (the genre list opens through StoryNavigationAction). */
    fun startForResult(intent: Intent, requestCode: Int?) {
        // With a null code the screen starts without a result, so nothing comes back to
        // onActivityResult.
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    // Tabs, header and catch phrase

    /** Shows tab 0 (the chapters) or tab 1 (the gacha stories). */
    fun selectTab(index: Int) {
        // The pager moves only when the index is below its page count; an index past the last page
        // leaves it where it is. The presenter is told the index either way.
        if (index < (vCoverPager.adapter?.count ?: 0)) {
            vCoverPager.currentItem = index
        }
        getPresenter().selectTab(index)
    }

    /** The header fades in as the cover scrolls away; [offset] is 0 when fully expanded. */
    fun updateHeaderAlpha(offset: Int) {
        val range = vAppBarLayout.totalScrollRange
        // The alpha is |offset| divided by the app bar's total scroll range, capped at 1. A range
        // of 0 gives 0 instead of a division. Example: an offset of -150 with a range of 300 gives
        // 0.5, and an offset of -400 gives 1.
        val alpha = if (range == 0) 0f else min(1f, abs(offset).toFloat() / range)
        vBackgroundHeader.alpha = alpha
        vHeaderStoryName.alpha = alpha
    }

    /** The reader leaves the story screen. */
    fun closeReadingScreen() {
        (activity as? ReadingStoryActivity)?.finishWithResult() ?: activity?.finish()
    }

    /** Shows the animated cover [image] of the story over the whole screen. */
    fun showAnimationCover(image: AnimationCoverImage) {
        // The error overlay is hidden before the full-screen cover dialog opens over it.
        ViewUtils.hide(vAnimationError)
        showCoverArt(getPresenter().story.coverUrl, image)
    }

    /** The catch phrase does not fit in two lines: it shows collapsed with a "read more" toggle. */
    fun bindReadMore(story: Story) {
        collapseDescription(story)
        vBtnReadMore.setOnClickListener(app.banner.BannerClickListener(this, story, 4))
    }

    fun collapseDescription(story: Story) {
        // Both copies get the text, but only vCatchPhase is limited to two lines. The button loses
        // its icons and shows the read-more label.
        vCatchPhase.text = story.catchPhrase
        vCatchPhase.maxLines = 2
        vCatchPhaseInvisible.text = story.catchPhrase
        vBtnReadMore.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        vBtnReadMore.setText(R.string.cover_read_more)
        isExpanded = false
    }

    private fun bindCatchPhrase(story: Story) {
        vCatchPhase.text = story.catchPhrase
        vCatchPhaseInvisible.text = story.catchPhrase
        // isExpanded goes back to null on every bind and stays null until the posted measurement
        // runs.
        isExpanded = null
        // The line count of the hidden full copy is known only after layout.
        vCatchPhaseInvisible.post(b0_2(this, story, 99))
    }

    // Opening screens

    /** Opens the cover of [story] (a premium story of this one, [point]); [nextLoad] asks to read it next. */
    fun openStory(story: Story, point: Story?, nextLoad: Boolean) {
        // The premium story opens in a new ReadingStoryActivity. Its return arrives as
        // REQUEST_STORY, which reloads this story.
        val intent = Intent(activity, ReadingStoryActivity::class.java)
        intent.putExtra("data", story)
        intent.putExtra("tracking_param", TrackingStoryCoverParam("cover_premium", "CoverStoryFragment"))
        intent.putExtra("gacha_story", point)
        intent.putExtra("is_open_main_story", nextLoad)
        startActivityForResult(intent, REQUEST_STORY)
    }

    /** Opens the gacha page [url] of the story. */
    fun openEvreNix(url: String) {
        // The gacha screen gets the page url and the current story. Its result is handled under
        // REQUEST_GACHA whatever the result code.
        val intent = Intent(requireContext(), EvreNixActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("story", getPresenter().story)
        startActivitySlideUp(intent, REQUEST_GACHA)
    }

    /** Switches the story screen to [story] (a branch of this one, loaded from save data). */
    fun startReadingStory(story: Story) {
        // The new story goes to showStoryStats with -1 for both pending chapters and true as the
        // last flag. The fragment then attaches to the presenter again, and the pager refreshes
        // with the new story.
        getPresenter().showStoryStats(story, -1, -1, true)
        getPresenter().attachView(this)
        pagerAdapter?.refreshStory(story)
    }

    private fun openAuthor(story: Story) {
        val intent = Intent(activity, AuthorInfoActivity::class.java)
        intent.putExtra("key_author_id", story.authorId)
        startActivitySlideRight(intent, REQUEST_AUTHOR)
    }

    private fun openChapterList(story: Story) {
        val intent = Intent(activity, vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity::class.java)
        intent.putExtra("story", story)
        // The presenter's chapter list is copied into an ArrayList so it can travel as an intent
        // extra. The marker's chapter id and uuid tell the list which chapter is the reader's
        // current one.
        intent.putExtra("chapter_list", ArrayList((getPresenter() as StoryCoverPresenter).chapterList))
        intent.putExtra("chapter_id", story.marker.chapterId)
        intent.putExtra("chapter_uuid", story.marker.chapterUuid)
        startActivitySlideRight(intent, REQUEST_CHAPTERS)
    }

    private fun openWeb(url: String, title: String?) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        // A null title is sent as an empty string.
        intent.putExtra("title", title ?: "")
        startActivitySlideUp(intent, REQUEST_WEB)
    }

    /** Watching a video ad for the reward; the result comes back on the bus (event 34) under [tag]. */
    private fun openVideoReward(screenCode: Int, tag: Int) {
        // The screen code and tag travel as key_screen_code and key_tag. The screen starts without
        // a request code, so onActivityResult never sees its return.
        val intent = Intent(requireContext(), VideoRewardActivity::class.java)
        intent.putExtra("key_screen_code", screenCode)
        intent.putExtra("key_tag", tag)
        startActivitySlideRight(intent, null)
    }

    // QuestionChapterListener and the image bonus list

    override fun onChapterItemSelected(chapter: ChapterListItem) {
        // A newly selected chapter and a re-read chapter both go through showBadge with false.
        getPresenter().showBadge(chapter.id, chapter.uuid, false)
    }

    /** A chapter read before opens again. */
    override fun onReadChapter(chapter: ChapterListItem) = onChapterItemSelected(chapter)

    override fun onBonusClick(bonus: ImageBonus) {
        // The bonus opens in its own screen. Its return only reports tracking, under
        // REQUEST_IMAGE_BONUS.
        val intent = Intent(context, ImageBonusDetailActivity::class.java)
        intent.putExtra("image_bonus", bonus)
        startActivitySlideUp(intent, REQUEST_IMAGE_BONUS)
    }

    // View2

    override fun showLoading() {
        // Reading an unset lateinit throws, so the check lets the presenter call this before the
        // views are bound.
        if (::vLoading.isInitialized) ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        if (::vLoading.isInitialized) ViewUtils.hide(vLoading)
    }

    /** Shows the network error; true when it could be shown. */
    override fun isReady(): Boolean {
        // Without a context this returns false and shows nothing. Otherwise the connection error
        // replaces any alert held in messageDialog.
        val context = context ?: return false
        messageDialog?.dismiss()
        messageDialog = AppUtils.showConnectionErrorDialog(context, null)
        return true
    }

    override fun showMessage(message: String) {
        // An empty message shows no toast.
        if (message.isNotEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun showEmptyState() {
        hideLoading()
    }

    // The story

    override fun showStoryRating(story: Story?) {
        story ?: return
        // Every section of the page is filled from the one story; the expiry view and the read
        // button are set after them.
        showStoryInfo(story)
        showStorySummary(story)
        showStoryTags(story)
        showStoryAuthor(story)
        showStoryCover(story)
        showStoryPrice(story)
        vStoryExpires.setData(story.expiryState())
        // The read button stays for a story that is still counting down to its expiry.
        if (story.expiryState() is StoryExpiryState.Expired) {
            ViewUtils.hide(vButtonRead)
        } else {
            ViewUtils.show(vButtonRead)
        }
    }

    override fun showStoryInfo(story: Story) {
        vStoryName.text = story.title
        vHeaderStoryName.text = story.title
        vPeriod.text = story.nextUpdateSchedule
        vCategory.applyCategoryImage(story.categoryName)
        // Tabs, badges, notices and bonuses are each rebuilt from scratch, so calling this again
        // does not duplicate items.
        bindTabs(story)
        bindBadges(story)
        bindNotifications(story)
        bindImageBonuses(story)
    }

    override fun showStorySummary(story: Story?) {
        story ?: return
        bindCatchPhrase(story)
    }

    override fun showStoryTags(story: Story?) {
        story ?: return
        // The old genre chips are removed first, so each genre appears once per call.
        vGenres.removeAllViews()
        story.genreTags.forEach { genre ->
            val tag = addFlowItem(vGenres, genre.title, R.color.gray_0, R.drawable.bg_btn_green_badge)
            tag.setOnClickListener { StoryNavigationAction(this, story, genre, 4).invoke(it) }
        }
    }

    override fun showStoryAuthor(story: Story?) {
        story ?: return
        vAuthor.text = story.authorName
        // An empty author name hides the whole author row, and with it the tap that opens the
        // author page.
        if (story.authorName.isEmpty()) ViewUtils.hide(vLayoutAuthor) else ViewUtils.show(vLayoutAuthor)
    }

    override fun showStoryCover(story: Story?) {
        story ?: return
        // The animated cover is taken on every call, even when the URL check below skips reloading
        // the images.
        animationCoverImage = story.coverImage
        // The images are loaded again only when the cover changed.
        if (coverUrl != story.coverUrl) {
            coverUrl = story.coverUrl
            // The cover and the background image load the same URL.
            vImageCover.loadWithCacheStrategy(story.coverUrl)
            vBackgroundCover.loadWithCacheStrategy(story.coverUrl)
        }
    }

    /** The my-list (favorite) button follows whether the story is in the reader's list. */
    override fun showStoryPrice(story: Story?) {
        story ?: return
        setLiked(story.isInMyList)
    }

    override fun showStoryOwned(story: Story?) {
        story ?: return
        showStoryPrice(story)
        vRead.setText(R.string.continue_reading)
    }

    override fun showStory(story: Story) {
        // showStory repaints the page and then refreshes the pager. showChapters and
        // showPriceUpdateInfo only refresh the pager.
        showStoryRating(story)
        pagerAdapter?.refreshStory(story)
    }

    override fun updateStory(story: Story) {
        showStoryPrice(story)
        (activity as? ReadingStoryActivity)?.updateStory(story)
    }

    override fun showChapters(story: Story) {
        pagerAdapter?.refreshStory(story)
    }

    override fun showMarker(story: Story, chapterId: Int, position: Int) {
        // The uuid comes from the story's marker and is paired with the chapterId given by the
        // caller.
        pagerAdapter?.updateChapters(story, chapterId, story.marker.chapterUuid)
    }

    override fun showContent() {
        hideLoading()
        // The page itself becomes visible only here, after the loader is hidden.
        ViewUtils.show(vCoverPage)
    }

    override fun showPriceUpdateInfo() {
        pagerAdapter?.refreshStory(getPresenter().story)
    }

    private fun bindTabs(story: Story) {
        // The tabs show only when the story has a gacha; the gacha tab counts the reader's tickets.
        if (story.gachaInfo.isEnabled) {
            ViewUtils.show(vTabLayout)
            ViewUtils.show(vGachaStoryBox)
            // The main tab is labelled with the story title when the story has chapters, and with
            // title_main_story_gacha when it has none.
            vTextTabMainStory.text = if (story.chapterList.isNotEmpty()) story.title else getString(R.string.title_main_story_gacha)
            // A ticket count of 0 hides the number; any other count, such as 3, is shown as "3".
            if (story.gachaInfo.ticketCount == 0) {
                ViewUtils.hide(vNumberGachaTicket)
            } else {
                vNumberGachaTicket.text = story.gachaInfo.ticketCount.toString()
                ViewUtils.show(vNumberGachaTicket)
            }
        } else {
            ViewUtils.hide(vTabLayout)
            ViewUtils.hide(vGachaStoryBox)
        }
    }

    private fun bindBadges(story: Story) {
        // The badges are rebuilt each time, in the order free, campaign, choice, sound, video.
        vBadges.removeAllViews()
        // The free badge is the count followed by num_for_free, so 5 gives "5" plus that string. A
        // count of 0 or less adds no badge.
        val free = story.freeChapters.count
        if (free > 0) {
            addFlowItem(vBadges, "$free" + getString(R.string.num_for_free), R.color.gray_0, R.drawable.bg_btn_green_badge)
        }
        val badge = story.badge
        // Each type is checked on its own, so a badge with several types adds several chips, in
        // the order written here.
        if (badge.hasType("campaign")) addFlowItem(vBadges, badge.campaign.text, R.color.gray_0, R.drawable.bg_btn_red_badge)
        if (badge.hasType("choice")) addFlowItem(vBadges, badge.choice.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
        if (badge.hasType("sound")) addFlowItem(vBadges, badge.sound.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
        if (badge.hasType("video")) addFlowItem(vBadges, badge.video.text, R.color.color_badge_yellow, R.drawable.bg_btn_yellow_badge)
    }

    private fun addFlowItem(flow: FlowLayout, content: String, color: Int, background: Int): View {
        // The chip is inflated against the FlowLayout with attachToRoot false, so it gets the
        // layout's params. It is added by hand and returned so a caller can attach a listener.
        val item = layoutInflater.inflate(R.layout.item_badge_detail, flow, false)
        val text = item.findViewById<TextView>(R.id.tv_detail)
        text.setTextColor(ContextCompat.getColor(requireContext(), color))
        // The text size is fixed at 10sp, whatever the layout declares.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        text.background = ContextCompat.getDrawable(requireContext(), background)
        text.text = content
        flow.addView(item)
        return item
    }

    private fun bindNotifications(story: Story) {
        vNotification.removeAllViews()
        val notices = story.notifications.pickup
        // Without pickup notices the block is hidden after being cleared, so notices from an
        // earlier story never show.
        if (notices.isEmpty()) {
            ViewUtils.hide(vLayoutNotification)
            return
        }
        notices.forEach { notice ->
            val line = TextView(requireContext())
            line.text = notice.title
            // setPadding takes pixels, so each line has 8 px, not 8 dp, above and below.
            line.setPadding(0, 8, 0, 8)
            vNotification.addView(line)
        }
        ViewUtils.show(vLayoutNotification)
    }

    private fun bindImageBonuses(story: Story) {
        // With no adapter, before initViews or after onDestroyView, the bonuses are skipped.
        val adapter = imageBonusAdapter ?: return
        adapter.bonuses.clear()
        adapter.bonuses.addAll(story.imageBonuses)
        adapter.notifyDataSetChanged()
        if (story.imageBonuses.isEmpty()) ViewUtils.hide(vLayoutImageBonus) else ViewUtils.show(vLayoutImageBonus)
    }

    // Buttons

    override fun setLiked(userLikedThisStory: Boolean) {
        // The platform's big star drawables are used: filled when the story is in the list, empty
        // otherwise.
        vButtonFavorite.setImageResource(
            if (userLikedThisStory) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    /** The wait-free reminder of the story is on or off (the bell). */
    override fun setPurchased(userLikedThisStory: Boolean) {
        setSubscribed(userLikedThisStory)
    }

    override fun setSubscribed(value: Boolean) {
        // An unsubscribed bell is dimmed to 40% opacity rather than hidden.
        vButtonPush.alpha = if (value) 1f else 0.4f
    }

    override fun setMuted(autoUnlock: Boolean) {
        // soundEnabled must follow the icon, because the sound button's click reads it to choose
        // between its two actions.
        soundEnabled = autoUnlock
        vButtonSound.setImageResource(
            if (autoUnlock) android.R.drawable.ic_lock_silent_mode_off else android.R.drawable.ic_lock_silent_mode
        )
    }

    /** An adult story under the download-only setting cannot be read from the cover. */
    override fun setBusy(value: Boolean) {
        // A busy read button is both disabled and drawn at half opacity.
        vButtonRead.isEnabled = !value
        vButtonRead.alpha = if (value) 0.5f else 1f
    }

    /** The sound button shows only for a story with sound; the reader's age unlocks adult stories. */
    override fun updateButtons(enableButtons: Boolean, showAutoUnlock: Boolean) {
        val story = getPresenter().story
        if (story.hasAudio) ViewUtils.show(vButtonSound) else ViewUtils.hide(vButtonSound)
        // The read button is busy only for enableButtons true with showAutoUnlock false. (true,
        // true) and (false, anything) leave it enabled.
        setBusy(enableButtons && !showAutoUnlock)
    }

    override fun setReadButton(labelRes: Int, isStart: Boolean) {
        vRead.setText(labelRes)
        // The trial mark shows only with the start label on a story whose free chapter count is
        // above 0.
        if (isStart && getPresenter().story.freeChapters.count > 0) ViewUtils.show(vTrial) else ViewUtils.hide(vTrial)
    }

    override fun setAutoUnlock(enabled: Boolean) {
        // An unlimited reader needs no tickets: the ticket and wait-free rows go away.
        if (enabled) {
            ViewUtils.hide(vLayoutGiftTicket)
            ViewUtils.hide(vLayoutInfoRestore)
        }
    }

    override fun setLoadingCoins(show: Boolean) {
        // Showing the coin loader hides the gift ticket row; a false argument leaves the row as it
        // is.
        if (show) ViewUtils.hide(vLayoutGiftTicket)
    }

    override fun setFreeTabSelected(selected: Boolean) {
        // The two tab indicators are always opposite. The sort button shows only while the main
        // story tab is selected.
        vIndicatorTabMainStory.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        vIndicatorTabPremiumStory.visibility = if (selected) View.INVISIBLE else View.VISIBLE
        if (selected) ViewUtils.show(vLayoutSort) else ViewUtils.hide(vLayoutSort)
    }

    override fun setBulkBannerVisible(visible: Boolean) {
        if (visible) ViewUtils.show(vStroke) else ViewUtils.hide(vStroke)
    }

    override fun showTabBadge(tabIndex: Int, s: Boolean) {
        // Only tab 1's badge, the gacha ticket count, is handled; any other index changes nothing.
        if (tabIndex == 1) {
            if (s) ViewUtils.show(vNumberGachaTicket) else ViewUtils.hide(vNumberGachaTicket)
        }
    }

    // Chapters

    override fun showMessage2(message: String) {
        vChapterName.text = message
        // An empty message hides the chapter name line.
        if (message.isEmpty()) ViewUtils.hide(vChapterName) else ViewUtils.show(vChapterName)
    }

    override fun showChapterPreview(story: Story?, defaultChapter: DetailedChapter?) {
        // With no default chapter the name becomes empty text, but the line keeps its visibility.
        vChapterName.text = defaultChapter?.title ?: ""
    }

    override fun showSelectedChapter(chapter: DetailedChapter) {
        pagerAdapter?.updateChapters(getPresenter().story, chapter.id, chapter.uuid)
    }

    override fun onChapterSelected(story: Story, chapter: DetailedChapter) {
        // The chapter is highlighted in the pager, and the story is passed up only when the host
        // is a ReadingStoryActivity.
        showSelectedChapter(chapter)
        (activity as? ReadingStoryActivity)?.updateStory(story)
    }

    override fun showStoryNote(story: Story, chapterId: Int, chapterUuid: String) {
        pagerAdapter?.updateChapters(story, chapterId, chapterUuid)
    }

    override fun showChapterInfo(chapter: DetailedChapter?) {
        chapter ?: return
        // A null chapter is ignored; any other chapter goes to the presenter's onChapterClick.
        getPresenter().onChapterClick(chapter)
    }

    /** A paid read method of [chapter] was picked: the store opens for it; [title] is the location, [message] the kind. */
    override fun showChapterError(chapter: DetailedChapter, title: String, message: String) {
        // The loader and any purchase dialogs close before the store opens. The store's return is
        // tracked as purchase_page.
        hideLoading()
        dismissPurchase()
        val intent = Intent(requireContext(), StoreActivity::class.java)
        intent.putExtra("chapter_id_store", chapter.id)
        intent.putExtra("chapter_uuid_store", chapter.uuid)
        intent.putExtra("location_store", title)
        intent.putExtra("option", message)
        startActivitySlideUp(intent, REQUEST_STORE)
    }

    override fun openReader(chapter: DetailedChapter, story: Story) {
        // Outside a ReadingStoryActivity, nothing opens.
        val host = activity as? ReadingStoryActivity ?: return
        host.updateStory(story)
        // The host gets the story first, then switches to its reading page and opens the chapter.
        host.showReadingPage()
        host.openChapter(chapter, null)
    }

    override fun showNovelChapter(story: Story, detailedChapter: DetailedChapter, novelChapter: NovelChapter?) {
        val host = activity as? ReadingStoryActivity ?: return
        hideLoading()
        host.updateStory(story)
        host.showReadingPage()
        // When novel text is given, the novel reader opens with it; otherwise the chapter opens
        // the same way as in openReader.
        if (novelChapter != null) {
            host.openNovelChapter(detailedChapter, novelChapter, "")
        } else {
            host.openChapter(detailedChapter, null)
        }
    }

    override fun clearSelection() {
        hideLoading()
        dismissPurchase()
    }

    // Purchase

    /** The reader is short of stars for [detailedChapter]: the coins-out store ([chapterName] is the location, [syntheticMessageForUI] the shortage). */
    override fun showCheckout(story: Story, detailedChapter: DetailedChapter, chapterName: String, price: Int?, syntheticMessageForUI: String) {
        // A null price falls back to the chapter's own star price.
        showNotEnoughStars(story, detailedChapter, chapterName, price ?: detailedChapter.starPrice, syntheticMessageForUI)
    }

    override fun hideCheckout() {
        checkoutDialog?.dismiss()
        checkoutDialog = null
    }

    override fun showChapterPurchase(selectedChapter: DetailedChapter?, story: Story?) {
        selectedChapter ?: return
        hideLoading()
        // Any earlier checkout alert is dismissed so that only the newest one is held. Its
        // purchase button calls showChapterDetail, the same call as onUnlockByCoin in the
        // read-method dialog.
        checkoutDialog?.dismiss()
        checkoutDialog = AppUtils.showAlertDialog(
            requireContext(),
            title = selectedChapter.title,
            positiveText = R.string.purchase,
            negativeText = R.string.cancel,
            onPositiveClick = { getPresenter().showChapterDetail(selectedChapter) }
        )
    }

    /** The read-method dialog of a locked chapter. */
    override fun showFullPurchase(
        story: Story,
        detailedChapter: DetailedChapter,
        isFree: Boolean,
        chapterItem: ChapterItem?,
        videoAdCount: VideoAdCount,
        cM0YenStatus: CM0YenStatus,
        novelChapter: ChapterAccess?
    ) {
        hideLoading()
        // A request made while the dialog is showing is dropped, so the first dialog keeps its
        // chapter and listener.
        if (buyDialog?.isShowing == true) return
        val dialog = BuyChapterDialog(requireContext(), R.style.DialogFullScreen, story, detailedChapter, chapterItem, videoAdCount, cM0YenStatus, novelChapter)
        buyDialog = dialog
        dialog.listener = object : DialogCloseListenerHolder.VideoAdDialogListener {
            override fun onClose() {}

            // Wait-free reading and rental tickets open the chapter here; other methods go to the store.
            override fun onReadMethodSelected(readMethod: ReadMethod) {
                when (readMethod.type) {
                    "wait_free" -> getPresenter().readChapter(detailedChapter)
                    "rental_ticket" -> getPresenter().updateChapter(detailedChapter, false)
                    else -> getPresenter().openChapter(detailedChapter, readMethod, isFree)
                }
            }

            override fun onShowDownloadDialog() {
                // Each download prompt replaces the one held in rewardDialog.
                rewardDialog?.dismiss()
                rewardDialog = DownloadDialog(requireContext(), R.style.DialogFullScreen)
                rewardDialog?.show()
            }

            override fun onOpenOfferwall() {
                // The offerwall and both video choices all call the presenter's showLoadMore.
                getPresenter().showLoadMore()
            }

            override fun onGiftTicketClicked() {
                // A gift ticket calls updateChapter with true; the rental ticket choice above
                // calls it with false.
                getPresenter().updateChapter(detailedChapter, true)
            }

            override fun onUnlockByCoin() {
                getPresenter().showChapterDetail(detailedChapter)
            }

            override fun onOpenSubscriptionStore() {
                // The subscription store opens through openPurchaseFlow with no price, so its
                // coins_to_finish is -1.
                openPurchaseFlow(story, null)
            }

            // A rental by video: the video screen answers on the bus (event 34), then unlockSelectedChapter.
            override fun onWatchVideoAd() {
                getPresenter().showLoadMore()
            }

            override fun onWatchFreeVideoAd() {
                getPresenter().showLoadMore()
            }
        }
        dialog.show()
    }

    override fun showPaymentMethod(storyChapterAccess: ChapterAccess?) {
        // Only an open read-method dialog receives the new access; with none, nothing happens.
        buyDialog?.updateChapterAccess(storyChapterAccess)
    }

    override fun showYenStatus(videoAdCount: VideoAdCount?, cM0YenStatus: CM0YenStatus) {
        if (videoAdCount != null) {
            // The dialog is updated only when a video count comes with the status.
            buyDialog?.updateVideoAdCount(videoAdCount, cM0YenStatus)
        }
        val daily = cM0YenStatus.remainingCount
        // The daily line fills cover_number_chapter_daily_0_yen with remainingCount, so 2 shows as
        // "2". A disabled status hides the line.
        if (cM0YenStatus.enable) {
            vNumberChapterDaily.text = getString(R.string.cover_number_chapter_daily_0_yen, daily.toString())
            ViewUtils.show(vNumberChapterDaily)
        } else {
            ViewUtils.hide(vNumberChapterDaily)
        }
    }

    override fun dismissPurchase() {
        // Both the read-method dialog and the checkout alert close here. hidePurchaseDialog,
        // clearSelection, showChapterError and finishPurchase all go through this method.
        buyDialog?.dismiss()
        buyDialog = null
        hideCheckout()
    }

    override fun hidePurchaseDialog() {
        dismissPurchase()
    }

    override fun finishPurchase() {
        dismissPurchase()
        // The presenter reloads the page only after the dialogs have closed.
        getPresenter().reloadPage()
    }

    /** The ticket alert: the reader holds gift tickets for this story; the server records it was shown. */
    override fun showPurchaseSuccess() {
        // The alert fills cover_ticket_alert with the story's gift ticket count, then the
        // presenter's clearList runs.
        showDialog(getString(R.string.cover_ticket_alert_title), getString(R.string.cover_ticket_alert, getPresenter().story.giftTicketCount))
        getPresenter().clearList()
    }

    /** The store, with the price of the chapter the reader wanted as the amount to reach. */
    override fun openPurchaseFlow(
        story: Story,
        selectedDefaultChapterPrice: Int?,
        trackingStoryCoverParam: TrackingStoryCoverParam?,
        relatedStory: Story?,
        previousSceen: Boolean
    ) {
        val intent = Intent(requireContext(), StoreActivity::class.java)
        // The store gets a fixed location label and the price as coins_to_finish, or -1 when there
        // is no price.
        intent.putExtra("location_store", "表紙")
        intent.putExtra("coins_to_finish", selectedDefaultChapterPrice ?: -1)
        startActivitySlideUp(intent, REQUEST_STORE)
    }

    override fun showNotEnoughStars(story: Story, chapter: DetailedChapter, location: String, requiredStars: Int, reason: String) {
        hideLoading()
        // The store answers on the bus (event 47) with the code of this request.
        val tag = (1..10000).random()
        getPresenter().showPrice(tag)
        val intent = Intent(requireContext(), CoinsOutActivity::class.java)
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapter.id)
        intent.putExtra("chapter_uuid_store", chapter.uuid)
        intent.putExtra("coins_to_finish", requiredStars)
        intent.putExtra("location_store", location)
        intent.putExtra("option", reason)
        intent.putExtra("key_screen_code", 5)
        intent.putExtra("key_tag", tag)
        startActivitySlideUp(intent, REQUEST_STORE)
    }

    override fun showNoCoins() {
        openPurchaseFlow(getPresenter().story, null)
    }

    override fun refreshCoins() {
        getPresenter().reloadPage()
    }

    override fun showCoinBalance(coins: Int) {
        // The coin count goes to the video screen as its tag with screen code 8; showRetryCount
        // does the same with screen code 5.
        openVideoReward(8, coins)
    }

    override fun hideCoinBalance() {
        ViewUtils.hide(vLayoutGiftTicket)
    }

    override fun showBulkPurchase(story: Story) {
        // The return of the bulk purchase screen reloads the story or closes the cover, as handled
        // in onActivityResult.
        val intent = Intent(requireContext(), BulkPurchaseActivity::class.java)
        intent.putExtra("story_id", story.id)
        intent.putExtra("story_uuid", story.uuid)
        startActivitySlideUp(intent, REQUEST_BULK_PURCHASE)
    }

    override fun showRetryCount(retryCount: Int) {
        openVideoReward(5, retryCount)
    }

    override fun showUnlockPrompt() {
        getPresenter().showPurchaseDialog()
    }

    // Tickets and wait-free reading

    /** The reader's tickets: [expiryDuration] in all, [renewTab] left, the next one at [expiryDate]. */
    override fun showExpiry(expiryDuration: Int, expiryDate: Date, renewTab: Int) {
        // The wait-free row always shows here. The gift row follows the story's giftTicketCount: 0
        // or less hides it, and a count of 2 fills cover_number_gift_ticket with "2".
        vProgressRestore.setProgress(expiryDate, renewTab)
        ViewUtils.show(vLayoutInfoRestore)
        val gift = getPresenter().story.giftTicketCount
        if (gift > 0) {
            vNumberGiftTicket.text = getString(R.string.cover_number_gift_ticket, gift.toString())
            ViewUtils.show(vLayoutGiftTicket)
        } else {
            ViewUtils.hide(vLayoutGiftTicket)
        }
    }

    override fun showAlert(newh: Boolean, it: String?, AUTO_LOADING_TIME: Int) {
        // A null message shows nothing; newh is passed on to the crouton with the message.
        val message = it ?: return
        ViewUtils.show(vLayoutPushRestoreMessage)
        vLayoutPushRestoreMessage.showMessage(message, newh)
    }

    override fun showMessageToAutoUnlockUserInterested() {
        ViewUtils.show(vLayoutPushRestoreMessage)
        vLayoutPushRestoreMessage.showMessage(getString(R.string.cover_push_restore_on), false)
    }

    /** The wait-free explanation. */
    override fun showAutoUnlockPopular() {
        // This runs the same action as a tap on the about icon, with vAbout as the view.
        CoverStoryFragmentAction(this, 1).invoke(vAbout)
    }

    // Cover image

    override fun showCoverArt(url: String, animationCoverImage: AnimationCoverImage) {
        // Only one cover dialog is kept; a new one dismisses the old one.
        coverDialog?.dismiss()
        val dialog = CloseButtonHolder(requireContext(), url, animationCoverImage, R.style.DialogFullScreen)
        coverDialog = dialog
        dialog.show()
    }

    override fun showEmptyCover() {
        // When no animated cover has been stored yet, the story's coverImage is used.
        showCoverArt(getPresenter().story.coverUrl, animationCoverImage ?: getPresenter().story.coverImage)
    }

    override fun showErrorState() {
        ViewUtils.show(vAnimationError)
    }

    override fun showErrorBanner() {
        // showErrorBanner and showCoverWarning both show the same animation error overlay.
        showErrorState()
    }

    override fun showCoverWarning() {
        showErrorState()
    }

    // Loading

    override fun showLoader() {
        // Every loader variant maps to the one vLoading overlay, so any hide call clears what any
        // show call showed.
        showLoading()
    }

    override fun hideLoader() {
        hideLoading()
    }

    override fun showCoverLoader() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun dismissProgress() {
        hideLoading()
    }

    // Dialogs and notices

    override fun showDialog(title: String, message: String) {
        // Without a context nothing is shown; otherwise the new alert replaces the one held in
        // messageDialog.
        val context = context ?: return
        messageDialog?.dismiss()
        messageDialog = AppUtils.showAlertDialog(context, title = title, message = message, positiveText = R.string.close)
    }

    /** The story is in the reader's list already: it can be taken out of it, or hidden. */
    override fun showAlreadyInMyList() {
        messageDialog?.dismiss()
        // The positive button calls removeFromMyList with false and the negative button calls it
        // with true.
        messageDialog = AppUtils.showAlertDialog(
            requireContext(),
            title = R.string.cover_in_my_list,
            positiveText = R.string.cover_remove_from_my_list,
            negativeText = R.string.cover_hide_story,
            onPositiveClick = { (getPresenter() as StoryCoverPresenter).removeFromMyList(false) },
            onNegative = { (getPresenter() as StoryCoverPresenter).removeFromMyList(true) }
        )
    }

    override fun showBonusReward(title: String, message: String) {
        showDialog(title, message)
    }

    override fun showCoverNotification(story: Story) {
        // Only the first pickup notice is used, and only when it has a link.
        val notice = story.notifications.pickup.firstOrNull() ?: return
        if (notice.linkUrl.isNotEmpty()) {
            openWeb(notice.linkUrl, notice.title)
        }
    }

    override fun showInviteCode(inviteCode: String) {
        val story = getPresenter().story
        // The share text joins the title, the share URL and the invite code with newlines,
        // skipping empty ones. With an empty invite code, for example, it is two lines.
        val text = listOf(story.title, story.shareUrl, inviteCode).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser's return, under REQUEST_SHARE, claims the share reward whatever the result
        // code.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.cover_share)), REQUEST_SHARE)
    }

    override fun openStoryDetail(isPremium: Boolean, storyUuid: String, storyId: Int) {
        // The thumbnail list's return can hide the progress or close the cover, as handled under
        // REQUEST_THUMBNAIL.
        val intent = Intent(activity, ThumbnailListActivity::class.java)
        intent.putExtra("story_uuid", storyUuid)
        intent.putExtra("story_id", storyId)
        startActivitySlideUp(intent, REQUEST_THUMBNAIL)
    }

    override fun openBanner(banner: BannerStory) {
        if (banner.url.isNotEmpty()) {
            // A banner without a URL opens nothing.
            openWeb(banner.url, getString(R.string.title_banner_custom_web_view))
        }
    }

    override fun openBannerCci(banner: BannerStory, story: Story) {
        // The URL opens through AppUtils with the same fixed location label as the store.
        AppUtils.openUrl(requireContext(), banner.url, "表紙")
    }

    override fun showBanner(bannerStory: BannerStory) {
        openBanner(bannerStory)
    }

    override fun showBannerStory(bannerStory: BannerStory, story: Story?) {
        // With a story, the banner opens through openBannerCci; without one, as a web page.
        if (story != null) openBannerCci(bannerStory, story) else openBanner(bannerStory)
    }

    override fun hideBanner() {
    }

    override fun refreshUnlimited() {
        // The pager refreshes first, then the ticket rows hide as they do for an unlimited reader.
        pagerAdapter?.refreshStory(getPresenter().story)
        setAutoUnlock(true)
    }

    override fun showNovelBanner(story: Story, reviewCount: Int, reviewAverageRank: String) {
        // The rank and count are shown together; a rank of "4.5" with 12 reviews shows "4.5 (12)".
        vReview.text = "$reviewAverageRank ($reviewCount)"
        ViewUtils.show(vReview)
    }

    override fun hideNovelBanner() {
        ViewUtils.hide(vReview)
    }

    // Review

    override fun showReviewRequest() {
        val context = context ?: return
        messageDialog?.dismiss()
        // Right after the alert is shown, an in-app review is requested, but only when the
        // presenter is a ReviewPresenter.
        messageDialog = AppUtils.showAlertDialog(
            context,
            message = getString(R.string.cover_review_request),
            positiveText = R.string.cover_review_write,
            negativeText = R.string.cover_review_cheer,
            onPositiveClick = { getPresenter().showReviewFlow() },
            onNegative = { getPresenter().onReviewCheerTapped() }
        )
        (getPresenter() as? ReviewPresenter)?.requestReview()
    }

    override fun showReviewCheer() {
        // Without a review URL no page opens, but the review is still marked completed.
        val url = getPresenter().story.reviewUrl
        if (url.isNotEmpty()) {
            openWeb(url, getPresenter().story.title)
        }
        getPresenter().setReviewCompleted()
    }

    // Video rewards (event 34)

    override fun onVideoPrepare() {
        // Most video callbacks only toggle the loader; only watched, timeout and error do more.
        showLoading()
    }

    override fun onVideoPlay() {
        hideLoading()
    }

    override fun onVideoClose() {
        hideLoading()
    }

    /** The chapter's video was watched: the chapter opens. */
    override fun onVideoWatched() {
        hideLoading()
        getPresenter().unlockSelectedChapter()
    }

    override fun onVideoTimeout() {
        hideLoading()
        // A timeout and any other error show different toasts, and nothing is unlocked.
        showMessage(getString(R.string.download_error_network_message))
    }

    override fun onVideoError() {
        hideLoading()
        showMessage(getString(R.string.msg_unknown_error_please_try_again_later))
    }

    override fun onBonusVideoPrepare() {
        showLoading()
    }

    override fun onBonusVideoPlay() {
        hideLoading()
    }

    override fun onBonusVideoClose() {
        hideLoading()
    }

    override fun onBonusVideoWatched() {
        hideLoading()
        // A watched bonus video asks the presenter for the reward instead of unlocking a chapter.
        getPresenter().receiveReward()
    }

    override fun onBonusVideoTimeout() {
        hideLoading()
        showMessage(getString(R.string.download_error_network_message))
    }

    override fun onBonusVideoError() {
        hideLoading()
        showMessage(getString(R.string.msg_unknown_error_please_try_again_later))
    }

    companion object {
        const val PLACEHOLDER = 0
        const val placeholder = 0
        const val INIT_MARKER = 0
        const val DEFAULT_VALUE = 0

        /**
         * onActivityResult tells returns apart by request code alone, so every code here must
         * differ. REQUEST_CHAPTERS is 1, outside the 1003 to 1017 range of the others.
         */
        private const val REQUEST_AUTHOR = 1003
        private const val REQUEST_GENRE = 1004
        private const val REQUEST_STORE = 1006
        private const val REQUEST_WEB = 1007
        private const val REQUEST_COMMENT = 1008
        private const val REQUEST_THUMBNAIL = 1009
        private const val REQUEST_SERIES = 1011
        private const val REQUEST_GACHA = 1012
        private const val REQUEST_IMAGE_BONUS = 1014
        private const val REQUEST_BULK_PURCHASE = 1015
        private const val REQUEST_STORY = 1016
        private const val REQUEST_CHAPTERS = 1
        private const val REQUEST_SHARE = 1017
    }

    /**
     * Unlike openStory(story, point, nextLoad), this overload hands the story to the host
     * MvpActivity's openStoryCover, and no result comes back to this fragment.
     */
    override fun openStory(story: Story, trackingParam: TrackingStoryCoverParam) {
        (activity as? MvpActivity<*>)?.openStoryCover(story, null, trackingParam)
    }
}
