/*
 * Shows the novel variant of the home top page: a pull-to-refresh RecyclerView of sections, a top
 * bar that fades in as the first row scrolls away, a daily bonus button, a notice message bar and
 * several dialogs. injectComponent creates a TopPagePresenter for TopPageItem.Novel, and
 * onPresenterReady attaches this view to it. The TopPageView overrides then put results into the
 * views, while taps on rows go back to the presenter, and many of them also call
 * HomeActivity.refreshPresenter. The three dialog fields are shared state: the show methods create
 * them, the release methods stop their ads, and onDestroyView dismisses and clears all of them.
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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import prefs.RestoreCountMapper
import app.prefs.ViewForwardingConsumer

import app.callbacks2.ActivityCallbackListener
import vn.braronex.app.peep.screen.toppage.SpacingDecoration
import app.callbacks2.TopPageAdapter
import callbacks.TopPageClickListener
import callbacks.TopPageLayoutListener
import vn.braronex.app.peep.screen.toppage.TopPageListener
import vn.braronex.app.peep.screen.toppage.TopPageView

import app.mvp.BaseFragment

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout

import app.imageload.hide
import app.util.AnalyticsHolder
import app.util.AppUtils
import app.util.ViewClicks

import app.choice.view.BonusDialog
import app.choice.view.NoticeDialog

import app.callbacks3.LambdaDispatcher

import java.util.concurrent.TimeUnit

import jp.peep.app.R

import app.lambda.ChapterClickAction

import app.provider.DeviceFactory

import app.ProviderFactory
import app.AppContainer

import app.dispatch3.CallbackDispatcher

import app.model.BaseSection
import app.model.Carousel
import model.NoticeMessage
import app.model.SubMenuBar
import app.model.VideoAdCount

import popular.PopularTab

import app.imageload.gone
import app.imageload.visible
import imageload.showText
import imageload.loadUrlWithAspectRatio

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import logging.Logger

import com.bumptech.glide.load.resource.gif.GifDrawable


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

import gift.GiftTicketClick

/**
 * Many handlers cast the host with a hard `as HomeActivity`, which throws if the fragment is
 * detached or hosted by another activity; only the `as?` call sites skip quietly.
 */
class NovelTopPageFragment : BaseFragment<TopPageListener>(), TopPageView,
    TopPageCallback {

    @BindView(R.id.vFIAMImageOnly)
    lateinit var fiamImageOnly: FIAMImageOnly

    @BindView(R.id.vFIAMCardView)
    lateinit var fiamCardView: FIAMView

    @BindView(R.id.vFIAMVideo)
    lateinit var fiamVideo: FIAMVideo

    @BindView(R.id.rvTopPage)
    lateinit var vRecyclerView: RecyclerView

    @BindView(R.id.loadingView)
    lateinit var vLoading: LoadingView

    @BindView(R.id.tvRetry)
    lateinit var vRetry: View

    @BindView(R.id.vRefresh)
    lateinit var vRefresh: SwipeRefreshLayout

    @BindView(R.id.ivSearch)
    lateinit var vSearch: ImageView

    @BindView(R.id.rlTopBarContent)
    lateinit var vTopBarContent: RelativeLayout

    @BindView(R.id.tbTopPage)
    lateinit var vTopBarLayout: AppBarLayout

    @BindView(R.id.layout_daily_gift)
    lateinit var vLayoutDailyBonus: ConstraintLayout

    @BindView(R.id.iv_daily_gift)
    lateinit var vDailyBonus: ImageView

    @BindView(R.id.tv_rental_ticket_remaining_time)
    lateinit var vRemainingTime: TextView

    @BindView(R.id.vNoticeMessage)
    lateinit var vNoticeMessage: RelativeLayout

    @BindView(R.id.vNoticeMessageClose)
    lateinit var vNoticeMessageClose: ImageView

    @BindView(R.id.vNoticeMessageTitle)
    lateinit var vNoticeMessageTitle: TextView

    @BindView(R.id.vNoticeMessageGenre)
    lateinit var vNoticeMessageGenre: ImageView

    /**
     * Icon URL from the last onNoticeLoaded; stays empty until a non-empty URL arrives.
     */
    private var noticeLink: String = ""

    /**
     * Assigned only in setupListeners, so updateContent, updateAdapterItem, updateAdapterCount and
     * clearAdapter throw UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var adapter: TopPageAdapter

    /**
     * Message dialog from showRentalTicketDialog; each rental ticket reward replaces it.
     */
    private var dialog: Dialog? = null
    /**
     * Full-screen cover created lazily by showFullScreenLoading and dismissed by releaseBonusAds
     * or onDestroyView.
     */
    private var loadingDialog: Dialog? = null
    /**
     * A new BonusDialog is built on each showBonusDialog that gets past its guards; null before
     * the first one and after onDestroyView.
     */
    private var bonusDialog: BonusDialog? = null

    private var pendingLoad = false
    /**
     * Set when showBonusDialog runs with no activity; setupListeners replays the call once and
     * clears it.
     */
    private var pendingBonusLoad = false
    /**
     * Once true, showBonusDialog returns before building anything; it is a public var, and this
     * class only ever sets it to true.
     */
    var bonusLoading = false

    companion object {
        /**
         * Passed as the int argument to ActivityCallbackListener and TopPageClickListener.
         */
        const val DEFAULT_VALUE = 0
        // Read by the factories; carries nothing
        @JvmField
        val `$stable` = 0
    }

    /**
     * Uses the rental ticket home icon URL as the daily bonus image; with an empty URL nothing is
     * loaded and the icon is left as it was.
     */
    override fun onNoticeLoaded(videoAdCount: VideoAdCount) {
        noticeLink = videoAdCount.rentalTicketHomeIconUrl
        if (noticeLink.isNotEmpty()) {
            (vDailyBonus).loadUrlWithAspectRatio(
                noticeLink,
                ActivityCallbackListener(
                    this,
                    DEFAULT_VALUE
                )
            ) { }
            // A TopPageLayoutListener is added on every call with a non-empty URL, so repeated
            // calls add more of them.
            vLayoutDailyBonus.addOnLayoutChangeListener(TopPageLayoutListener(this))
        }
    }

    /**
     * presenter is only set in injectComponent, which must run before this.
     */
    override fun onPresenterReady() {
        (presenter as TopPageListener).attachView(this)
    }

    override fun injectComponent() {
        // TopPageItem.Novel is also passed to trackContentTapped and showTabWithName, marking
        // every call from here as the novel page.
        presenter = TopPagePresenter(requireContext(), TopPageItem.Novel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_novel_top_page
    }

    override fun initViews() {

    }

    /**
     * Does nothing unless the host is a HomeActivity.
     */
    override fun openSectionStories(listStory: ArrayList<Story>, sectionName: String, url: String?) {
        (activity as? HomeActivity)?.apply {
            presenter.openSectionStories(
                listStory,
                sectionName,
                url
            )
        }
    }

    /**
     * Unlike releaseBonusAds, this leaves the loading cover in place.
     */
    override fun releaseBonusDialog() {
        bonusDialog?.releaseAdsFeature()
    }

    /**
     * Ends the bonus flow: the dialog's ads are released and the cover from showFullScreenLoading
     * is removed.
     */
    override fun releaseBonusAds() {
        bonusDialog?.releaseAdsFeature()
        loadingDialog?.dismiss()
    }

    /**
     * The isInitialized check lets this run before views are bound; then only the URL is opened.
     */
    override fun openNoticeUrl(url: String?) {
        presenter.openUrl(url)
        if (this::vNoticeMessage.isInitialized) {
            vNoticeMessage.gone()
        }
    }

    /**
     * Null hides the bar. Otherwise the icon comes from the genre: three known genres map to fixed
     * drawable ids, and any other value uses the info icon.
     */
    override fun showNoticeMessage(noticeMessage: NoticeMessage?) {
        if (noticeMessage == null) {
            if (this::vNoticeMessage.isInitialized) {
                vNoticeMessage.gone()
            }
        } else {
            if (this::vNoticeMessage.isInitialized) {
                vNoticeMessage.visible()
            }
            // Title image for the notice genre
            val genreIcon = when (noticeMessage.genre) {
                "economical" -> 2131231979
                "new" -> 2131231978
                "update" -> 2131231980
                else -> R.drawable.img_notice_message_title_info
            }
            // With the bar unbound, this return skips the icon, title and click setup.
            if (!this::vNoticeMessage.isInitialized) return
            vNoticeMessageGenre.setImageDrawable(ContextCompat.getDrawable(requireContext(), genreIcon))
            vNoticeMessageTitle.text = noticeMessage.title
            // New handlers are bound on every call and hold this noticeMessage, so taps act on the
            // latest message shown.
            ViewClicks.bind(
                vNoticeMessageClose,
                ChapterClickAction(this, noticeMessage, 29)
            )
            if (this::vNoticeMessage.isInitialized) {
                ViewClicks.bind(
                    vNoticeMessage,
                    LambdaDispatcher(this, noticeMessage, 22)
                )
                // Further setup of the shown bar is left to DeviceFactory.noticeMessageHandler.
                AppUtils.applyToView(vNoticeMessage, DeviceFactory.noticeMessageHandler)
            }
        }
    }

    /**
     * Same steps as clearBonusDialog and resetBonusDialog: stop the dialog's ads, then cover the
     * screen.
     */
    override fun onLoadFailed() {
        bonusDialog?.releaseAdsFeature()
        showFullScreenLoading()
    }

    fun showFullScreenLoading() {
        // The loading cover has its own field, apart from showRentalTicketDialog's message; the
        // video's end (releaseBonusAds) takes it away.
        if (loadingDialog == null) loadingDialog = NoticeDialog(requireContext(), R.style.DialogFullScreen)
        // The isShowing check keeps repeated calls from showing the same cover twice.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    /**
     * Has no effect while bonusDialog is null, which is before showBonusDialog or after
     * onDestroyView.
     */
    override fun setBonusList(getBonus: List<GetBonus>) {
        bonusDialog?.initAdapterList(getBonus)
    }

    override fun openRankingTab() {
        presenter.onTrendingOrGiftClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    /**
     * Only the "rental_ticket" key does anything; null and other keys are ignored. A bonus with
     * amount 3 gives the reward message filled with "3".
     */
    override fun showRentalTicketDialog(model: GetBonus, dialogKey: String?) {
        when (dialogKey) {
            "rental_ticket" -> {
                // Any earlier message dialog is dismissed and a new one built, so its text uses
                // the amount of the bonus passed on this call.
                dialog?.dismiss()
                dialog = AppUtils.createMessageDialog(
                    requireContext(),
                    resources.getString(
                        R.string.msg_get_ticket_by_watch_movie_reward_success,
                        model.amount.toString()
                    ),
                    closeTextRes = R.string.close
                )

                // The dialog was just built, so this check normally passes.
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }

                presenter.trackAdjustEvent(
                    "inlcw3"
                )
                // User info is reloaded after the reward dialog is shown.
                presenter.loadUserInfo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootViewHandler is applied to the root view once the base class has done its setup.
        AppUtils.applyToView(
            view,
            DeviceFactory.rootViewHandler
        )
    }

    override fun setupListeners() {
        var context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        vRecyclerView.layoutManager = layoutManager
        // The adapter starts with an empty list; updateContent fills it later. The night mode flag
        // is read once here.
        adapter = TopPageAdapter(ArrayList(), this, isNightMode())
        // Keeps up to 4 recycled holders of view type 7 in the pool.
        vRecyclerView.recycledViewPool.setMaxRecycledViews(
            7,
            4
        )
        vRecyclerView.addItemDecoration(SpacingDecoration(requireContext()))
        vRecyclerView.adapter = adapter

        vRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorSecondary, R.color.colorThirdary)

        // Pull-to-refresh reloads with the same arguments as the retry button; updateContent or
        // one of the stopRefreshing methods ends the spinner.
        vRefresh.setOnRefreshListener {
            presenter.loadContents(true, false)
        }

        vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState) {
                    // Only the start of a drag refreshes the host; settling and idle states do
                    // nothing.
                    RecyclerView.SCROLL_STATE_DRAGGING -> (activity as HomeActivity).refreshPresenter()
                }
            }
            // The bar's opacity follows how much of row 0 is visible. If row 0 is 400 px tall and
            // 100 px show, max = 0.25 and alpha = (0.75 × 255).toInt() = 191. Fully visible gives
            // 0, a clear bar. Once row 0 is off screen, findViewByPosition returns null, the ratio
            // is 0/0 = NaN, and alpha is 255.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rect = Rect(0, 0, 0, 0)
                val pos = layoutManager.findViewByPosition(0)
                pos?.getLocalVisibleRect(rect)
                val max = rect.height().toFloat() / (pos?.height?.toFloat() ?: 0F)
                val alpha: Int = if (!max.isNaN()) ((1 - max) * 255).toInt() else 255

                vTopBarLayout.setBackgroundColor(
                    ColorUtils.setAlphaComponent(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.bg_layout_topbar,
                            null
                        ), alpha
                    )
                )

                // The light search icon is only used in night mode once the bar is mostly opaque;
                // 191 qualifies, 175 does not.
                if (alpha > 175 && isNightMode()) {
                    vSearch.setImageResource(R.drawable.bg_tab_search_light)
                } else {
                    vSearch.setImageResource(R.drawable.bg_tab_search)
                }
                // The content background gets the inverse opacity, so alpha 191 leaves it at 64.
                vTopBarContent.background.alpha = 255 - alpha
            }
        })

        ViewClicks.bind(
            vLayoutDailyBonus,
            TopPageClickListener(this, DEFAULT_VALUE)
        )

        // Replays a showBonusDialog call that came before the fragment had an activity.
        if (pendingBonusLoad) {
            pendingBonusLoad = false
            showBonusDialog()
        }

        // Keep the daily bonus button above the notice message bar
        val params = vLayoutDailyBonus.layoutParams as ConstraintLayout.LayoutParams
        // The daily bonus button's bottom is moved from the parent's bottom to the top of the
        // notice bar. Reassigning the params applies the change.
        params.bottomToBottom = ConstraintSet.UNSET
        params.bottomToTop = R.id.rl_notice_message
        vLayoutDailyBonus.layoutParams = params

        ViewClicks.bind(
            vSearch,
            GiftTicketClick(this, 2)
        )
    }

    override fun onPreload() {
    }

    @OnClick
    fun onClick(v: View) {
        // Only the retry label is handled; any other view id is ignored.
        when (v.id) {
            R.id.lbl_retry -> {
                vRetry.gone()
                presenter.loadContents(true, false)
            }
        }
    }

    /**
     * Shows the retry view as a side effect and always returns true.
     */
    override fun isReady(): Boolean {
        vRetry.visible()
        return true
    }

    override fun showEmptyState() {
        vRetry.gone()
    }

    /**
     * Passes the sections to the adapter with null in the third slot, then ends any refresh
     * spinner.
     */
    override fun updateContent(
        isFree: Boolean,
        carousels: ArrayList<Carousel>,
        subHeaders: SubMenuBar?,
        topics: Banner?,
        genres: ArrayList<BaseSection>,
        isTrueRain: Boolean,
        rainLuxury: Boolean,
        isAi: Boolean
    ) {
        adapter.setContent(carousels, subHeaders,null, genres, isTrueRain, rainLuxury, isAi)
        vRefresh.setRefreshing(false)
    }

    override fun openTopicList() {
        // Opens a fixed topics path with an empty title.
        openViewAllStories("home/topics/6", "", false)
    }

    override fun onResume() {
        super.onResume()
        // The carousel at position 0 and the mini carousel at position 7 resume only if those
        // holders are bound and of the expected type; otherwise the `as?` casts give null and
        // nothing happens.
        presenter.onResumeRefresh()
        (vRecyclerView.findViewHolderForAdapterPosition(0) as? TopPageCarouselViewHolder)?.carouselView()?.resumeAutoScroll()
        (vRecyclerView.findViewHolderForAdapterPosition(
            7
        ) as? TopPageMiniCarouselViewHolder)?.imageSlider()?.resume()

        // While a child fragment is on the back stack, the reward and daily gift checks, the host
        // refresh and the analytics event are all skipped.
        if (childFragmentManager.backStackEntryCount > 0) {
            return
        }

        presenter.refreshRewardState()
        presenter.checkDailyGift()
        presenter.onResume()
        (activity as? HomeActivity)?.refreshPresenter()
        // Any bonus dialog ads are released on every resume that gets this far.
        bonusDialog?.releaseAdsFeature()

        // The same event is sent to Firebase Analytics and written to the app log.
        AnalyticsHolder.firebaseAnalytics.logEvent("home_novel_appeared", null)
        Logger.tag("Firebase-Event").log("Event: home_novel_appeared </br> +++++ Extra data: null")
    }


    override fun openStory(
        story: Story?,
        notification: Notification?,
        coverPosition: Int?,
        carouselIndex: Int?,
        sectionName: String,
        view: String?,
        topicPosition: String?,
        accessPosition: Int?,
        genreTitle: String?
    ) {
        // Only tracks the tap, passing every position detail together with TopPageItem.Novel; no
        // screen is opened here.
        presenter.trackContentTapped(
            story,
            notification,
            coverPosition,
            carouselIndex,
            sectionName,
            view,
            topicPosition,
            accessPosition,
            genreTitle,
            TopPageItem.Novel
        )
    }

    override fun openStoryDetail(story: Story, title: String?) {
        presenter.onStoryClicked(story, title)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openStoryCover(story: Story?, locationCover: String) {
        // Returns quietly when detached; otherwise the host must be an MvpActivity, and the
        // tracking param names this fragment as the source.
        if (activity == null) return

        (activity as MvpActivity<*>).showStoryCover(story, null, TrackingStoryCoverParam(locationCover, "NovelTopPageFragment"))
    }

    override fun openBanner(banner: Banner) {
        presenter.openUrl(banner.url)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openPopularTab() {
        presenter.onRankingClicked()

        (activity as? HomeActivity)?.apply {
            showTabWithName(
                TopPageItem.Novel,
                this@NovelTopPageFragment.resources.getString(R.string.tab_popular_overall)
            )
        }
    }

    override fun openNotification(url: String?, deepLink: String?) {
        // URLs starting with "peep" go to the deep link handler; any other URL, including null,
        // opens CarouselNotificationActivity with the URL as an extra.
        if (url?.startsWith("peep") == true) {
            AppUtils.openDeepLink(
                activity,
                url,
                deepLink
            )
        } else {
            startActivitySlideUp(Intent(context, CarouselNotificationActivity::class.java).apply {
                putExtra("url", url)
            }, null)
        }
    }

    override fun openSearchResult(areaCode: String?, searchTitle: String?) {
        presenter.onMessageReceived(areaCode, searchTitle)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openNewStories() {
        openViewAllStories(
            "new_stories?home_type=novel",
            "",
            false
        )
    }

    override fun openQuestReward() {
        presenter.onNewArrivalClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openLeaderboard() {
        presenter.onQuestClicked()
        (activity as HomeActivity).refreshPresenter()
    }

    override fun updateAdapterItem(isFree: Boolean, remainingCount: Int) {
        adapter.updateFreeCampaign(vRecyclerView, isFree, remainingCount)
    }

    override fun openSearchTab() {
        (activity as HomeActivity).openSearchTab()
    }

    /**
     * Links with a scheme go to the deep link handler with the device code.
     */
    override fun openLink(link: String) {
        // A section's link is a path of the API (home/topics/4): its list opens.
        if (Uri.parse(link).scheme == null) return openViewAllStories(link, "", false)
        AppUtils.openDeepLink(
            requireContext(),
            link,
            deviceCodeIfNeed = RestoreCountMapper.deviceCode
        )
    }

    override fun openQuestActivity() {
        startActivitySlideRight(Intent(activity, QuestActivity::class.java), null)
    }

    /**
     * Scroll listeners and the adapter are removed first, so the RecyclerView stops calling back
     * into this fragment. Nulling the dialogs makes later callbacks such as setBonusList and
     * releaseBonusAds do nothing. super runs last.
     */
    override fun onDestroyView() {
        if (this::vRecyclerView.isInitialized) {
            vRecyclerView.clearOnScrollListeners()
            vRecyclerView.adapter = null
        }
        bonusDialog?.dismiss()
        bonusDialog = null

        dialog?.dismiss()
        dialog = null
        loadingDialog?.dismiss()
        loadingDialog = null

        super.onDestroyView()
    }

    /**
     * Mirrors onResume: both carousels are paused, and the daily bonus GIF, if its drawable is
     * one, is stopped with its callbacks cleared.
     */
    override fun onPause() {
        super.onPause()
        (vRecyclerView.findViewHolderForAdapterPosition(0) as? TopPageCarouselViewHolder)?.pauseAutoScroll()
        (vRecyclerView.findViewHolderForAdapterPosition(
            7
        ) as? TopPageMiniCarouselViewHolder)?.imageSlider()?.stop()
        (vDailyBonus.drawable as? GifDrawable)?.clearAnimationCallbacks()
        (vDailyBonus.drawable as? GifDrawable)?.stop()
    }

    /**
     * Uses the first bonus of type "rental_ticket". A null list, no such bonus, or a null or 0
     * time hides the label, while 3600 shows "3600".
     */
    override fun showRemainingTime(getBonusList: List<GetBonus>?) {
        val remaining =
            getBonusList?.firstOrNull { it.type == "rental_ticket" }?.remainingTime
        if (remaining == null || remaining == 0L) {
            vRemainingTime.gone()
        } else {
            vRemainingTime.visible()
            vRemainingTime.showText(remaining.toString())
        }
    }

    /**
     * stopRefreshingSilently, stopRefreshing and stopRefreshingAfterError all just end the
     * spinner.
     */
    override fun stopRefreshingSilently() {
        vRefresh.setRefreshing(false)
    }

    override fun stopRefreshing() {
        vRefresh.setRefreshing(false)
    }

    override fun stopRefreshingAfterError() {
        vRefresh.setRefreshing(false)
    }

    override fun setDailyBonusVisible(visible: Boolean) {
        if (visible) {
            vLayoutDailyBonus.visible()
            // dailyBonusHandler is applied on every call that shows the button.
            AppUtils.applyToView(vLayoutDailyBonus, ProviderFactory.dailyBonusHandler)
        } else {
            vLayoutDailyBonus.gone()
        }
    }

    override fun openUrl(url: String) {
        presenter.openUrl(url)
        (activity as HomeActivity).refreshPresenter()
    }

    override fun openUrlInApp(url: String) {
        presenter.openUrl(url)
    }

    fun showBonusDialog() {
        // No activity means no context for a dialog, so the request is saved for setupListeners.
        if (activity == null) {
            pendingBonusLoad = true
            return
        }
        if (bonusLoading) return
        bonusLoading = true

        // After 300 ms the timer hands its value to a TopPageClickListener on the main thread; the
        // subscription is added to disposables. The dialog below is built right away and does not
        // wait for it.
        disposables.add(
            Observable
                .timer(
                    300,
                    TimeUnit.MILLISECONDS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ViewForwardingConsumer(
                        TopPageClickListener(this, 1),
                        13
                    ),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )

        // The dialog opens at the first "rental_ticket" bonus. For [daily, rental_ticket] the
        // index is 1; with no such bonus, indexOf(null) gives -1.
        val mBonusData = AppContainer.get().getBonusList()
        val popupDropKey = mBonusData.firstOrNull { it.type == "rental_ticket" }
        val index = mBonusData.indexOf(popupDropKey)
        bonusDialog = BonusDialog(
            this,
            mBonusData,
            index,
            CallbackDispatcher(this, 10)
        )
        // bonusDialog was just built, so this normally shows it.
        if (bonusDialog?.isShowing == false)
            bonusDialog?.show()
    }

    override fun clearBonusDialog() {
        bonusDialog?.releaseAdsFeature()
        showFullScreenLoading()
    }

    override fun resetBonusDialog() {
        bonusDialog?.releaseAdsFeature()
        showFullScreenLoading()
    }

    override fun clearAdapter() {
        adapter.refreshBanner()
    }

    override fun scrollToTop() {
        vRecyclerView.scrollToPosition(0)
    }

    override fun showLoading() {
        vLoading.visible()
    }

    override fun hideLoading() {
        // Hides the loading view only when it is visible.
        if (vLoading.visibility == View.VISIBLE) vLoading.hide()
    }

    override fun selectTab(tab: PopularTab) {
        // The when has a branch for each PopularTab value and maps it to its tab label.
        val typeName = when (tab) {
            PopularTab.POPULAR -> resources.getString(R.string.tab_popular_overall)
            PopularTab.RANKING -> resources.getString(R.string.tab_ranking_fast)
        }

        (activity as? HomeActivity)?.apply {
            showTabWithName(
                TopPageItem.Novel,
                typeName
            )
        }
    }

    override fun openPopular() {
        selectTab(PopularTab.POPULAR)
    }

    override fun updateAdapterCount(isReward: Boolean, position: Int) {
        adapter.updateQuest(vRecyclerView, isReward, position)
    }

    /**
     * Starts ViewAllStoriesActivity with the path, title, weekly flag and a fixed "home_viewall"
     * location, then refreshes the host, which must be a HomeActivity.
     */
    fun openViewAllStories(path: String?, title: String?, isWeeklyStory: Boolean) {
        val intent = Intent(context, ViewAllStoriesActivity::class.java)
        intent.putExtra(
            "view_all_path",
            path
        )
        intent.putExtra(
            "title",
            title
        )
        intent.putExtra(
            "is_weekly_story",
            isWeeklyStory
        )
        intent.putExtra(
            "location_tracking_cover",
            "home_viewall"
        )
        startActivitySlideRight(intent, null)
        (activity as HomeActivity).refreshPresenter()
    }
}
