/*
 * Runs the comic home page: a swipe-to-refresh list filled by TopPagePresenter through
 * TopPageAdapter, a top bar that fades in as the list scrolls, a daily-bonus icon that opens a
 * BonusDialog, and a notice banner that can be closed. The presenter is created in injectComponent
 * and attached in onPresenterReady. From then on it drives the screen through the TopPageView
 * callbacks: loading, content, bonus list, notices and remaining time. Taps on list rows come back
 * through TopPageCallback and are mostly passed on to the presenter and to HomeActivity.
 * setupListeners creates the adapter, so the callbacks that touch it expect it to have run first.
 * The bonus flags and the two dialogs are state shared by clicks, lifecycle methods and presenter
 * callbacks.
 */
package vn.braronex.app.peep.screen.toppage

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout

import java.util.concurrent.TimeUnit

import app.AppContainer
import app.ProviderFactory
import app.mvp.BaseFragment
import app.choice.view.BonusDialog
import dialog.NoticeCloseListener
import io.reactivex.schedulers.Schedulers
import app.callback2.HomeContract
import jp.peep.app.R
import io.reactivex.Observable
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import popular.PopularTab
import app.callbacks2.MangaLayoutChangeListener
import toppage.NoticeClickListener
import app.callbacks2.ObserverAdapter
import vn.braronex.app.peep.screen.toppage.SpacingDecoration
import app.callbacks2.TopPageAdapter
import vn.braronex.app.peep.screen.toppage.TopPageListener
import vn.braronex.app.peep.screen.toppage.TopPageView
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.ViewClicks
import app.imageload.ViewUtils
import app.imageload.hide
import viewutil.loadUrlWithAspectRatio

import app.model.Carousel
import app.model.BaseSection
import app.model.SubMenuBar
import model.NoticeMessage
import app.model.VideoAdCount

import vn.braronex.app.peep.api.entity.Banner
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.toppage.notification.CarouselNotificationActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity
import vn.braronex.app.peep.view.loading.LoadingView

/**
 * Acts both as the view the presenter drives and as the callback the adapter's rows call, because
 * setupListeners passes this to TopPageAdapter.
 */
class MangaTopPageFragment : BaseFragment<TopPageListener>(), TopPageView, TopPageCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned only in setupListeners; any adapter call made before that throws because the
     * property is not yet initialized.
     */
    lateinit var adapter: TopPageAdapter
    /**
     * Holds the dialog from the latest showBonusDialog call; each call replaces it, and the
     * release callbacks act on whichever one is stored here.
     */
    var bonusDialog: BonusDialog? = null
    var pendingRefresh = false
    /**
     * Holds the confirmation dialog from showRentalTicketDialog; onDestroyView dismisses it and
     * sets it back to null.
     */
    var dialog: Dialog? = null
    var bonusShown = false
    var dailyBonusUrl = ""
    /**
     * Set when a bonus dialog opens and cleared by a 300 ms timer, so repeated taps within that
     * window open nothing.
     */
    var bonusLoading = false
    /**
     * Records a bonus request made while the fragment had no activity; setupListeners replays it
     * once.
     */
    var pendingBonusLoad = false
    /**
     * Makes sure the recommend-close observer is registered only once across repeated resumes.
     */
    private var recommendCloseObserved = false

    @BindView(R.id.fiamCardView)
    lateinit var fiamCardView: FIAMView

    @BindView(R.id.imgDailyBonus)
    lateinit var vDailyBonus: ImageView

    @BindView(R.id.layoutDailyBonus)
    lateinit var vLayoutDailyBonus: ConstraintLayout

    @BindView(R.id.fiamImageOnly)
    lateinit var fiamImageOnly: FIAMImageOnly

    @BindView(R.id.vLoading)
    lateinit var vLoading: LoadingView

    @BindView(R.id.lbl_retry)
    lateinit var vRetry: View

    @BindView(R.id.rl_top_bar_layout)
    lateinit var vTopBarLayout: AppBarLayout

    @BindView(R.id.rl_notice_message)
    lateinit var vNoticeMessage: RelativeLayout

    @BindView(R.id.img_notice_message_close)
    lateinit var vNoticeMessageClose: ImageView

    @BindView(R.id.img_notice_message_genre)
    lateinit var vNoticeMessageGenre: ImageView

    @BindView(R.id.tv_notice_message_title)
    lateinit var vNoticeMessageTitle: TextView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var vRefresh: SwipeRefreshLayout

    @BindView(R.id.recycler_view)
    lateinit var vRecyclerView: RecyclerView

    @BindView(R.id.fiamVideo)
    lateinit var fiamVideo: FIAMVideo

    @BindView(R.id.relative_top_bar_content)
    lateinit var vTopBarContent: RelativeLayout

    @BindView(R.id.imgSearch)
    lateinit var vSearch: ImageView

    @BindView(R.id.tvRemainingTime)
    lateinit var vRemainingTime: TextView

    // Abstract
    override fun getLayoutId(): Int {
        return R.layout.fragment_manga_top_page
    }

    override fun injectComponent() {
        setPresenter(
            TopPagePresenter(
                requireContext(),
                TopPageItem.Manga
            )
        )
    }

    override fun onPresenterReady() {
        (presenter as TopPageListener).attachView(this)
    }

    override fun initViews() {
    }

    @Suppress("DEPRECATION")
    override fun setupListeners() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        vRecyclerView.setLayoutManager(linearLayoutManager)

        val listItems = ArrayList<Any>()
        // The adapter starts with an empty list and reads the night-mode flag only once, here.
        val adapter = TopPageAdapter(listItems, this, isNightMode())
        this.adapter = adapter

        // Keeps up to 4 recycled holders of view type 7 instead of the pool's default.
        vRecyclerView.recycledViewPool.setMaxRecycledViews(7, 4)
        vRecyclerView.addItemDecoration(SpacingDecoration(requireContext()))
        vRecyclerView.setAdapter(this.adapter)

        vRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorSecondary, R.color.colorThirdary)
        // A pull-to-refresh passes true as the first argument of loadContents, the same as the
        // retry label does.
        vRefresh.setOnRefreshListener { presenter.loadContents(true, false) }

        vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time a drag starts, HomeActivity is asked to refresh its presenter.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (activity as HomeActivity).refreshPresenter()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The top bar becomes opaque as the first item scrolls out of view
                val rect = Rect(0, 0, 0, 0)
                val firstView = linearLayoutManager.findViewByPosition(0)
                firstView?.getLocalVisibleRect(rect)
                // The alpha is the hidden share of item 0. Fully visible: 1 → 0, so the bar is
                // transparent. Half visible: 0.5 → 127. Item 0 not laid out: the rect stays empty,
                // 0/0 is NaN, and the bar is fully opaque at 255.
                val alpha = (rect.height().toFloat() / (firstView?.height?.toFloat() ?: 0F)).let {
                    if (it.isNaN()) 255 else (255F * (1F - it)).toInt()
                }
                vTopBarLayout.setBackgroundColor(
                        ColorUtils.setAlphaComponent(ResourcesCompat.getColor(resources, R.color.bg_layout_topbar, null), alpha)
                )
                // In night mode the search icon switches to its light drawable once the bar is
                // mostly opaque (alpha above 175).
                if (alpha > 175 && isNightMode()) {
                    vSearch.setImageResource(R.drawable.bg_tab_search_light)
                } else {
                    vSearch.setImageResource(R.drawable.bg_tab_search)
                }
                // The bar's content background fades the opposite way from the bar, so at alpha
                // 255 it becomes fully transparent.
                vTopBarContent.background.alpha = 255 - alpha
            }
        })
        ViewClicks.setOnClick(vLayoutDailyBonus) {
            showBonusDialog()
        }
        val lp = vLayoutDailyBonus.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's UNSET value; it drops the bottom-to-bottom anchor so the icon
        // can sit above the notice banner.
        lp.bottomToBottom = -1
        lp.bottomToTop = R.id.rl_notice_message
        vLayoutDailyBonus.layoutParams = lp

        // Replays a showBonusDialog call that arrived before the views and activity were ready.
        if (pendingBonusLoad) {
            pendingBonusLoad = false
            showBonusDialog()
        }

        // A search tap is reported to the presenter first and then opens the search tab.
        ViewClicks.setOnClick(vSearch) {
            presenter.onSearchClicked()
            (activity as HomeActivity).openSearchTab()
        }
    }

    fun showBonusDialog() {
        // With no activity the dialog cannot be built, so the request is only flagged for
        // setupListeners.
        if (activity == null) {
            pendingBonusLoad = true
            return
        }

        if (bonusLoading) return
        bonusLoading = true

        // The timer runs on the io scheduler but clears the flag on the main thread; adding it to
        // disposables lets it be disposed together with the fragment's other subscriptions.
        val timerDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                bonusLoading = false
            }

        disposables.add(timerDisposable)

        val bonuses = AppContainer.repository.getBonusList()
        // Preselects the first "star" bonus; if the list has none, the index is -1.
        val selected = bonuses.indexOfFirst { it.type == "star" }

        // Maps the chosen bonus type to a presenter call: "star" asks for inspection 1 and
        // "rental_ticket" for inspection 2; any other type does nothing.
        bonusDialog = BonusDialog(this, bonuses, selected) { type ->
            when (type) {
                "offer_wall" -> presenter.requestMailGetBonus()
                "star" -> presenter.getInspection(1, this)
                "rental_ticket" -> presenter.getInspection(2, this)
            }
        }
        if (bonusDialog?.isShowing == false) {
            bonusDialog?.show()
        }
    }

    /**
     * Also called from showRemainingTime whenever the presenter sends a non-null list.
     */
    override fun setBonusList(list: List<GetBonus>) {
        bonusDialog?.initAdapterList(list)
    }

    /**
     * This callback and the four after it all just release the ad feature of the current bonus
     * dialog; if no dialog has been opened yet, they do nothing.
     */
    override fun clearBonusDialog() {
        bonusDialog?.releaseAdsFeature()
    }

    override fun resetBonusDialog() {
        bonusDialog?.releaseAdsFeature()
    }

    override fun releaseBonusDialog() {
        bonusDialog?.releaseAdsFeature()
    }

    override fun onLoadFailed() {
        bonusDialog?.releaseAdsFeature()
    }

    override fun releaseBonusAds() {
        bonusDialog?.releaseAdsFeature()
    }

    // View
    override fun onResume() {
        super.onResume()
        // The carousel at position 0 and the mini carousel at position 7 resume only if their
        // holders are currently attached; onPause stops the same two.
        presenter.onResumeRefresh()
        (vRecyclerView.findViewHolderForAdapterPosition(0) as? TopPageCarouselViewHolder)?.carouselView()?.resumeAutoScroll()
        (vRecyclerView.findViewHolderForAdapterPosition(7) as? TopPageMiniCarouselViewHolder)?.imageSlider()?.resume()
        val bpl = childFragmentManager.backStackEntryCount
        // While a child fragment is on the back stack, the reward, gift and user refreshes below
        // are skipped.
        if (bpl > 0) return

        presenter.refreshRewardState()
        presenter.checkDailyGift()
        presenter.onResume()

        (activity as? HomeActivity)?.refreshPresenter()

        // The observer is tied to this fragment's lifecycle. The flag is set only when
        // registration happened, so a missing activity or request means it is tried again on the
        // next resume.
        if (!recommendCloseObserved) {
            (activity as? HomeActivity)?.recommendCloseRequest?.observe(this, ObserverAdapter {
                presenter.loadUserInfo()
            })?.also { recommendCloseObserved = true }
        }
        // Releases any ads the bonus dialog still holds before the screen is logged as appeared.
        bonusDialog?.releaseAdsFeature()
        AnalyticsHolder.firebaseAnalytics.logEvent("home_comic_appeared", null)
        Logger2.withTag("Firebase-Event").log("Event: home_comic_appeared </br> +++++ Extra data: null")
    }

    override fun onPause() {
        super.onPause()
        (vRecyclerView.findViewHolderForAdapterPosition(0) as? TopPageCarouselViewHolder)?.pauseAutoScroll()
        (vRecyclerView.findViewHolderForAdapterPosition(7) as? TopPageMiniCarouselViewHolder)?.imageSlider()?.stop()
    }

    override fun onDestroyView() {
        // The views may never have been bound, so the list is only detached if it exists; this
        // drops the scroll listener and the adapter that refer back to this fragment.
        if (::vRecyclerView.isInitialized) {
            vRecyclerView.clearOnScrollListeners()
            vRecyclerView.adapter = null
        }
        dialog?.also { it.dismiss() }
        dialog = null
        super.onDestroyView()
    }

    override fun showLoading() {
        ViewUtils.show(vLoading)
    }

    override fun hideLoading() {
        // Calls hide only when the loading view is visible, so repeated calls change nothing.
        if (vLoading.visibility == View.VISIBLE) {
            vLoading.hide()
        }
    }

    /**
     * Shows the retry label and always reports true.
     */
    override fun isReady(): Boolean {
        ViewUtils.show(vRetry)
        return true
    }

    override fun showEmptyState() {
        ViewUtils.hide(vRetry)
    }

    override fun stopRefreshing() {
        vRefresh.isRefreshing = false
    }

    override fun stopRefreshingAfterError() {
        vRefresh.isRefreshing = false
    }

    override fun stopRefreshingSilently() {
        vRefresh.isRefreshing = false
    }

    override fun updateContent(isRefreshed: Boolean, carousels: ArrayList<Carousel>, latestUpdates: SubMenuBar?, latestUpdateAds: Banner?, genres: ArrayList<BaseSection>, hasQuest: Boolean, hasFreeCampaign: Boolean, hasFreeTicket: Boolean) {
        adapter.setContent(carousels, latestUpdates, null, genres, hasQuest, hasFreeCampaign, hasFreeTicket)
        // The incoming latestUpdateAds banner is not passed on (null is sent in its place), and
        // the refresh spinner stops once the content is set.
        vRefresh.isRefreshing = false
    }

    override fun onPreload() {
        ViewUtils.show(vLayoutDailyBonus)
        // Shows the daily-bonus icon and hands it to AppUtils.runWhenDrawn with the manga event
        // constant.
        AppUtils.runWhenDrawn(vLayoutDailyBonus, ProviderFactory.MANGA_EVENT)
    }

    override fun updateAdapterCount(hasQuest: Boolean, freeCampaignCount: Int) {
        adapter.updateQuest(vRecyclerView, hasQuest, freeCampaignCount)
    }

    override fun updateAdapterItem(hasFreeCampaign: Boolean, freeTicketCount: Int) {
        adapter.updateFreeCampaign(vRecyclerView, hasFreeCampaign, freeTicketCount)
    }

    override fun selectTab(tab: PopularTab) {
        // The when covers both PopularTab values and maps each one to the title HomeActivity uses
        // to find the tab.
        val title = when(tab) {
            PopularTab.RANKING -> resources.getString(R.string.tab_ranking_fast)
            PopularTab.POPULAR -> resources.getString(R.string.tab_popular_overall)
        }
        (activity as? HomeActivity)?.showTabWithName(TopPageItem.Manga, title)
    }

    override fun openHomeMenu() {
        (activity as HomeActivity).showBookshelfPage()
    }

    override fun openPopularTab() {
        presenter.onRankingClicked()
        (activity as? HomeActivity)?.showTabWithName(TopPageItem.Manga, resources.getString(R.string.tab_popular_overall))
    }

    override fun openPopular() {
        selectTab(PopularTab.POPULAR)
    }

    override fun openLeaderboard() {
        presenter.onQuestClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openQuestReward() {
        presenter.onNewArrivalClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openRankingTab() {
        presenter.onTrendingOrGiftClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openNewStories() {
        openViewAllStories("new_stories?home_type=comic", "", false)
    }

    /**
     * Only tracking happens here; the presenter receives all of the tap's details plus the Manga
     * page type.
     */
    override fun openStory(story: Story?, promotionExpiredTime: Notification?, android_key: Int?, ios_key: Int?, section: String, rankingInStore: String?, rankingCategory: String?, ranking: Int?, employeeName: String?) {
        presenter.trackContentTapped(story, promotionExpiredTime, android_key, ios_key, section, rankingInStore, rankingCategory, ranking, employeeName, TopPageItem.Manga)
    }

    override fun openStoryDetail(story: Story, sid: String?) {
        presenter.onStoryClicked(story, sid)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openQuestActivity() {
        startActivitySlideRight(Intent(activity, QuestActivity::class.java), null)
    }

    override fun openSectionStories(storyList: ArrayList<Story>, title: String, viewAllPath: String?) {
        (activity as? HomeActivity)?.also {
            ((it.presenter) as HomeContract).openSectionStories(storyList, title, viewAllPath)
        }
    }

    override fun openUrl(url: String) {
        presenter.openUrl(url)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openUrlInApp(url: String) {
        presenter.openUrl(url)
    }

    override fun openBanner(item: Banner) {
        presenter.openUrl(item.url)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openTopicList() {
        openViewAllStories("home/topics/6", "", false)
    }

    override fun openSearchResult(keyword: String?, option: String?) {
        presenter.onMessageReceived(keyword, option)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openNotification(url: String?, result: String?) {
        // Any non-null URL containing "peep" goes to AppUtils.openUrl; every other URL, including
        // null, opens CarouselNotificationActivity with that URL as an extra.
        if (url != null && url.contains("peep")) {
            AppUtils.openUrl(activity, url, result)
        } else {
            val intent = Intent(context, CarouselNotificationActivity::class.java)
            intent.putExtra("url", url)
            startActivitySlideUp(intent, null)
        }
    }

    override fun openNoticeUrl(url: String?) {
        presenter.openUrl(url)
        if (::vNoticeMessage.isInitialized) {
            ViewUtils.hide(vNoticeMessage)
        }
        // Hides the notice on this page and on the pager's manga page, and asks the novel page to
        // hide its notice too, so the notice disappears everywhere at once.
        val hMain = activity as HomeActivity
        hMain.pagerAdapter?.let {
            val mainPT = it.getMangaFragment()
            if (mainPT::vNoticeMessage.isInitialized) {
                ViewUtils.hide(mainPT.vNoticeMessage)
            }
        }
        hMain.pagerAdapter?.let {
            val rankingPT = it.getNovelFragment()
            // Passing null to showNoticeMessage takes its hide branch.
            rankingPT.showNoticeMessage(null)
        }
    }

    override fun openLink(url: String) {
        // A section's link is a path of the API (new_stories?home_type=comic): its list opens.
        if (Uri.parse(url).scheme == null) return openViewAllStories(url, "", false)
        AppUtils.openUrl(requireContext(), url, null, null) { }
    }

    override fun onNoticeLoaded(notice: VideoAdCount) {
        dailyBonusUrl = notice.starHomeIconUrl
        // An empty icon URL leaves the bonus icon unset and adds no layout listener.
        if (dailyBonusUrl.isNotEmpty()) {
            loadUrlWithAspectRatio(
                imageView = vDailyBonus,
                url = dailyBonusUrl,
                onClickListener = {
                    showBonusDialog()
                },
                onLoadComplete = {  }
            )
            vLayoutDailyBonus.addOnLayoutChangeListener(MangaLayoutChangeListener(this))
        }
    }

    override fun showNoticeMessage(notice: NoticeMessage?) {
        if (notice == null) {
            if (::vNoticeMessage.isInitialized) {
                ViewUtils.hide(vNoticeMessage)
            }
        } else {
            if (::vNoticeMessage.isInitialized) {
                ViewUtils.show(vNoticeMessage)
            }
            // Genres other than the three listed fall back to the generic info drawable.
            val genreIcon = when (notice.genre) {
                "economical" -> 2131231979
                "new" -> 2131231978
                "update" -> 2131231980
                else -> R.drawable.img_notice_message_title_info
            }
            // Stops before touching the child views when the banner has never been bound.
            if (!::vNoticeMessage.isInitialized) return
            vNoticeMessageGenre.setImageDrawable(ContextCompat.getDrawable(requireContext(), genreIcon))
            vNoticeMessageTitle.text = notice.title
            // The close button and the banner body share the same notice and differ only in the
            // index given to their listeners, 1 for close and 0 for open.
            ViewClicks.setOnClick(vNoticeMessageClose, NoticeCloseListener(this, notice, 1))
            if (::vNoticeMessage.isInitialized) {
                ViewClicks.setOnClick(vNoticeMessage, NoticeClickListener(this, notice, 0))
            }
            // Every notice shown is logged with a fixed location and the "comic" genre.
            val bundle = Bundle().apply {
                putString("location", "\u30db\u30fc\u30e0")
                putString("genre", "comic")
            }
            AnalyticsHolder.firebaseAnalytics.logEvent("home_notification_appeared", bundle)
            Logger2.withTag("Firebase-Event").log("Event: home_notification_appeared </br> +++++ Extra data: $bundle")
        }
    }

    @OnClick(R.id.lbl_retry)
    fun onClick(view: View) {
        when (view.id) {
            R.id.lbl_retry -> {
                // Hides the label before reloading, so isReady can show it again if the reload
                // also fails.
                ViewUtils.hide(vRetry)
                presenter.loadContents(true, false)
            }
        }
    }

    override fun setDailyBonusVisible(visible: Boolean) {
        // Only the hiding case is handled here; the icon is shown by onPreload.
        if (!visible) {
            ViewUtils.hide(vLayoutDailyBonus)
        }
    }

    override fun showRentalTicketDialog(bonus: GetBonus, typeStart: String?) {
        // Only the "star" type gets a dialog; any other typeStart is ignored.
        if (typeStart == "star") {
            // The dialog is rebuilt on each call with the current count, replacing any earlier
            // one; onDestroyView clears it.
            dialog?.dismiss()
            dialog = AppUtils.showConfirmationDialog(context = requireContext(), message = resources.getString(R.string.msg_get_star_by_watch_movie_reward_success, bonus.amount.toString()), positiveText = R.string.close)
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
            // After the reward dialog, the presenter sends a fixed tracking token and reloads user
            // info so the star count updates.
            presenter.trackAdjustEvent("inlcw3")
            presenter.loadUserInfo()
        }
    }

    override fun clearAdapter() {
        adapter.refreshBanner()
    }

    override fun scrollToTop() {
        vRecyclerView.scrollToPosition(0)
    }

    /** Reloads the page's contents (the home screen asks when it comes back). */
    fun reloadData() {
        // A page that the pager has not created yet has nothing to reload.
        if (!isPresenterAttached) return
        // Unlike a swipe or a retry, a reload passes false as the first argument of loadContents.
        presenter.loadContents(false, false)
    }

    override fun openStoryCover(story: Story?, coverTrackingType: String) {
        // Does nothing while the fragment has no activity; the cover tracking records this class
        // name as its source.
        activity?.let {
            (it as MvpActivity<*>).openStoryCover(story, null, TrackingStoryCoverParam(coverTrackingType, "MangaTopPageFragment"))
        }
    }


    fun openViewAllStories(viewAllPath: String, title: String, isWeekly: Boolean) {
        val intent = Intent(context, ViewAllStoriesActivity::class.java)
        intent.putExtra("view_all_path", viewAllPath)
        intent.putExtra("title", title)
        intent.putExtra("is_weekly_story", isWeekly)
        // Every list opened from here is tagged with the same cover-tracking location,
        // "home_viewall".
        intent.putExtra("location_tracking_cover", "home_viewall")
        startActivitySlideRight(intent, null)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun showRemainingTime(list: List<GetBonus>?) {
        // Uses only the first "star" entry, e.g. a remainingTime of 120 is shown as the text
        // "120".
        var totalRemainingTime = list?.find { it.type == "star" }?.remainingTime

        if (list != null) {
            setBonusList(list)
        }

        // A null list, a list with no star entry, or a remaining time of 0 hides the label.
        if (totalRemainingTime != null && totalRemainingTime != 0L) {
            ViewUtils.show(vRemainingTime)
            ViewUtils.setText(vRemainingTime, totalRemainingTime.toString())
        } else {
            ViewUtils.hide(vRemainingTime)
        }
    }


    // Set once the launch of the page has been logged (CallbackDispatcher kind 9).
    @JvmField
    var launchCompleted = false

    // What the page's Java callbacks read
    /** The list's bottom padding was extended for the daily bonus icon (done once). */
    @JvmField
    var bottomPaddingApplied = false

    /** The daily bonus icon over the bottom of the list. */
    fun getBottomView(): View = vLayoutDailyBonus

    /**
     * Gives the Java callbacks the list whose bottom padding they extend, alongside getBottomView.
     */
    fun getListView(): RecyclerView = vRecyclerView

    /** The in-app message card view. */
    fun getPrimaryBadge(): View = fiamCardView

    /** The image-only in-app message. */
    fun getSecondaryBadge(): View = fiamImageOnly

    // Members the Java callbacks call
    /** Hides the retry label that [isReady] shows after a failed load. */
    fun hideErrorView() {
        ViewUtils.hide(vRetry)
    }
}
