/*
 * Shows a story's cover screen and acts as the view its presenter drives. injectComponent creates
 * a StoryCoverPresenter and gives it the story and tracking data from the arguments. initViews
 * then builds the blur, the horizontal bonus list and the chapter pager, and setupListeners wires
 * each control either straight to the presenter or to a handler object built from this fragment
 * and a case number. The presenter answers through the overridden view methods, which fill views,
 * open dialogs or start other activities. The fragment holds two adapters and three dialogs, each
 * new dialog replacing the previous reference, and drops all of them in onDestroyView.
 */
package vn.braronex.app.peep.screen.story.base.cover

import app.util.AppUtils.showAlertDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.choice.view.AppDialog
import app.choice.view.BuyChapterDialog
import app.choice.view.CloseButtonHolder
import app.choice.view.DialogCloseListenerHolder
import app.imageload.ViewUtils
import app.imageload.applyCategoryImage
import app.imageload.loadWithCacheStrategy
import app.model.ChapterAccess
import app.model.ChapterItem
import app.model.ReadMethod
import app.model.VideoAdCount
import app.mvp.BaseFragment
import app.story.cover.CoverImageHandler
import app.story.cover.CoverPagerHandler
import app.story.cover.CoverStoryActionHandler
import app.story.cover.CoverStoryNavHandler
import app.story.cover.CoverTabHandler
import app.story.cover.CoverViewClickHandler
import app.story.cover.StoryCoverPagerAdapter
import app.story.cover.StoryCoverView
import app.story.cover.CoverScreenView
import app.util.AppUtils
import butterknife.BindView
import com.google.android.material.appbar.AppBarLayout
import com.nex3z.flowlayout.FlowLayout
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Date
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.CM0YenStatus
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.ImageBonus
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.imagedetail.ImageBonusDetailActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.view.CroutonView
import vn.braronex.app.peep.view.ProgressRestore

/**
 * A story cover driven by the cover contract of this package ([StoryCoverContract], implemented
 * by this package's StoryCoverPresenter): cover image, title, summary, genres, the story's quest,
 * the read button and the chapter and gacha tabs (StoryCoverPagerAdapter). Taps go through the
 * handlers of app.story.cover to the presenter, which answers through StoryCoverView.
 */
open class BaseCoverStoryFragment : BaseFragment<StoryCoverContract>(), CoverScreenView,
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

    @BindView(R.id.ll_story_description)
    lateinit var vLayoutDescription: View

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

    /**
     * Set up in initViews, and blurs only while the fragment is resumed: onResume enables it and
     * onPause disables it.
     */
    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.tv_catch_phase)
    lateinit var vCatchPhase: TextView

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

    @BindView(R.id.iv_banner)
    lateinit var vButtonBanner: ImageView

    /**
     * Gets its adapter in initViews only when the presenter already has a story; until then
     * selectTab finds an adapter count of 0.
     */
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

    /**
     * Filled by showDeadline from a deadline and a time stamp; its layout is shown at the same
     * time.
     */
    @BindView(R.id.progress_restore)
    lateinit var vProgressRestore: ProgressRestore

    @BindView(R.id.tv_number_chapter_daily)
    lateinit var vNumberChapterDaily: TextView

    @BindView(R.id.layout_gift_ticket)
    lateinit var vLayoutGiftTicket: View

    @BindView(R.id.tv_number_gift_ticket)
    lateinit var vNumberGiftTicket: TextView

    @BindView(R.id.layout_info_restore)
    lateinit var vLayoutInfoRestore: View

    @BindView(R.id.app_bar_layout)
    lateinit var vAppBarLayout: AppBarLayout

    @BindView(R.id.layout_quest)
    lateinit var vLayoutQuest: View

    @BindView(R.id.tv_quest_message)
    lateinit var vQuestMessage: TextView

    @BindView(R.id.tv_quest_target_story)
    lateinit var vQuestTarget: TextView

    @BindView(R.id.tv_quest_days_left)
    lateinit var vQuestDaysLeft: TextView

    @BindView(R.id.iv_coins_quest)
    lateinit var vImageCoinQuest: ImageView

    @BindView(R.id.tv_coins_quest)
    lateinit var vValueCoinQuest: TextView

    @BindView(R.id.progress_bar_quest)
    lateinit var vProgressBarQuest: ProgressBar

    @BindView(R.id.iv_get_coins_reward)
    lateinit var vGetCoinReward: View

    @BindView(R.id.layout_push_restore_message)
    lateinit var vLayoutPushRestoreMessage: CroutonView

    @BindView(R.id.layout_cover_page)
    lateinit var vCoverPage: CoordinatorLayout

    /**
     * The error overlay of the animated cover: the show-error methods reveal it, and
     * hideErrorDialog and showAnimationCover hide it.
     */
    @BindView(R.id.layout_animation_error)
    lateinit var vAnimationError: View

    @BindView(R.id.layout_animation_reload)
    lateinit var vAnimationReload: View

    @BindView(R.id.iv_close_animation_error)
    lateinit var vCloseAnimationError: View

    @BindView(R.id.iv_gacha_story)
    lateinit var vGachaStoryBox: ImageView

    @BindView(R.id.card_view_cover)
    lateinit var vCardViewCover: CardView

    @BindView(R.id.layout_main)
    lateinit var vLayout: View

    @BindView(R.id.layout_image_bonus)
    lateinit var vLayoutImageBonus: View

    /**
     * Laid out horizontally in initViews; its adapter's list is replaced on each showStoryInfo.
     */
    @BindView(R.id.rv_image_bonus)
    lateinit var vListImageBonus: RecyclerView

    /** The animated cover of the story. */
    @JvmField
    var animationCoverImage: AnimationCoverImage? = null

    val animationErrorView: View
        get() = vAnimationError

    val coverPager: ViewPager
        get() = vCoverPager

    /**
     * Null until initViews has a story, and again after onDestroyView; every use goes through ?.,
     * so calls outside that window do nothing.
     */
    private var pagerAdapter: StoryCoverPagerAdapter? = null
    private var imageBonusAdapter: ImageBonusAdapter? = null
    /**
     * The open chapter-purchase dialog; showPriceStatus and showAccessState update only this one,
     * and do nothing when it is null.
     */
    private var buyDialog: DialogCloseListenerHolder? = null
    /**
     * Holds the connection error dialog from isReady; any earlier one is dismissed before it is
     * replaced.
     */
    private var messageDialog: AppDialog? = null
    /**
     * The full-screen cover dialog from showCover; it is dismissed before a new one is shown, so
     * only one is open at a time.
     */
    private var coverDialog: CloseButtonHolder? = null

    override fun getLayoutId(): Int = R.layout.fragment_base_cover_story

    /**
     * The presenter is set before anything else. If the arguments hold no "data" Story, the method
     * returns early, so neither showStoryPage nor trackCover runs. A missing tracking param falls
     * back to a new TrackingStoryCoverParam.
     */
    override fun injectComponent() {
        setPresenter(StoryCoverPresenter(requireContext()))
        val story = arguments?.getParcelable<Story>("data") ?: return
        getPresenter().showStoryPage(story, -1, -1, true)
        getPresenter().trackCover(arguments?.getParcelable("tracking_param") ?: TrackingStoryCoverParam())
    }

    override fun onPresenterReady() {
        // The view is attached before onBack so that whatever the presenter reports from that call
        // reaches this fragment.
        getPresenter().attachView(this)
        getPresenter().onBack()
    }

    override fun initViews() {
        // The blur is set up only when vLayout is a ViewGroup; that root's background clears each
        // frame, and the radius is 10.
        val root = vLayout as? android.view.ViewGroup
        if (root != null) {
            blurView.setupWith(root)
                .setFrameClearDrawable(root.background)
                .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                .setBlurRadius(10f)
                .setHasFixedTransformationMatrix(true)
        }
        imageBonusAdapter = ImageBonusAdapter(this)
        vListImageBonus.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vListImageBonus.adapter = imageBonusAdapter
        // Without a story the method stops here, leaving the pager with no adapter and no page
        // listener.
        val story = getPresenter().getStory() ?: return
        pagerAdapter = StoryCoverPagerAdapter(requireContext(), story, -1, childFragmentManager)
        vCoverPager.adapter = pagerAdapter
        // Swipes report the new page to the presenter just as selectTab does, so the presenter
        // hears of every page change either way.
        vCoverPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                getPresenter().setPage(position)
            }
        })
    }

    override fun setupListeners() {
        // Each handler object takes this fragment and a case number; the same handler class with a
        // different number stands for a different tap.
        vButtonBanner.setOnClickListener { CoverStoryActionHandler(this, 0).invoke(it) }
        vLayoutTabMainStory.setOnClickListener { CoverStoryActionHandler(this, 1).invoke(it) }
        vLayoutTabPremiumStory.setOnClickListener { CoverStoryNavHandler(this, 1).invoke(it) }
        vButtonFavorite.setOnClickListener { CoverStoryNavHandler(this, 2).invoke(it) }
        vDetailStory.setOnClickListener { CoverStoryNavHandler(this, 0).invoke(it) }
        vButtonPush.setOnClickListener { CoverTabHandler(this, 0).invoke(it) }
        vLayoutGiftTicket.setOnClickListener { CoverTabHandler(this, 1).invoke(it) }
        vLayoutInfoRestore.setOnClickListener { CoverTabHandler(this, 2).invoke(it) }
        vButtonRead.setOnClickListener { getPresenter().openMarkerChapter() }
        vImageCover.setOnClickListener { CoverImageHandler(this, 1).invoke(it) }
        vAnimationReload.setOnClickListener { CoverImageHandler(this, 0).invoke(it) }
        vCloseAnimationError.setOnClickListener { CoverPagerHandler(this, 0).invoke(it) }
        vButtonSound.setOnClickListener { CoverStoryActionHandler(this, 2).invoke(it) }
        // Share does nothing while the presenter has no story.
        vButtonShare.setOnClickListener { getPresenter().getStory()?.let { story -> showShare(story) } }
        vGetCoinReward.setOnClickListener { CoverViewClickHandler(this, 2).invoke(it) }
        // Finishes through ReadingStoryActivity.finishWithResult when that is the host, and falls
        // back to finish() when the host is any other activity.
        vButtonBack.setOnClickListener {
            (activity as? ReadingStoryActivity)?.finishWithResult() ?: activity?.finish()
        }
        vButtonCloseTooltipSound.setOnClickListener { ViewUtils.hide(vTooltipSound) }
        vButtonCloseTooltipFavorite.setOnClickListener { ViewUtils.hide(vTooltipFavorite) }
    }

    override fun onResume() {
        super.onResume()
        blurView.setBlurEnabled(true)
    }

    /**
     * The blur is switched off before super.onPause.
     */
    override fun onPause() {
        blurView.setBlurEnabled(false)
        super.onPause()
    }

    /**
     * Adapters are detached from their views, with isInitialized guarding against a binding that
     * never happened. Dialogs are dismissed and nulled so that later presenter callbacks, which go
     * through ?., touch nothing. super runs last.
     */
    override fun onDestroyView() {
        if (::vCoverPager.isInitialized) vCoverPager.adapter = null
        if (::vListImageBonus.isInitialized) vListImageBonus.adapter = null
        pagerAdapter = null
        imageBonusAdapter = null
        buyDialog?.dismiss()
        buyDialog = null
        messageDialog?.dismiss()
        messageDialog = null
        coverDialog?.dismiss()
        coverDialog = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any result with RESULT_OK makes the presenter reload,
        // including the bonus (1014), coin purchase (1006) and thumbnail (1009) screens started
        // here.
        if (resultCode == Activity.RESULT_OK) {
            getPresenter().refresh()
        }
    }

    /** Shows tab 0 (the chapters) or tab 1 (the gacha stories). */
    fun selectTab(index: Int) {
        // The pager moves only to an existing page. With 2 pages, index 1 moves it; index 2, or
        // any index while there is no adapter, leaves the pager as it is. The presenter is told in
        // either case.
        if (index < (vCoverPager.adapter?.count ?: 0)) {
            vCoverPager.currentItem = index
        }
        getPresenter().setPage(index)
    }

    /** The cover image was tapped: the animated cover, or the cover image when there is none. */
    fun onCoverClicked() {
        val story = getPresenter().getStory() ?: return
        // Passes the current animationCoverImage, which may be null; showStoryInfo sets it from
        // the story.
        getPresenter().showAnimationCover(story.coverUrl, animationCoverImage)
    }

    fun showAnimationCover(image: AnimationCoverImage) {
        // The error overlay is hidden first. The URL comes from the presenter's story and is null
        // when there is none.
        ViewUtils.hide(vAnimationError)
        showCover(getPresenter().getStory()?.coverUrl, image)
    }

    override fun onBonusClick(bonus: ImageBonus) {
        val intent = Intent(context, ImageBonusDetailActivity::class.java)
        intent.putExtra("image_bonus", bonus)
        // Request 1014; a RESULT_OK coming back makes onActivityResult refresh the presenter.
        startActivitySlideUp(intent, 1014)
    }

    // View2

    override fun showLoading() {
        if (::vLoading.isInitialized) ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        if (::vLoading.isInitialized) ViewUtils.hide(vLoading)
    }

    override fun isReady(): Boolean {
        // Returns false only when the fragment has no context. Otherwise it replaces any open
        // message dialog with a connection error dialog and returns true.
        val context = context ?: return false
        messageDialog?.dismiss()
        messageDialog = AppUtils.showConnectionErrorDialog(context, null)
        return true
    }

    override fun showMessage(message: String) {
        // Empty messages are dropped without a toast.
        if (message.isNotEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        hideLoading()
    }

    // The story

    override fun showStoryInfo(story: Story, isPremium: Boolean, isUnlimited: Boolean) {
        vStoryName.text = story.title
        vCategory.applyCategoryImage(story.categoryName)
        // The tags are cleared first so that a repeated call does not add duplicates; the padding
        // values are pixels.
        vGenres.removeAllViews()
        story.genreTags.forEach { genre ->
            val tag = TextView(requireContext())
            tag.text = genre.title
            tag.setPadding(12, 4, 12, 4)
            vGenres.addView(tag)
        }
        // Kept so that a later cover tap or showCover call without an image can still use it.
        animationCoverImage = story.coverImage
        vImageCover.loadWithCacheStrategy(story.coverUrl)
        vBackgroundCover.loadWithCacheStrategy(story.coverUrl)
        // The tab row appears only when the story's gacha is enabled.
        if (story.gachaInfo.isEnabled) ViewUtils.show(vTabLayout) else ViewUtils.hide(vTabLayout)
        // An empty banner id hides the banner; otherwise its image is loaded and shown.
        if (story.banner.id.isEmpty()) {
            ViewUtils.hide(vButtonBanner)
        } else {
            vButtonBanner.loadWithCacheStrategy(story.banner.imageUrl)
            ViewUtils.show(vButtonBanner)
        }
        showReviews(story)
        showQuest(story.quest)
        val adapter = imageBonusAdapter
        if (adapter != null) {
            adapter.bonuses.clear()
            adapter.bonuses.addAll(story.imageBonuses)
            adapter.notifyDataSetChanged()
        }
        // The bonus section is hidden while the list is empty.
        if (story.imageBonuses.isEmpty()) ViewUtils.hide(vLayoutImageBonus) else ViewUtils.show(vLayoutImageBonus)
        // An unlimited reader needs no tickets.
        if (isUnlimited) ViewUtils.hide(vLayoutGiftTicket)
    }

    override fun showStoryDetail(story: Story) {
        vCatchPhase.text = story.catchPhrase
        // The description block is hidden when the catch phrase is empty.
        if (story.catchPhrase.isEmpty()) ViewUtils.hide(vLayoutDescription) else ViewUtils.show(vLayoutDescription)
    }

    override fun showReviews(story: Story) {
        setLiked(story.isInMyList)
    }

    override fun showStoryStatus(story: Story, isContinue: Boolean, isPurchased: Boolean) {
        vRead.setText(if (isContinue) R.string.continue_reading else R.string.start_reading)
        if (isPurchased) ViewUtils.hide(vTrial) else ViewUtils.show(vTrial)
    }

    override fun showPageNumber(pageNumber: Int) {
        // The Int overload of setText takes a string resource id, so pageNumber is read as one.
        vRead.setText(pageNumber)
    }

    override fun showChapterSummary(story: Story, chapter: DetailedChapter) {
        // Same adapter method as showComment, but the overload taking the chapter's id and uuid.
        pagerAdapter?.updateChapters(story, chapter.id, chapter.uuid)
    }

    override fun showComment(story: Story, totalComments: Int, gachaScore: String) {
        pagerAdapter?.updateChapters(story, totalComments, gachaScore)
    }

    override fun showQuest(quest: Quest) {
        // A quest id of 0 or below hides the quest block; for example, id 5 shows it with the
        // quest's name. Only the message text is set here.
        if (quest.id <= 0) {
            ViewUtils.hide(vLayoutQuest)
            return
        }
        vQuestMessage.text = quest.name
        ViewUtils.show(vLayoutQuest)
    }

    override fun showDeadline(purchaseStatus: Int, deadline: Date, timeStamp: Int) {
        vProgressRestore.setProgress(deadline, timeStamp)
        ViewUtils.show(vLayoutInfoRestore)
    }

    override fun showCover(thumbnailUrl: String?, animationCoverImage: AnimationCoverImage?) {
        // Uses the image passed in, then the stored animationCoverImage, and shows nothing when
        // both are null.
        val image = animationCoverImage ?: this.animationCoverImage ?: return
        coverDialog?.dismiss()
        val dialog = CloseButtonHolder(requireContext(), thumbnailUrl, image, R.style.DialogFullScreen)
        coverDialog = dialog
        dialog.show()
    }

    override fun showShare(story: Story) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Title and share URL are joined by a newline, with empty parts dropped; a title "A" with
        // an empty URL gives just "A".
        intent.putExtra(Intent.EXTRA_TEXT, listOf(story.title, story.shareUrl).filter { it.isNotEmpty() }.joinToString("\n"))
        startActivity(Intent.createChooser(intent, getString(R.string.cover_share)))
    }

    override fun refreshChapters() {
        // Does nothing without both a story and a pager adapter.
        getPresenter().getStory()?.let { pagerAdapter?.refreshStory(it) }
    }

    override fun scrollToTop() {
        vAppBarLayout.setExpanded(true, true)
    }

    // Buttons and tabs

    override fun setLiked(toggle: Boolean) {
        vButtonFavorite.setImageResource(
            if (toggle) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
        )
    }

    override fun setBookmarked(toggle: Boolean) {
        // The two indicators always show opposite states: true shows the main story indicator and
        // hides the premium one. INVISIBLE keeps each indicator's space in the layout.
        vIndicatorTabMainStory.visibility = if (toggle) View.VISIBLE else View.INVISIBLE
        vIndicatorTabPremiumStory.visibility = if (toggle) View.INVISIBLE else View.VISIBLE
    }

    override fun setFollowing(toggle: Boolean) {
        if (toggle) ViewUtils.show(vLayoutSort) else ViewUtils.hide(vLayoutSort)
    }

    override fun setTicketVisible(toggle: Boolean) {
        if (toggle) ViewUtils.show(vLayoutGiftTicket) else ViewUtils.hide(vLayoutGiftTicket)
    }

    override fun setNotificationEnabled(toggle: Boolean) {
        // A disabled push setting is shown dimmed at 0.4 alpha rather than hidden.
        vButtonPush.alpha = if (toggle) 1f else 0.4f
    }

    /** [toggle]: the reader has gift tickets; [enabled]: the reader's age is verified. */
    override fun setPurchaseState(toggle: Boolean, enabled: Boolean) {
        val story = getPresenter().getStory()
        // The ticket count text is set only when there are tickets and a story to count them from.
        if (toggle && story != null) {
            vNumberGiftTicket.text = getString(R.string.cover_number_gift_ticket, story.giftTicketCount.toString())
        }
        setTicketVisible(toggle)
        // The read button is off only for an adult story when enabled is false; with no story,
        // isAdult != true holds and the button stays on.
        vButtonRead.isEnabled = story?.isAdult != true || enabled
    }

    override fun setRefreshing(toggle: Boolean) {
        if (toggle) showLoading() else hideLoading()
    }

    override fun showTabPosition(position: Int) {
        // The reward video of the cover; its result comes back on the bus (event 34) under this tag.
        val intent = Intent(requireContext(), VideoRewardActivity::class.java)
        intent.putExtra("key_screen_code", 5)
        intent.putExtra("key_tag", position)
        startActivitySlideRight(intent, null)
    }

    // Chapters and purchase

    override fun showChapter(detailedChapter: DetailedChapter?, story: Story) {
        // A null chapter opens nothing.
        val chapter = detailedChapter ?: return
        openReader(story, chapter)
    }

    override fun showNovelChapter(story: Story, chapter: DetailedChapter?, novel: NovelChapter?) {
        // Needs a ReadingStoryActivity host and a chapter. Without a novel, the chapter opens like
        // a normal one; with one, it opens as a novel chapter with an empty third argument.
        val host = activity as? ReadingStoryActivity ?: return
        val detailed = chapter ?: return
        hideLoading()
        host.updateStory(story)
        host.showReadingPage()
        if (novel != null) host.openNovelChapter(detailed, novel, "") else host.openChapter(detailed, null)
    }

    override fun showChapterTitle(currentChapter: DetailedChapter, name: String, time: String) {
        // The name and time are not used here; the reader opens only when the presenter has a
        // story.
        getPresenter().getStory()?.let { openReader(it, currentChapter) }
    }

    private fun openReader(story: Story, chapter: DetailedChapter) {
        // The same order as showNovelChapter: hide loading, pass the story to the host, show its
        // reading page, then open the chapter.
        val host = activity as? ReadingStoryActivity ?: return
        hideLoading()
        host.updateStory(story)
        host.showReadingPage()
        host.openChapter(chapter, null)
    }

    override fun showNextChapter(story: DetailedChapter?) {
        val chapter = story ?: return
        // Passes false; the buy dialog's onWatchVideoAd makes the same call with true.
        getPresenter().showChapterLock(chapter, false)
    }

    override fun showStoryPage(
        story: Story,
        detailedChapter: DetailedChapter,
        isPurchased: Boolean,
        chapterItem: ChapterItem,
        pricePack: VideoAdCount,
        gacha: CM0YenStatus,
        chapterAllowAccess: ChapterAccess
    ) {
        hideLoading()
        // While a purchase dialog is showing, a new request is ignored and its values are dropped.
        if (buyDialog?.isShowing == true) return
        val dialog = BuyChapterDialog(requireContext(), R.style.DialogFullScreen, story, detailedChapter, chapterItem, pricePack, gacha, chapterAllowAccess)
        buyDialog = dialog
        // Maps each dialog event to one presenter call. onClose and onShowDownloadDialog do
        // nothing, while onGiftTicketClicked and onWatchFreeVideoAd both lead to showCoins.
        dialog.listener = object : DialogCloseListenerHolder.VideoAdDialogListener {
            override fun onClose() {}
            override fun onReadMethodSelected(readMethod: ReadMethod) {
                getPresenter().showChapterDialog(detailedChapter, readMethod, isPurchased)
            }
            override fun onShowDownloadDialog() {}
            override fun onOpenOfferwall() {
                getPresenter().hideLikes()
            }
            override fun onGiftTicketClicked() {
                getPresenter().showCoins(detailedChapter)
            }
            override fun onUnlockByCoin() {
                getPresenter().showUnlock(detailedChapter)
            }
            override fun onOpenSubscriptionStore() {
                getPresenter().hidePurchase()
            }
            override fun onWatchVideoAd() {
                getPresenter().showChapterLock(detailedChapter, true)
            }
            override fun onWatchFreeVideoAd() {
                getPresenter().showCoins(detailedChapter)
            }
        }
        dialog.show()
    }

    override fun showPriceStatus(pricePack: VideoAdCount, gacha: CM0YenStatus) {
        buyDialog?.updateVideoAdCount(pricePack, gacha)
    }

    override fun showAccessState(result: ChapterAccess) {
        buyDialog?.updateChapterAccess(result)
    }

    override fun showPurchaseDialog(story: Story, chapterItem: DetailedChapter, fileName: String, coin: Int?, chapterCode: String) {
        hideLoading()
        val intent = Intent(requireContext(), CoinsOutActivity::class.java)
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapterItem.id)
        intent.putExtra("chapter_uuid_store", chapterItem.uuid)
        // A null coin count is sent as -1. Request 1006 brings a RESULT_OK back to
        // onActivityResult.
        intent.putExtra("coins_to_finish", coin ?: -1)
        intent.putExtra("location_store", fileName)
        intent.putExtra("option", chapterCode)
        startActivitySlideUp(intent, 1006)
    }

    override fun hideContent() {
        // The reference is cleared as well, so a later showStoryPage builds a new dialog.
        buyDialog?.dismiss()
        buyDialog = null
    }

    override fun clearList() {
        refreshChapters()
    }

    // Banners, notices and states

    override fun showBanner(banner: BannerStory) {
        // An empty URL opens nothing; the last argument is a fixed label passed on to
        // AppUtils.openUrl.
        if (banner.url.isNotEmpty()) AppUtils.openUrl(requireContext(), banner.url, "表紙")
    }

    override fun showBannerTarget(banner: BannerStory, story: Story) {
        // The story is not used; this behaves exactly like showBanner.
        showBanner(banner)
    }

    /** The story's detail page (its covers). */
    override fun showRewardMessage(needRefresh: Boolean, message: String?, errorType: Int) {
        // needRefresh is not read. The message, or an empty string when it is null, goes in as
        // story_uuid and errorType as story_id; request 1009.
        val intent = Intent(activity, ThumbnailListActivity::class.java)
        intent.putExtra("story_uuid", message ?: "")
        intent.putExtra("story_id", errorType)
        startActivitySlideUp(intent, 1009)
    }

    override fun showAddedToMyList() {
        showMessage(getString(R.string.add_to_favourite_success))
    }

    override fun onFavoriteAdded() {
        showMessage(getString(R.string.add_to_favourite_success))
    }

    override fun showErrorMessage() {
        // Both error methods only reveal the animation error overlay.
        ViewUtils.show(vAnimationError)
    }

    override fun showErrorDialog() {
        ViewUtils.show(vAnimationError)
    }

    override fun hideErrorDialog() {
        ViewUtils.hide(vAnimationError)
    }

    override fun showEmpty() {
        // Empty, locked, retry and hide-empty states all end by hiding the loading view.
        hideLoading()
    }

    override fun hideEmpty() {
        hideLoading()
    }

    override fun showRetry() {
        hideLoading()
        showMessage(getString(R.string.download_error_network_message))
    }

    override fun showNoNetwork() {
        // A missing network shows the loading view rather than a message.
        showLoading()
    }

    override fun showLockedState() {
        hideLoading()
    }

    override fun showProgress() {
        // Makes the same presenter call as the buy dialog's onOpenSubscriptionStore.
        getPresenter().hidePurchase()
    }

    override fun dismissProgress() {
        hideLoading()
    }

    override fun showLoading3() {
        showLoading()
    }

    override fun hideLoading4() {
        hideLoading()
    }

    // The outcome of the wait-free push toggle (ToggleFunction kind 3).
    override fun showPushSettingDisabled() {
        // A confirm button plus a close button as the negative choice.
        showAlertDialog(
            requireContext(), R.string.setting_push_restore_off_title, R.string.setting_push_restore_off_message,
            R.string.button_text_confirm, negativeText = R.string.close
        )
    }

    override fun showWaitFreePushToggled(enabled: Boolean) {
        // Updates the push button's dimming before the toast, so the button matches the new
        // setting.
        setNotificationEnabled(enabled)
        showMessage(getString(if (enabled) R.string.cover_push_restore_on else R.string.cover_push_restore_off))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
