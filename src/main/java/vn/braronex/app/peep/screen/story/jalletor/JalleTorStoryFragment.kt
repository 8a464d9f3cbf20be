/*
 * Shows a branch story's cover and passes its taps to a StoryCoverPresenter2. The story comes in
 * the "data" argument and is handed to the presenter when the presenter is created; setupListeners
 * then builds the two-page pager from it. The presenter answers through the ReaderView methods,
 * which fill the header, dialogs and pages. Chapter taps on page 0 come back through
 * QuestionChapterListener. The story field is replaced by bindStory, showStoryDetails and
 * reloadStory, and the last two also pass it to the pager's pages.
 */
package vn.braronex.app.peep.screen.story.jalletor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.choice.view.AppDialog
import app.imageload.hide
import app.imageload.loadImage
import app.imageload.loadTransformed
import app.imageload.show
import app.jalletor.callbacks.FragmentActionCallback
import app.jalletor.callbacks.FragmentViewCallback
import app.jalletor.callbacks.JalleTorStoryFragmentActionListener
import app.jalletor.callbacks.JalleTorStoryFragmentClickListener
import app.jalletor.callbacks.JalleTorStoryFragmentCoverListener
import app.jalletor.callbacks.JalleTorStoryFragmentNavListener
import app.jalletor.callbacks.ReaderView
import app.chapter.screen.QuestionChapterListener
import app.mvp.BaseFragment
import app.util.AppUtils
import app.util.ViewClicks
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.nex3z.flowlayout.FlowLayout
import cover.CoverViewPagerAdapter
import eightbitlab.com.blurview.BlurView
import jp.peep.app.R
import vn.braronex.app.peep.api.dto.BannerStory
import vn.braronex.app.peep.api.entity.AnimationCoverImage
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesActivity
import vn.braronex.app.peep.screen.branchseries.BranchSeriesActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.thumbnaillist.ThumbnailListActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.LockableNestedScrollView
import vn.braronex.app.peep.view.StoryExpiresView
import java.net.URLDecoder

/**
 * Cover of a branch (choice) chat story: the story's cover, its title and state buttons, and a
 * pager with the branch chapter list and the story information. StoryCoverPresenter2 drives it
 * through ReaderView.
 */
class JalleTorStoryFragment : BaseFragment<StoryCoverPresenter2>(), ReaderView, QuestionChapterListener {

    @BindView(R.id.layout_series)
    lateinit var vSeries: View

    @BindView(R.id.tv_title_series)
    lateinit var vTitleSeries: TextView

    @BindView(R.id.layout_loading)
    lateinit var vLoading: View

    @BindView(R.id.scroll_view)
    lateinit var vScroll: LockableNestedScrollView

    @BindView(R.id.iv_cover)
    lateinit var vImageCover: ImageView

    @BindView(R.id.iv_background_cover)
    lateinit var vBackgroundCover: ImageView

    @BindView(R.id.img_back)
    lateinit var vBack: View

    @BindView(R.id.ll_story_description)
    lateinit var vLayoutDescription: View

    @BindView(R.id.iv_favorite)
    lateinit var vImgFavorite: ImageView

    @BindView(R.id.iv_favorite_tooltip)
    lateinit var vImgFavoriteTooltip: ImageView

    @BindView(R.id.tv_story_name)
    lateinit var vStoryName: TextView

    @BindView(R.id.blur_view)
    lateinit var blurView: BlurView

    @BindView(R.id.tv_catch_phase)
    lateinit var vCatchPhase: TextView

    @BindView(R.id.ll_share)
    lateinit var vShare: LinearLayout

    @BindView(R.id.ll_load_data)
    lateinit var vLoadData: LinearLayout

    @BindView(R.id.hor_load_data)
    lateinit var vHorLoadData: View

    @BindView(R.id.tv_read)
    lateinit var vRead: TextView

    @BindView(R.id.layout_read)
    lateinit var vLayoutRead: View

    @BindView(R.id.iv_sound)
    lateinit var vBtnSound: ImageView

    @BindView(R.id.iv_sound_tooltip)
    lateinit var vBtnSoundTooltip: ImageView

    @BindView(R.id.v_hor_sound)
    lateinit var vHorSound: Space

    @BindView(R.id.ll_sound)
    lateinit var vSound: LinearLayout

    @BindView(R.id.tv_review)
    lateinit var vReview: TextView

    @BindView(R.id.flow_layout_genre)
    lateinit var vGenres: FlowLayout

    @BindView(R.id.layout_tooltip_sound)
    lateinit var vTooltipSound: View

    @BindView(R.id.layout_tooltip_favorite)
    lateinit var vTooltipFavorite: View

    @BindView(R.id.flow_layout_detail)
    lateinit var vDetails: FlowLayout

    @BindView(R.id.layout_header)
    lateinit var vHeader: ConstraintLayout

    @BindView(R.id.layout_disable_touch_header)
    lateinit var vDisableHeader: View

    @BindView(R.id.layout_disable_touch_in_scroll)
    lateinit var vDisableInScroll: View

    @BindView(R.id.layout_disable_cover_story)
    lateinit var vDisableCoverStory: View

    @BindView(R.id.img_banner)
    lateinit var vBanner: ImageView

    @BindView(R.id.layout_branch)
    lateinit var vLayoutBranch: View

    @BindView(R.id.layout_current_chapter)
    lateinit var vLayoutCurrentChapter: View

    @BindView(R.id.tv_chapter_title)
    lateinit var vChapterTitle: TextView

    @BindView(R.id.vp_cover_story)
    lateinit var vCoverPager: ViewPager

    @BindView(R.id.tl_cover_story)
    lateinit var vTabLayout: TabLayout

    @BindView(R.id.img_story_setting)
    lateinit var vStorySetting: ImageView

    @BindView(R.id.iv_close_tooltip_sound)
    lateinit var vCloseTooltipSound: ImageView

    @BindView(R.id.iv_close_tooltip_favorite)
    lateinit var vCloseTooltipFavorite: ImageView

    @BindView(R.id.ll_favorite)
    lateinit var vFavorite: View

    @BindView(R.id.layout_animation_error)
    lateinit var vAnimationError: View

    @BindView(R.id.layout_animation_reload)
    lateinit var vAnimationReload: View

    @BindView(R.id.iv_close_animation_error)
    lateinit var vCloseAnimationError: View

    @BindView(R.id.btn_daily_bonus)
    lateinit var vDailyBonus: ImageView

    @BindView(R.id.layout_daily_bonus)
    lateinit var vLayoutDailyBonus: ConstraintLayout

    @BindView(R.id.tv_remaining_time)
    lateinit var vRemainingTime: TextView

    @BindView(R.id.v_story_expires)
    lateinit var vStoryExpires: StoryExpiresView

    @BindView(R.id.ic_category)
    lateinit var vCategory: ImageView

    /** The animated cover of the story, shown again when the cover image is tapped. */
    @JvmField
    var animationCoverImage: AnimationCoverImage? = null

    /** Set by the reading receiver when the story changed while the reader was open. */
    var needsRefresh = false

    /**
     * Stays null when no story was there at setupListeners, and every use goes through ?., so page
     * calls then do nothing. Page 0 is reached by casting its fragments list entry to
     * BranchChapterListFragment; if the cast fails, nothing happens.
     */
    private var coverViewPagerAdapter: CoverViewPagerAdapter? = null

    /**
     * Holds at most one dialog: each show dismisses the one before, and hideDialog and
     * onDestroyView clear it.
     */
    private var alertDialog: AppDialog? = null

    private var story: Story? = null

    override fun getLayoutId(): Int = R.layout.fragment_branch_cover_story

    override fun isReady(): Boolean = isAdded && view != null

    override fun injectComponent() {
        // With no "data" argument, neither this field nor the presenter receives a story.
        presenter = StoryCoverPresenter2(requireContext())
        arguments?.getParcelable<Story>("data")?.let {
            story = it
            presenter.bindStory(it)
        }
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
        val tracking = arguments?.getParcelable<TrackingStoryCoverParam>("tracking_param")
        // A missing tracking argument falls back to a default TrackingStoryCoverParam.
        presenter.trackCoverView(tracking ?: TrackingStoryCoverParam())
    }

    override fun setupListeners() {
        // The blur draws over what the header holds. The header's background is the drawable that
        // clears each frame, and the radius is 10.
        val rootView = vHeader as ViewGroup
        blurView.setupWith(rootView)
            .setFrameClearDrawable(rootView.background)
            .setBlurRadius(10f)
            .setHasFixedTransformationMatrix(true)

        // The pager and its tabs exist only when a story is known here; setupWithViewPager makes
        // the tabs follow the pager's pages.
        story?.let {
            val adapter = CoverViewPagerAdapter(requireContext(), it, childFragmentManager)
            coverViewPagerAdapter = adapter
            vCoverPager.adapter = adapter
            vTabLayout.setupWithViewPager(vCoverPager)
        }

        ViewClicks.setOnClick(vBack, JalleTorStoryFragmentNavListener(this, 1))
        ViewClicks.setOnClick(vReview, JalleTorStoryFragmentNavListener(this, 2))
        ViewClicks.setOnClick(vImageCover, JalleTorStoryFragmentCoverListener(this, 0))
        ViewClicks.setOnClick(vAnimationReload, JalleTorStoryFragmentCoverListener(this, 1))
        ViewClicks.setOnClick(vDisableHeader, JalleTorStoryFragmentActionListener(this, 0))
        ViewClicks.setOnClick(vLayoutCurrentChapter, JalleTorStoryFragmentActionListener(this, 1))
        ViewClicks.setOnClick(vDisableInScroll, JalleTorStoryFragmentClickListener(this, 0))
        ViewClicks.setOnClick(vShare, JalleTorStoryFragmentClickListener(this, 1))
        ViewClicks.setOnClick(vFavorite, JalleTorStoryFragmentClickListener(this, 2))
        ViewClicks.setOnClick(vDisableCoverStory, FragmentActionCallback(this, 0))
        ViewClicks.setOnClick(vLayoutBranch, FragmentActionCallback(this, 1))
        ViewClicks.setOnClick(vCloseAnimationError, FragmentActionCallback(this, 2))
        ViewClicks.setOnClick(vBanner, FragmentViewCallback(this, 0))
        ViewClicks.setOnClick(vLayoutRead, FragmentViewCallback(this, 1))
        ViewClicks.setOnClick(vDailyBonus, FragmentViewCallback(this, 2))
        // The two tooltips close inline; no presenter call is involved.
        ViewClicks.setOnClick(vCloseTooltipSound) { vTooltipSound.hide() }
        ViewClicks.setOnClick(vCloseTooltipFavorite) { vTooltipFavorite.hide() }
        ViewClicks.setOnClick(vLoadData) {
            // The save-data list opens with request code 1002, the only code onActivityResult acts
            // on.
            val intent = Intent(activity, BranchHistoriesActivity::class.java)
            intent.putExtra("story", story)
            startActivitySlideUp(intent, 1002)
        }
        // The series row opens the list of the story's series.
        ViewClicks.setOnClick(vSeries) {
            // Request code 1001; onActivityResult does not act on results from this screen.
            val intent = Intent(activity, BranchSeriesActivity::class.java)
            intent.putExtra("story", story)
            startActivitySlideUp(intent, 1001)
        }
    }

    override fun onResume() {
        super.onResume()
        // A marquee scrolls only while its TextView is selected, so selection is set again on
        // every resume.
        vCatchPhase.ellipsize = TextUtils.TruncateAt.MARQUEE
        vCatchPhase.isSelected = true
        // A story changed in the reader is loaded again once the cover is back.
        if (needsRefresh) {
            // The flag is cleared before the reload, so one change leads to one reload.
            needsRefresh = false
            presenter.reloadChapters()
        }
    }

    /** The banner image, hidden when its close area is tapped. */
    fun getBannerView(): View = vBanner

    fun playAnimationCover(image: AnimationCoverImage) {
        // Only the front cover changes; the blurred background keeps its image.
        vImageCover.loadImage(image.url)
    }

    fun startForResult(intent: Intent, requestCode: Int) {
        startActivitySlideUp(intent, requestCode)
    }

    /** Binds a story given back by another screen and loads its chapters again. */
    /** A save-data slot loaded from the slot list hands back the story, whose route the cover shows. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both an OK result and code 1002 are needed. A result without a "story" extra changes
        // nothing.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 1002) {
            data?.getParcelableExtra<Story>("story")?.let { reloadStory(it) }
        }
    }

    /**
     * The order matters: the field, then the presenter, then the pager's pages get the new story,
     * and only after that are the chapters reloaded, so the reload sees the new story.
     */
    fun reloadStory(story: Story) {
        this.story = story
        presenter.bindStory(story)
        coverViewPagerAdapter?.updateStory(story)
        presenter.reloadChapters()
    }

    override fun onChapterItemSelected(chapter: ChapterListItem) {
        // A tapped chapter is not opened here; its id and uuid go to the presenter's ticket dialog
        // with the flag false.
        presenter.showTicketDialog(chapter.id, chapter.uuid, false)
    }

    override fun onQuestionAnswered(question: Question?, answer: String?) {
        // A null answer is dropped; any other answer becomes the presenter's title.
        answer ?: return
        presenter.showTitle(answer)
    }

    override fun showLoading() {
        vLoading.show()
    }

    override fun hideLoading() {
        vLoading.hide()
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        vLayoutCurrentChapter.hide()
    }

    override fun bindStory(story: Story, isLocked: Boolean, isUnlimited: Boolean) {
        this.story = story
        vStoryName.text = story.title
        vCatchPhase.text = story.catchPhrase
        // An empty catch phrase hides the whole description row.
        if (story.catchPhrase.isEmpty()) {
            vLayoutDescription.hide()
        } else {
            vLayoutDescription.show()
        }
        // The cover and the blurred background load the same image address.
        vImageCover.loadImage(story.coverUrl)
        vBackgroundCover.loadImage(story.coverUrl)
        // The banner shows only when it has a non-empty id; its image is rounded with the radius
        // from resources.
        if (story.banner.id.isEmpty()) {
            vBanner.hide()
        } else {
            val radius = resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
            vBanner.loadTransformed(story.banner.imageUrl, radius)
            vBanner.show()
        }
        setInMyList(story.isInMyList)
        // Every reader gets the read button (a new account, isLocked, reads for free); an
        // unlimited one reads without the daily bonus.
        vLayoutRead.show()
        // False leaves the daily-bonus row as it was rather than showing it; showing it is up to
        // showRewardBanner.
        if (isUnlimited) {
            vLayoutDailyBonus.hide()
        }
        // The series row names the story whose series it lists.
        bindBaseStory(story)
        // Loading ends once the header is filled.
        hideLoading()
    }

    /**
     * Only the field and the pager's pages change; the header keeps what bindStory last gave it.
     */
    override fun showStoryDetails(story: Story) {
        this.story = story
        coverViewPagerAdapter?.updateStory(story)
    }

    override fun setReadButtonText(textRes: Int, chapterTitle: String) {
        vRead.setText(textRes)
        // An empty chapter title keeps the title already shown.
        if (chapterTitle.isNotEmpty()) {
            vChapterTitle.text = chapterTitle
        }
    }

    override fun bindBaseStory(story: Story?) {
        // Without a base story, the series row is hidden.
        if (story == null) {
            vSeries.hide()
        } else {
            vTitleSeries.text = story.title
            vSeries.show()
        }
    }

    override fun bindAgeVerification(isRestricted: Boolean, isAgeVerified: Boolean) {
        // The cover overlay is shown and scrolling is locked only for a restricted story whose
        // reader is not age-verified; any other pair removes both.
        if (isRestricted && !isAgeVerified) {
            vDisableCoverStory.show()
            vScroll.isScrollable = false
        } else {
            vDisableCoverStory.hide()
            vScroll.isScrollable = true
        }
    }

    override fun onStoryLoaded() {
        vDisableInScroll.hide()
        vLoading.hide()
    }

    override fun showContent() {
        vAnimationError.hide()
        vScroll.show()
    }

    override fun showStoryEnd() {
        vLayoutCurrentChapter.hide()
    }

    override fun onComplete() {
        hideLoading()
    }

    override fun stopRefreshing() {
        vLoading.hide()
    }

    override fun showNetworkError() {
        // A network error only shows a toast, while a connection error (below) brings up the error
        // layout.
        hideLoading()
        showMessage(getString(R.string.msg_network_error_try_again_later))
    }

    override fun showConnectionError() {
        hideLoading()
        vAnimationError.show()
    }

    override fun hideDialog() {
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun close() {
        // Closing is left to the host activity's closeScreen; with no activity attached, nothing
        // happens.
        activity?.let {
            (it as MvpActivity<*>).closeScreen()
        }
    }

    override fun displayCoverImage(coverUrl: String, image: AnimationCoverImage) {
        // The animated image is kept so that a tap on the cover can play it again.
        animationCoverImage = image
        vImageCover.loadImage(coverUrl)
        vBackgroundCover.loadImage(coverUrl)
    }

    override fun showStoryLikes(story: Story) {
        vReview.show()
    }

    override fun openStoryInfo(story: Story?) {
        // A null story opens nothing. Otherwise the thumbnail list gets the story's uuid and id,
        // with request code 1009.
        story ?: return
        val intent = Intent(activity, ThumbnailListActivity::class.java)
        intent.putExtra("story_uuid", story.uuid)
        intent.putExtra("story_id", story.id)
        startActivitySlideUp(intent, 1009)
    }

    override fun openRelatedStories(story: Story) {
        val intent = Intent(activity, ReadingStoryActivity::class.java)
        intent.putExtra("data", story)
        // The related story opens in a new ReadingStoryActivity, and its tracking marks this
        // screen as the source.
        intent.putExtra("tracking_param", TrackingStoryCoverParam("others", "JalleTorStoryFragment"))
        startActivitySlideRight(intent, 1005)
    }

    override fun openBanner(banner: BannerStory) {
        AppUtils.openUrl(context, banner.url)
    }

    override fun openBannerCci(banner: BannerStory, story: Story) {
        // The address to open follows the "webview_cci" marker and one separator character.
        val url = URLDecoder.decode(banner.url, "UTF-8")
        // Example: a decoded address "open/webview_cci?page/x" has the marker at index 5, so the
        // cut starts at 5 + 11 + 1 = 17 and leaves "page/x". If the marker is absent, indexOf
        // gives -1 and the cut starts at 11.
        val newUrl = url.substring(url.indexOf("webview_cci") + 11 + 1)
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("title", getString(R.string.title_banner_custom_web_view))
        intent.putExtra("story", story)
        intent.putExtra("url", newUrl)
        startActivitySlideUp(intent, 1007)
    }

    override fun shareInvite(referralCode: String) {
        // The referral code is shared as plain text through the system chooser; no result comes
        // back.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, referralCode)
        startActivity(Intent.createChooser(intent, null))
    }

    override fun setInMyList(inMyList: Boolean) {
        vImgFavorite.isSelected = inMyList
    }

    override fun onStoryMarked() {
        alertDialog?.dismiss()
        alertDialog = AppUtils.showAlertDialog(
            requireContext(), message = R.string.add_to_favourite_success, positiveText = R.string.text_ok
        )
    }

    /** The heart of a story already in My List offers to take it out. */
    override fun showAlreadyInMyList() {
        alertDialog?.dismiss()
        // Only the positive button acts; it asks the presenter to take the story out of My List.
        alertDialog = AppUtils.showAlertDialog(
            requireContext(), R.string.remove_favourite_title, R.string.remove_favourite_message, R.string.remove_favourite_yes,
            negativeText = R.string.remove_favourite_no, onPositiveClick = { presenter.removeFromMyList() }
        )
    }

    override fun showBranchList(story: Story, fromButton: Boolean) {
        // Page 0 is always shown; the scroll down to the pager's top happens only when the request
        // came from a button.
        vCoverPager.setCurrentItem(0, true)
        if (fromButton) {
            vScroll.smoothScrollTo(0, vCoverPager.top)
        }
    }

    override fun showChapterListScreen(chapter: DetailedChapter?) {
        vCoverPager.setCurrentItem(0, true)
        // A null chapter leaves the current-chapter row as it was.
        if (chapter != null) {
            vChapterTitle.text = chapter.title
            vLayoutCurrentChapter.show()
        }
    }

    override fun showChapterSelect(story: Story, chapterNumber: Int) {
        // chapterNumber goes in as a list position; the list fragment adds its two leading rows
        // before scrolling.
        vCoverPager.setCurrentItem(0, true)
        (coverViewPagerAdapter?.fragments?.getOrNull(0) as? BranchChapterListFragment)?.scrollToChapter(chapterNumber)
    }

    override fun openReader(story: Story, chapterId: Int, chapterUuid: String) {
        // Works only inside a ReadingStoryActivity. There it passes on the story and moves the
        // list to the chapter in the story's marker, without opening the reader.
        val activity = activity as? ReadingStoryActivity ?: return
        activity.updateStory(story)
        (coverViewPagerAdapter?.fragments?.getOrNull(0) as? BranchChapterListFragment)?.openChapter(story, chapterId, chapterUuid)
    }

    /**
     * Order: the activity takes the story, opens the chapter at the question, and then the reading
     * page is pulled down.
     */
    override fun openChapterReader(story: Story, chapter: DetailedChapter, questionUuid: String) {
        val activity = activity as? ReadingStoryActivity ?: return
        activity.updateStory(story)
        activity.openChapter(chapter, questionUuid)
        // The reading page comes down over the cover (as on the novel-game cover).
        activity.onPullDown()
    }

    override fun openPurchase(chapter: DetailedChapter, location: String, kind: String) {
        // Store and star shortage share request code 1006.
        val intent = Intent(activity, StoreActivity::class.java)
        intent.putExtra("chapter_id_store", chapter.id)
        intent.putExtra("chapter_uuid_store", chapter.uuid)
        intent.putExtra("location_store", location)
        intent.putExtra("option", kind)
        startActivitySlideUp(intent, 1006)
    }

    override fun showStarShortage(story: Story, chapter: DetailedChapter, location: String, stars: Int, reason: String) {
        val intent = Intent(activity, CoinsOutActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an open CoinsOutActivity instead of stacking another.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("story", story)
        intent.putExtra("chapter_id_store", chapter.id)
        intent.putExtra("chapter_uuid_store", chapter.uuid)
        intent.putExtra("coins_to_finish", stars)
        intent.putExtra("location_store", location)
        intent.putExtra("option", reason)
        startActivitySlideUp(intent, 1006)
    }

    override fun onPremiumActivated() {
        // Becoming premium can change which chapters are open, so they are loaded again.
        presenter.reloadChapters()
    }

    override fun showVideoReward(requestId: Int) {
        val intent = Intent(requireContext(), VideoRewardActivity::class.java)
        // Opened with no request code, so no result comes back here; the tag carries requestId.
        intent.putExtra("key_screen_code", 8)
        intent.putExtra("key_tag", requestId)
        startActivitySlideRight(intent, null)
    }

    override fun showRewardBanner(visible: Boolean) {
        if (visible) {
            vLayoutDailyBonus.show()
        } else {
            vLayoutDailyBonus.hide()
        }
    }

    override fun setRewardAvailable(available: Boolean) {
        // While no reward is available the button is disabled and the remaining time shows in its
        // place.
        vDailyBonus.isEnabled = available
        vRemainingTime.visibility = if (available) View.GONE else View.VISIBLE
    }

    override fun onRewardVideoTimeout() {
        hideLoading()
    }

    override fun onRewardVideoPrepare() {
        // Prepare is the only rental-video result that shows loading; every other result hides it.
        showLoading()
    }

    override fun onRewardVideoPlay() {
        hideLoading()
    }

    override fun onRewardVideoClose() {
        hideLoading()
    }

    override fun onRewardVideoWatched() {
        hideLoading()
        // Only a watched rental video reloads the chapters, since the reward can change what is
        // open.
        presenter.reloadChapters()
    }

    override fun onRewardVideoError() {
        hideLoading()
    }

    override fun onBonusVideoTimeout() {
        hideLoading()
    }

    override fun onBonusVideoPrepare() {
        // The bonus video follows the same loading pattern, but a watched one reloads nothing.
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
    }

    override fun onBonusVideoError() {
        hideLoading()
    }

    override fun showBonusReward(title: String, message: String) {
        alertDialog?.dismiss()
        // Replaces any dialog already shown.
        alertDialog = AppUtils.showAlertDialog(requireContext(), title, message, R.string.close)
    }

    override fun showReviewRequest() {
        vReview.show()
    }

    /**
     * The market: scheme is tried first. If no app handles it, the store's web page is opened
     * with the same request code 1992.
     */
    override fun openReviewCheer() {
        val appPackageName = requireContext().packageName
        try {
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")), 1992)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")), 1992)
        }
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not outlive the view it was shown over.
        alertDialog?.dismiss()
        super.onDestroyView()
    }

    companion object {
        /** The index argument the click callbacks read and do not use. */
        const val NO_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val placeholder = 0
    }

    // ReaderView calls of the presenter's Java callbacks
    override fun updateChapterList(story: Story, chapterId: Int, position: Int) {
        (coverViewPagerAdapter?.fragments?.get(0) as? BranchChapterListFragment)?.openChapter(story, position, story.marker.chapterUuid)
    }

    override fun updateSoundButton(enabled: Boolean, isActive: Boolean) {
        // A disabled sound button is hidden; an enabled one shows the on or off image according to
        // isActive.
        if (enabled) {
            vBtnSound.show()
            vBtnSound.setImageResource(if (isActive) R.drawable.button_coverpage_sound_on else R.drawable.button_coverpage_sound_off)
        } else {
            vBtnSound.hide()
        }
    }
}
