/*
 * Runs the home screen: a pager of top-level pages switched by a bottom navigation bar, acting as
 * the view for a presenter that runAfterPermission creates. onCreate binds a main-thread handler
 * and lets the presenter start up, and may stop there if it redirects. Otherwise it schedules a
 * startup action after the system short animation time and routes the launching intent.
 * onNewIntent routes later intents the same way. Page changes, resume and intent handling call
 * into the presenter, which calls back through the HomeView methods to switch tabs and show the
 * recommendation sheet, login-bonus panels and continue-reading dialog, or to open other
 * activities. Flags such as hasPendingRefresh, isLoginBonusShowing, isRecommendShown and the armed
 * back flags are shared between these callbacks and onBackPressed, which checks them in a fixed
 * order before finishing.
 */
package vn.braronex.app.peep.screen.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.peep.app.R

import kotlin.UninitializedPropertyAccessException

import account.AccountTabAction
import bonus.ComebackBonusGetAction
import crouton.CroutonHideAction
import extensions.ImageUtils
import app.imageload.ViewUtils
import app.imageload.hide
import home.HomeBottomSheetCallback
import app.callback2.HomeContract
import app.callback2.HomeDynamicLinkLambda
import app.callback2.HomePagerAdapter
import app.callback2.HomePresenter
import app.callback2.HomeStateLambda
import app.callback2.HomeSubscriptionLambda
import app.callback2.HomeTabSelectRunnable
import app.callback2.HomeView
import logging.AppLogger
import callbacks.TaggedCallback
import app.model.BonusMapDetail
import app.model.ContinueReadingInfo
import app.model.GenreRecommend
import app.model.HomeItemBanner
import app.model.UserProfile
import navigation.NavReselectListener
import navigation.NavSelectListener
import app.callbacks3.LambdaDispatcher
import startup.HomeStartupAction
import app.util.AppUtils
import util.LinkUtils
import util.TrackingHelper
import app.util.ViewClicks
import app.choice.view.ContinueReadingDialog
import widget.CroutonAnimationListener
import widget.LoginBonusGetAction

import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.popular.PopularFragment
import vn.braronex.app.peep.screen.quest.QuestActivity
import vn.braronex.app.peep.screen.setting.SettingActivity
import vn.braronex.app.peep.screen.store.StoreActivity
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity
import vn.braronex.app.peep.screen.storiesrelatedtag.StoriesRelatedTagActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import vn.braronex.app.peep.screen.toppage.TopPageItem
import vn.braronex.app.peep.screen.userprofile.AccountFragment
import vn.braronex.app.peep.screen.userprofile.purchasehistory.PurchaseHistoryActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity
import vn.braronex.app.peep.screen.evrenix.EvreNixActivity
import vn.braronex.app.peep.screen.forceupdate.ForceUpdateActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import vn.braronex.app.peep.view.CroutonView
import vn.braronex.app.peep.view.LockedViewPager
import vn.braronex.app.peep.view.LoginBonusComebackView
import vn.braronex.app.peep.view.LoginBonusView

import java.util.concurrent.TimeUnit

/**
 * Pager positions used here are: 0 for the manga tab, 1 for the novel tab, 2 for the bookshelf, 3
 * for the AccountFragment, 4 for the PopularFragment and 5 for search. Back handling and the
 * getFragment casts depend on that layout.
 */
class HomeActivity: MvpActivity<HomeContract>(), HomeView,
	RecommendAdapter.RecommendGenreCallback {

	
	companion object {
		/**
		 * Fallback for getIntExtra in handleIntent. That read only happens after hasExtra
		 * succeeds, so this value is returned only when the extra exists but is not stored as an
		 * Int.
		 */
		const val DEFAULT_VALUE = 0
	}
	
	/**
	 * ButterKnife fills these lateinit views after the layout is set. That is why onDestroy and
	 * the crouton and adapter helpers check isInitialized before touching the pager or list.
	 */
	@BindView(R.id.vBottomNavigation) lateinit var vBottomNavigation: BottomNavigationView
	@BindView(R.id.vCloseRecommend) lateinit var vCloseRecommend: ImageView
	@BindView(R.id.vHeaderRecommend) lateinit var vHeaderRecommend: ShapeableImageView
	@BindView(R.id.vHomePager) lateinit var vHomePager: LockedViewPager
	@BindView(R.id.vInitialBonus) lateinit var vInitialBonus: CroutonView
	@BindView(R.id.vLayoutRecommend) lateinit var vLayoutRecommend: RelativeLayout
	@BindView(R.id.vLayoutTooltipBookShelf) lateinit var vLayoutTooltipBookShelf: View
	@BindView(R.id.vLoginBonus) lateinit var vLoginBonus: LoginBonusView
	@BindView(R.id.vLoginBonusComeback) lateinit var vLoginBonusComeback: LoginBonusComebackView
	@BindView(R.id.vRecyclerViewRecommend) lateinit var vRecyclerViewRecommend: RecyclerView
	/**
	 * Set by showLoginBonus and cleared by either claim listener. While true, back closes
	 * vLoginBonus instead of leaving.
	 */
	var isLoginBonusShowing = false
	/**
	 * Set by showRecommendSheet. While true, back dismisses the recommendation sheet, and onResume
	 * refreshes its list for beginner users.
	 */
	var isRecommendShown = false
	/**
	 * Set when a pager fragment could not reload because its state was already saved. onResume
	 * clears it and retries refreshPagerFragments.
	 */
	var hasPendingRefresh = false
	/**
	 * Created in setupNavigation and set back to null in onDestroy, so every access goes through a
	 * safe call.
	 */
	@JvmField var pagerAdapter: HomePagerAdapter? = null
	var recommendAdapter: RecommendAdapter? = null
	/**
	 * Taken from vLayoutRecommend's CoordinatorLayout params in setupNavigation; expanded and
	 * hidden by the recommend show and hide methods.
	 */
	var recommendSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
	var continueReadingDialog: ContinueReadingDialog? = null
	var isContinueReadingShown = false
	/**
	 * Bound to the main looper in onCreate and dropped in onDestroy. selectMenuItem posts through
	 * it and falls back to a direct selection while it is null.
	 */
	var handler: Handler? = null
	/**
	 * Posted together with pendingTabName by showTabWithName. postValue delivers on a later
	 * main-thread pass, and only the last value posted before that pass reaches observers.
	 */
	val pendingTabType = MutableLiveData<TopPageItem>()
	val pendingTabName = MutableLiveData<String>()
	/**
	 * showTabWithName-style signal posted by requestCloseRecommend. Observers receive true on a
	 * later main-thread pass rather than during the call.
	 */
	val recommendCloseRequest = MutableLiveData<Boolean>()
	@JvmField var isMangaBackPending = false
	@JvmField var isNovelBackPending = false
	/**
	 * While armed and the matching tab is selected, the next back press closes that tab fragment's
	 * in-app message views and disarms the flag instead of navigating.
	 */
	@JvmField var isMangaBackArmed = false
	@JvmField var isNovelBackArmed = false

	/** The continue-reading (restore) dialog ([continueReadingDialog]). */
	var restoreDialog: ContinueReadingDialog?
		get() = continueReadingDialog
		set(value) {
			continueReadingDialog = value
		}

	/** Whether the restore dialog was shown ([isContinueReadingShown]). */
	var isRestoreDialogShowing: Boolean
		get() = isContinueReadingShown
		set(value) {
			isContinueReadingShown = value
		}

	/** The name of the tab the popular page is asked to show ([pendingTabName]). */
	val tabEvent: MutableLiveData<String>
		get() = pendingTabName
	/**
	 * Copied from showRecommend. Together with isRecommendShown, it decides whether onResume
	 * re-binds the recommendation list.
	 */
	var isBeginnerUser = false
	
	override fun getLayoutRes(): Int = R.layout.activity_home
	
	/**
	 * Creates the presenter. Until this runs presenterOrNull is null, which is what
	 * refreshIfAttached checks before reloading.
	 */
	override fun runAfterPermission() {
		initializePresenter(HomePresenter(this))
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val looper = mainLooper
		if (looper != null) {
			handler = Handler(looper)
		}
		
		// The presenter may decide to redirect elsewhere. In that case the startup timer and
		// intent handling below are skipped entirely.
		presenter.onActivityCreated()
		if (presenter.isRedirecting()) return
		// The startup action is delayed by the platform short animation duration, read from
		// resources at run time. It waits on an io-scheduled timer and then runs on the main
		// thread.
		val resId = android.R.integer.config_shortAnimTime
		val startupAction = HomeStartupAction(this, 10)
		val disposable =
			Observable
			.timer(resources.getInteger(resId).toLong(), TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { startupAction(it) }
		
		// Kept in disposables so the pending timer can be disposed along with the activity's other
		// subscriptions.
		disposables.add(disposable)
		handleIntent(intent)
	}
	
	override fun setupNavigation() {
		// A null tint list makes the bar draw each menu icon with its own colours instead of a
		// tint.
		vBottomNavigation.itemIconTintList = null
		vBottomNavigation.setOnNavigationItemSelectedListener(NavSelectListener(this, 16))
		vBottomNavigation.setOnNavigationItemReselectedListener(NavReselectListener(this, 16))
		
		with(vBottomNavigation.menu) {
			for(i in (0 until size())) {
				val menuItem = getItem(i)
				// Long presses on the tabs are consumed without action.
				vBottomNavigation.findViewById<View>(menuItem.itemId).setOnLongClickListener { true }
			}
		}
		
		vHomePager.addOnPageChangeListener(
			object: ViewPager.OnPageChangeListener {
				override fun onPageScrollStateChanged(state: Int) {}
				
				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
				
				// Order matters: the presenter refreshes first, leaving the account page (position
				// 3) is reported next, then the manga and popular fragments reload. Only after
				// that is the newly current fragment handed to the presenter with its position.
				override fun onPageSelected(position: Int) {
					presenter.refreshData()
					if (vHomePager.currentItem != 3) {
						presenter.onNonAccountPageSelected()
					}
					refreshPagerFragments()
					val fragment = pagerAdapter?.getCurrentFragment()
					presenter.onPageSelected(fragment, position)
				}
			}
		)
		// The recommendation layout must be a direct child of a CoordinatorLayout whose behavior
		// is a BottomSheetBehavior. Otherwise setup fails here with IllegalArgumentException
		// rather than later with a null behavior.
		val layoutParams = vLayoutRecommend.layoutParams
		if (layoutParams !is CoordinatorLayout.LayoutParams) {
			throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
		}
		val bottomSheetBehavior = layoutParams.behavior
		if (bottomSheetBehavior !is BottomSheetBehavior<*>) {
			throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
		}
		@Suppress("UNCHECKED_CAST")
		recommendSheetBehavior = bottomSheetBehavior as BottomSheetBehavior<RelativeLayout>
		recommendSheetBehavior?.setBottomSheetCallback(HomeBottomSheetCallback(this))
		ViewClicks.onClick(vCloseRecommend, HomeDynamicLinkLambda(this, 1))
		pagerAdapter = HomePagerAdapter(supportFragmentManager)
		// Keeps pages up to six positions from the current one alive, which covers positions 0 to
		// 5. That way getFragment(3) and getFragment(4) find existing fragments without waiting
		// for the user to visit them.
		vHomePager.offscreenPageLimit = 6
		vHomePager.adapter = pagerAdapter
	}
	
	/**
	 * Reloads the manga top page and the popular page (position 4). If a fragment has already
	 * saved its state, reloading is deferred by setting hasPendingRefresh, so onResume can retry
	 * once the fragment is active again. An IllegalStateException from either block is printed and
	 * stops the remaining refresh.
	 */
	fun refreshPagerFragments() {
		try {
			pagerAdapter?.run {
				val fragment = getMangaFragment()
				if (fragment.isStateSaved) {
					hasPendingRefresh = true
				} else {
					fragment.reloadData()
				}
			}
			pagerAdapter?.run {
				val fragment = getFragment(4) as PopularFragment
				if (fragment.isStateSaved) {
					hasPendingRefresh = true
				} else {
					fragment.reloadData()
				}
			}
		} catch (e: IllegalStateException) {
			e.printStackTrace()
		}
	}
	
	fun refreshIfAttached() {
		// Guards calls that can arrive before runAfterPermission has created the presenter; in
		// that case nothing happens.
		if (presenterOrNull != null) {
			presenter.reload()
		}
	}
	
	override fun showStories(stories: MutableList<Story>, defaultPos: Int) {
		presenter.showStories(stories, defaultPos)
	}

	/**
	 * The tracking location is fixed to the launch read-more dialog whichever caller opens the
	 * story. isContinueReading travels as key_can_continue_reading for ReadingStoryActivity.
	 */
	override fun openReadingStory(story: Story, chapterPendingReading: Int, isContinueReading: Boolean) {
		val intent = Intent(this, ReadingStoryActivity::class.java)
		intent.putExtra("data", story)
		intent.putExtra("chapter_pending_open", chapterPendingReading)
		intent.putExtra("key_can_continue_reading", isContinueReading)
		intent.putExtra("tracking_param", TrackingStoryCoverParam("home_launch_read_more_dialog", "HomeActivity"))
		openActivity(intent, null)
	}
	
	override fun onResume() {
		super.onResume()
		try {
			presenter.onResume()
			// The flag is cleared before refreshing, so a fragment that is still state-saved can
			// set it again for the next resume. Presenter or refresh failures of type
			// IllegalStateException are logged, not rethrown.
			if (hasPendingRefresh) {
				hasPendingRefresh = false
				refreshPagerFragments()
			}
		} catch (e: IllegalStateException) {
			AppLogger.logError(e)
		}
		if (isBeginnerUser && isRecommendShown) {
			recommendAdapter?.notifyDataSetChanged()
		}
		// The in-app message display component is registered only while resumed. onPause clears it
		// again before super.onPause, so messages are not drawn over a paused screen.
		FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(
			TaggedCallback(this, 13))
	}
	
	override fun onPause() {
		FirebaseInAppMessaging.getInstance().clearDisplayListener()
		super.onPause()
	}
	
	override fun onDestroy() {
		// Detaching the pager and list adapters and removing queued handler work keeps posted tab
		// selections and adapter callbacks from touching this activity after it is destroyed. The
		// dialog is dismissed here so it does not outlive the window.
		if (::vHomePager.isInitialized) {
			vHomePager.adapter = null
		}
		if (::vRecyclerViewRecommend.isInitialized) {
			vRecyclerViewRecommend.adapter = null
		}
		handler?.removeCallbacksAndMessages(null)
		handler = null
		pagerAdapter = null
		recommendAdapter = null
		continueReadingDialog?.dismiss()
		continueReadingDialog = null
		super.onDestroy()
	}
	
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		handleIntent(intent)
	}
	
	/**
	 * A VIEW intent does two things at once. The dynamic-link lookup runs asynchronously, with its
	 * success listener scoped to this activity, while the URL is handed straight to the presenter
	 * as an app link or a deep link. Any other action goes to presenter.handleIntent. In both
	 * paths a key_menu_id extra then selects that tab; for example, a VIEW intent carrying
	 * key_menu_id is routed as a link and also posts a tab selection.
	 */
	fun handleIntent(intent: Intent?) {
		if (intent == null) return
		if (intent.action == Intent.ACTION_VIEW) {
			val onDynamicLink = HomeDynamicLinkLambda(this, 0)
			FirebaseDynamicLinks.getInstance()
				.getDynamicLink(intent)
				.addOnSuccessListener(this) { onDynamicLink(it) }
			if (LinkUtils.isAppLink(this, intent.data)) {
				presenter.handleAppLink(intent, false)
			} else {
				presenter.handleDeepLink(intent, false)
			}
		} else {
			presenter.handleIntent(intent)
		}
		if (intent.hasExtra("key_menu_id")) {
			val menuId = intent.getIntExtra("key_menu_id", DEFAULT_VALUE)
			selectMenuItem(menuId)
		}
	}
	
	override fun showContinueReading(data: ContinueReadingInfo) {
		// The dialog is built and shown at most once per activity instance,
		// because isContinueReadingShown is never cleared here.
		if (isContinueReadingShown.not()) {
			continueReadingDialog = ContinueReadingDialog(this, R.style.DialogFullScreen, data,
				LambdaDispatcher(this, data, 2),
				HomeStateLambda(
					this
				))
			isContinueReadingShown = true
			continueReadingDialog?.show()
		}
	}
	
	override fun showBookshelfTab() {
		showBookshelfPage()
	}
	
	/**
	 * Moves the pager to position 2 without animation and marks the my-list item. Setting
	 * selectedItemId also runs the same NavSelectListener a tap would, and then the log fragment
	 * is set to its page 2.
	 */
	fun showBookshelfPage() {
		vHomePager.setCurrentItem(2, false)
		vBottomNavigation.selectedItemId = R.id.menu_tab_my_list
		pagerAdapter?.run {
			getLogFragment().setCurrentPage(2)
			presenter.onMyListOpened()
		}
	}
	
	/**
	 * Unlike showBookshelfPage, this leaves the pager position to the navigation listener and only
	 * sets the log fragment to page 0.
	 */
	override fun openBookshelfTab() {
		vBottomNavigation.selectedItemId = R.id.menu_tab_my_list
		pagerAdapter?.run {
			getLogFragment().setCurrentPage(0)
			presenter.onMyListOpened()
		}
	}
	
	override fun showLogTab() {
		vBottomNavigation.selectedItemId = R.id.menu_tab_my_list
		// The safe call on getLogFragment means the page switch and presenter notice are skipped
		// when no log fragment is available.
		pagerAdapter?.getLogFragment()?.run {
			setCurrentPage(1)
			presenter.onMyListOpened()
		}
	}
	
	override fun showMyListFourthPage() {
		vBottomNavigation.selectedItemId = R.id.menu_tab_my_list
		pagerAdapter?.run {
			getLogFragment().setCurrentPage(3)
			presenter.onMyListOpened()
		}
	}

	/**
	 * After selecting the account tab, an action on the AccountFragment at position 3 runs 200 ms
	 * later on the main thread. Nothing happens if that fragment is absent.
	 */
	override fun showUserInfoTab() {
		vBottomNavigation.selectedItemId = R.id.menu_tab_user_info
		(pagerAdapter?.getFragment(3) as AccountFragment?)?.run {
			val delayedAction = AccountTabAction(this, 12)
			disposables.add(
				Observable
					.timer(200L, TimeUnit.MILLISECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { delayedAction(it) }
			)
		}
	}
	
	/**
	 * The tab and name are posted first, then the pager jumps to the popular page (position 4).
	 * Because postValue is asynchronous, observers see the values after the page switch has been
	 * requested.
	 */
	override fun showTabWithName(tab: TopPageItem, name: String) {
		pendingTabType.postValue(tab)
		pendingTabName.postValue(name)
		vHomePager.setCurrentItem(4, false)
	}
	
	/** The search page (page 5), opened from the novel top page. */
	fun openSearchTab() {
		vHomePager.setCurrentItem(5, false)
	}
	
	override fun requestCloseRecommend() {
		recommendCloseRequest.postValue(true)
	}
	
	override fun isRecommendExpanded(): Boolean {
		return recommendSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
	}
	
	/**
	 * Only the novel item maps to Novel. Every other selection, including my list and the account
	 * tab, reports Manga.
	 */
	override fun getCurrentTab(): TopPageItem {
		return when (vBottomNavigation.selectedItemId) {
			R.id.menu_tab_novel -> TopPageItem.Novel
			R.id.menu_tab_manga -> TopPageItem.Manga
			else -> TopPageItem.Manga
		}
	}
	
	fun refreshMangaAdapter() {
		val fragment = pagerAdapter?.getCurrentFragment()
		if (fragment is MangaTopPageFragment && ::vHomePager.isInitialized) {
			fragment.adapter?.notifyDataSetChanged()
		}
	}
	
	override fun onChapterSelected(story: Story, chapterPendingReading: Int) {
		presenter.selectChapter(story, chapterPendingReading)
	}
	
	override fun handleCurrentIntent() {
		handleIntent(intent)
	}
	
	override fun showInitialBonusCrouton(message: String) {
		// Shown only while the manga top page is current. Any earlier timer and both animations
		// are cancelled first, so a second call restarts the slide-in and the five-second
		// countdown instead of stacking them.
		if (pagerAdapter?.getCurrentFragment() !is MangaTopPageFragment || !::vHomePager.isInitialized) return
		val crouton = vInitialBonus
		crouton.disposable?.dispose()
		crouton.animIn?.cancel()
		crouton.outAnimation?.cancel()
		crouton.vText.text = message
		val animation = AnimationUtils.loadAnimation(crouton.context, R.anim.slide_in_bottom_crouton)
		crouton.animIn = animation
		animation?.setAnimationListener(CroutonAnimationListener(crouton))
		crouton.startAnimation(crouton.animIn)
		// Follow-up action on the crouton after five seconds.
		val hideAction = CroutonHideAction(crouton, 21)
		// The timer's disposable is stored on the crouton itself, which is what lets the next call
		// cancel it at the top of this method.
		crouton.disposable = Observable
			.timer(5000L, TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { hideAction(it) }
	}
	
	/**
	 * The layout is made visible before the state change, so the sheet has a visible view to
	 * expand.
	 */
	override fun showRecommendSheet() {
		ViewUtils.visible(vLayoutRecommend)
		isRecommendShown = true
		recommendSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
	}
	
	override fun hideRecommendSheet() {
		recommendSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
	}
	
	fun dismissRecommend() {
		// The skip is reported only when an adapter exists and was built for a returning user. A
		// null adapter or a new-user list skips it, and the sheet is hidden and marked dismissed
		// in every case.
		if (recommendAdapter?.isNewUser == false) {
			presenter.onRecommendSkipped()
		}
		hideRecommendSheet()
		presenter.setRecommendDismissed(true)
	}
	
	override fun showRecommend(
		gRecommend: ArrayList<GenreRecommend>,
		bRecommend: ArrayList<HomeItemBanner>?,
		isBeginnerUser: Boolean,
		isNewUser: Boolean,
		cb: () -> Unit
	) {
		this.isBeginnerUser = isBeginnerUser
		// New-user lists get a 16-unit margin around the close button and extra top padding with
		// clipping. These adjustments are only ever added, never reset, by later calls.
		if (isNewUser) {
			val padding = resources.getDimensionPixelSize(R.dimen.margin_16)
			(vCloseRecommend.layoutParams as RelativeLayout.LayoutParams).apply {
				setMargins(padding, padding, padding, padding)
			}
			vRecyclerViewRecommend.apply {
				setPadding(
					paddingLeft,
					resources.getDimensionPixelSize(R.dimen.padding_16),
					paddingRight,
					paddingBottom
				)
				clipToPadding = true
			}
		}
		// Header choice: a beginner who is new gets the list header, and a beginner who is not new
		// gets the plain beginner header. Non-beginners get the literal resource value below. Both
		// the header background and the list background use the gradient only for new users.
		val headerRes = if (isBeginnerUser) {
            if (isNewUser) {
				R.drawable.header_beginnersrecommend_list
			} else {
				R.drawable.header_beginnersrecommend
			}
		} else {
			2131231577
        }
		vHeaderRecommend.setImageResource(headerRes)
		val headerBackgroundRes = if (isNewUser) {
			R.drawable.bg_new_user_recommend_gradient
		} else {
			R.color.transparent
		}
		vHeaderRecommend.setBackgroundResource(headerBackgroundRes)
		val recyclerBackgroundRes = if (isNewUser) {
			R.drawable.bg_new_user_recommend_gradient
		} else {
			R.color.background_5
		}
		vRecyclerViewRecommend.setBackgroundResource(recyclerBackgroundRes)
		// A null banner list becomes an empty one. The adapter and layout manager are rebuilt on
		// every call, so earlier recommendation data is replaced, and the sheet is expanded last.
		recommendAdapter = RecommendAdapter(
			gRecommend,
			bRecommend ?: ArrayList(),
			isNewUser,
			this,
			isBeginnerUser
		)
		vRecyclerViewRecommend.layoutManager = LinearLayoutManager(this)
		vRecyclerViewRecommend.adapter = recommendAdapter
		showRecommendSheet()
	}
	
	@SuppressLint("SetTextI18n")
	override fun showLoginBonus(
		userProfile: UserProfile,
		data: BonusMapDetail,
		isCall3m: Boolean
	) {
		// The flag and presenter notice happen before the availability check, so they apply even
		// when the panel content is not filled in.
		isLoginBonusShowing = true
		presenter.onLoginBonusShown()
		val loginBonusView = vLoginBonus
		val listener = object: LoginBonusView.OnClaimListener {
			override fun onClaimed() {
				isLoginBonusShowing = false
				presenter.onLoginBonusClosed(isCall3m)
			}
		}
		val config = data.loginBonusConfig
		if (config.available) {
			loginBonusView.listener = listener
			// currentDay is the profile level and is used as a 1-based index into data.logins. It
			// must be at least 1 and no larger than the number of logins.
			loginBonusView.currentDay = userProfile.level
			if (config.headerImageUrl.isNotEmpty()) {
				ImageUtils.loadImage(loginBonusView.vImageHeader, data.loginBonusConfig.headerImageUrl)
			}
			val bonuses = data.logins
			// Only as many item views as there are bonus entries get a bonus type. With 7 views
			// and 5 entries, the last 2 keep whatever they had.
			val bonusViews = loginBonusView.itemViews.take(bonuses.size)
			for (index in bonusViews.indices) {
				bonusViews[index].setTypeBonus(bonuses[index])
			}
			// Item states and the entry animation are set only when the panel is not already up.
			// Earlier days get the plain state, today gets the claim action, and later days hide
			// their get layout; for example, day 3 marks items 0 and 1, arms item 2 and hides the
			// rest.
			if (!loginBonusView.isShowing && loginBonusView.visibility == View.GONE) {
				for (index in 0 until loginBonusView.itemViews.size) {
					val todayIndex = loginBonusView.currentDay - 1
					if (index < todayIndex) {
						loginBonusView.itemViews[index].showState(false, null)
					} else if (index == todayIndex) {
						loginBonusView.itemViews[index].showState(true, LoginBonusGetAction(loginBonusView, 1))
					} else {
						ViewUtils.gone(loginBonusView.itemViews[index].vLayoutGet)
					}
				}
				loginBonusView.animIn.reset()
				loginBonusView.startAnimation(loginBonusView.animIn)
			}
			val isStar = data.logins[loginBonusView.currentDay - 1].isStar()
			val typeIcon = if (isStar) 2131231828 else 2131230995
			val amount = data.logins[loginBonusView.currentDay - 1].num
			var tickets = userProfile.selectedIndex
			val maxTickets = userProfile.maxCount
			var stars = userProfile.profile.totalStars()
			// Leave out bonuses that were already granted.
			if (loginBonusView.dataManager.hasReceivedBonuses()) {
				val starBonus = loginBonusView.dataManager.getCampaign()?.receivedBonuses
					?.firstOrNull { it.type == "star" }
				val ticketBonus = loginBonusView.dataManager.getCampaign()?.receivedBonuses
					?.firstOrNull { it.type == "rental_ticket" }
				stars -= starBonus?.amount ?: 0
				tickets -= ticketBonus?.amount ?: 0
			}
			loginBonusView.balance = Pair(if (isStar) stars else tickets, isStar)
			loginBonusView.vStar.text = (if (isStar) stars - amount else stars).toString()
			loginBonusView.vTicket.text = if (isStar) tickets.toString() else (tickets - amount).toString()
			// Tickets at or above the maximum switch the ticket text and description to the delete
			// colour and the max wording. For example, 3 of 3 tickets counts as full.
			val isTicketMax = tickets >= maxTickets
			loginBonusView.vTicket.setTextColor(ContextCompat.getColor(loginBonusView.context,
				if (isTicketMax) R.color.color_text_delete else android.R.color.white))
			loginBonusView.vDes.setText(if (isTicketMax) R.string.login_bonus_des_max else R.string.login_bonus_des)
			loginBonusView.vDes.setTextColor(ContextCompat.getColor(loginBonusView.context,
				if (isTicketMax) R.color.color_text_delete else R.color.color_text_hint))
			loginBonusView.vTypeTop.setImageResource(typeIcon)
			loginBonusView.vValueTop.text = amount.toString()
			loginBonusView.vMaxTicket.text = "/$maxTickets"
		}
	}
	
	/** Takes away the bookshelf tooltip that lies over the page. */
	fun hideOverlay() = setTooltipBookShelfVisible(false)

	/**
	 * Returns early when the tooltip already matches the requested state, so only a real change
	 * goes through ViewUtils. Any other visibility, such as INVISIBLE, falls through.
	 */
	override fun setTooltipBookShelfVisible(isShowKey: Boolean) {
		if (vLayoutTooltipBookShelf.visibility == View.GONE && isShowKey.not()) return
		if (vLayoutTooltipBookShelf.visibility == View.VISIBLE && isShowKey) return
		ViewUtils.setGone(vLayoutTooltipBookShelf, isShowKey.not())
	}

	@SuppressLint("SetTextI18n")
	override fun showLoginBonusComeback(
		userProfile: UserProfile,
		data: BonusMapDetail,
		isCall3m: Boolean
	) {
		// Unlike showLoginBonus, this does not set isLoginBonusShowing, although its claim
		// listener clears it. The panel is filled only when the profile carries a comeback notice,
		// and its day comes from that notice's continuous login count.
		presenter.onLoginBonusComebackShown()
		val comebackView = vLoginBonusComeback
		val listener = object: LoginBonusComebackView.OnClaimListener {
			override fun onClaimed() {
				isLoginBonusShowing = false
				presenter.onLoginBonusClosed(isCall3m)
			}
		}
		val comebackBonus = userProfile.notice
		if (comebackBonus != null) {
			comebackView.listener = listener
			comebackView.currentDay = comebackBonus.continuousLogins
			if (data.comebackLoginConfig.headerImageUrl.isNotEmpty()) {
				ImageUtils.loadImage(comebackView.vImageHeader, data.comebackLoginConfig.headerImageUrl)
			}
			val bonuses = data.comebackLogins
			val bonusViews = comebackView.itemViews.take(bonuses.size)
			for (index in bonusViews.indices) {
				bonusViews[index].setTypeBonus(bonuses[index])
			}
			if (!comebackView.isShowing && comebackView.visibility == View.GONE) {
				for (index in 0 until comebackView.itemViews.size) {
					val todayIndex = comebackView.currentDay - 1
					if (index < todayIndex) {
						comebackView.itemViews[index].showState(false, null)
					} else if (index == todayIndex) {
						comebackView.itemViews[index].showState(true, ComebackBonusGetAction(comebackView, 8))
					} else {
						ViewUtils.gone(comebackView.itemViews[index].vLayoutGet)
					}
				}
				comebackView.animIn.reset()
				comebackView.startAnimation(comebackView.animIn)
			}
			val isStar = data.comebackLogins[comebackView.currentDay - 1].isStar()
			val typeIcon = if (isStar) 2131231828 else 2131230995
			val amount = data.comebackLogins[comebackView.currentDay - 1].num
			var tickets = userProfile.selectedIndex
			val maxTickets = userProfile.maxCount
			var stars = userProfile.profile.totalStars()
			// Leave out bonuses that were already granted.
			if (comebackView.dataManager.hasReceivedBonuses()) {
				val starBonus = comebackView.dataManager.getCampaign()?.receivedBonuses
					?.firstOrNull { it.type == "star" }
				val ticketBonus = comebackView.dataManager.getCampaign()?.receivedBonuses
					?.firstOrNull { it.type == "rental_ticket" }
				stars -= starBonus?.amount ?: 0
				tickets -= ticketBonus?.amount ?: 0
			}
			// If today's regular login bonus was already received, it is subtracted as well. It is
			// looked up by the account's level in the campaign logins and taken from stars or
			// tickets by its type. For example, a received 2-ticket bonus drops tickets from 5 to
			// 3. getAccount must return non-null here.
			if (comebackView.dataManager.hasReceivedLoginBonus()) {
				val loginBonuses = comebackView.dataManager.getCampaign()?.logins
				if (loginBonuses != null) {
					val profile = comebackView.dataManager.getAccount()!!
					val bonus = loginBonuses.getOrNull(profile.level - 1)
					if (bonus != null) {
						if (bonus.isStar()) {
							stars -= bonus.num
						} else {
							tickets -= bonus.num
						}
					}
				}
			}
			comebackView.balance = Pair(if (isStar) stars else tickets, isStar)
			comebackView.vStar.text = (if (isStar) stars - amount else stars).toString()
			comebackView.vTicket.text = if (isStar) tickets.toString() else (tickets - amount).toString()
			val isTicketMax = tickets >= maxTickets
			comebackView.vTicket.setTextColor(ContextCompat.getColor(comebackView.context,
				if (isTicketMax) R.color.color_text_delete else android.R.color.white))
			// Same colour and max rules as the regular panel, but with the comeback-specific max
			// description.
			comebackView.vDes.setText(if (isTicketMax) R.string.login_bonus_des_comeback_max else R.string.login_bonus_des)
			comebackView.vDes.setTextColor(ContextCompat.getColor(comebackView.context,
				if (isTicketMax) R.color.color_text_delete else R.color.color_text_hint))
			comebackView.vTypeTop.setImageResource(typeIcon)
			comebackView.vValueTop.text = amount.toString()
			comebackView.vMaxTicket.text = "/$maxTickets"
		}
	}
	
	override fun finishOnboarding() {
		// The presenter finishes onboarding first, and then the manga tab is reported as selected
		// and shown.
		presenter.completeOnboarding(this)
		notifyTabChanged(TopPageItem.Manga)
	}
	
	override fun refreshPresenter() {
		// The presenter may not be set yet, in which case the uninitialized-property error is
		// printed and the refresh skipped.
		try {
			presenter.refreshData()
		} catch (e: UninitializedPropertyAccessException) {
			e.printStackTrace()
		}
	}
	
	override fun openViewAllStories(viewAllPath: String, isNewUser: Boolean) {
		val intent = Intent(this, ViewAllStoriesActivity::class.java)
		intent.putExtra("view_all_path", viewAllPath)
		// The tracking location separates new-user recommendation entries from the home view-all
		// entry.
		intent.putExtra("location_tracking_cover", if (isNewUser) "new_user_recommend" else "home_viewall")
		openActivity(intent, null)
	}
	
	override fun loadViewAllPath(viewAllPath: String) {
		presenter.loadViewAllPath(viewAllPath)
	}
	
	override fun openStoryPush(story: Story, isPush: Boolean) {
		openStoryPage(
			story,
			null,
			TrackingStoryCoverParam(if (isPush) "push" else "others", "HomeActivity")
		)
	}
	
	override fun openStoryCover(story: Story, isNewUser: Boolean) {
		val defaultParam = TrackingStoryCoverParam()
		// Non-new users get a TrackingStoryCoverParam built with its default arguments; new users
		// are tagged as new-user recommendation from this activity.
		openStoryPage(
			story,
			null,
			if (isNewUser) {
				TrackingStoryCoverParam("new_user_recommend", "HomeActivity")
			} else {
				defaultParam
			}
		)
	}
	
	/**
	 * Delivers the same message to the manga and novel fragments' presenters. Each missing
	 * fragment or presenter is skipped on its own.
	 */
	fun sendMessageToTabs(message: String) {
		pagerAdapter?.getMangaFragment()?.presenter?.onMessageReceived(message, null)
		pagerAdapter?.getNovelFragment()?.presenter?.onMessageReceived(message, null)
	}
	
	override fun openWebView(intent: Intent) {
		// setClass keeps the caller's extras and data while redirecting the intent to
		// WebViewActivity. The same pattern is used by the other intent-taking open methods below.
		intent.setClass(this, WebViewActivity::class.java)
		startActivity(intent)
	}

	fun notifyTabChanged(tab: TopPageItem) {
		// Selection is reported before the shown notice, for the same tab.
		presenter.onTabSelected(tab)
		presenter.onTabShown(tab)
	}
	
	override fun openBanner(banner: HomeItemBanner) {
		// The sheet is hidden before the link opens, and the banner id is tracked as selected
		// content afterwards.
		hideRecommendSheet()
		AppUtils.openUrl(this, banner.link)
		TrackingHelper.trackSelectContent(contentId = banner.id)
	}
	
	override fun selectMenuItem(id: Int) {
		// Posting defers the selection until the current main-thread work finishes, for example
		// until handleIntent has returned. With no handler, before onCreate or after onDestroy,
		// the item is selected immediately.
		handler?.post(HomeTabSelectRunnable(this, id)) ?: run {
			vBottomNavigation.selectedItemId = id
		}
	}
	
	override fun openViewAllStoriesIntent(intent: Intent) {
		intent.setClass(this, ViewAllStoriesActivity::class.java)
		startActivity(intent)
	}
	
	override fun openRelatedTag(intent: Intent) {
		intent.setClass(this, StoriesRelatedTagActivity::class.java)
		startActivity(intent)
	}
	
	override fun openGenreList(intent: Intent) {
		intent.setClass(this, StoriesListGenreActivity::class.java)
		startActivity(intent)
	}

	override fun openGacha(gachaTopUrl: String) {
		val intent = Intent(this, EvreNixActivity::class.java)
		intent.putExtra("url", gachaTopUrl)
		// Opened through openWebActivity rather than openActivity, with the gacha top URL as the
		// url extra.
		openWebActivity(intent, null)
	}
	
	override fun openStore(url: String) {
		val intent = Intent(this, StoreActivity::class.java)
		intent.putExtra("url", url)
		startActivity(intent)
	}
	
	override fun openQuest(tabIndex: Int) {
		val intent = Intent(this, QuestActivity::class.java)
		intent.putExtra("focus_tab", tabIndex)
		openActivity(intent, null)
	}
	
	override fun showUpdateSubscriptionDialog() {
		val message = resources.getString(R.string.update_subscription_message)
		val okBtn = resources.getString(R.string.update_subscription_confirm)
		AppUtils.showDialog(
			this,
			message = message,
			positiveText = okBtn,
			onPositiveClick = HomeSubscriptionLambda(this, 1)
		)
	}
	
	override fun openSettings() {
		openActivity(Intent(this, SettingActivity::class.java), null)
	}

	override fun openForceUpdate() {
		openActivity(Intent(this, ForceUpdateActivity::class.java), null)
	}
	
	override fun onBackPressed() {
		// Back is resolved in order. First, an armed manga or novel flag on its own tab closes
		// that fragment's in-app message views. Next, the popular or search page (4 or 5) returns
		// to page 0 or 1 according to the selected tab. Otherwise the current fragment may consume
		// the press, then the login bonus closes, then the recommendation sheet is dismissed, then
		// the back stack is tried, and only then does the activity finish.
		if (isMangaBackArmed && vBottomNavigation.selectedItemId == R.id.menu_tab_manga) {
			pagerAdapter?.getMangaFragment()?.run {
				fiamCardView.close()
				fiamImageOnly.hide()
				fiamVideo.close()
			}
			isMangaBackArmed = false
			return
		}
		if (isNovelBackArmed && vBottomNavigation.selectedItemId == R.id.menu_tab_novel) {
			pagerAdapter?.getNovelFragment()?.run {
				fiamCardView.close()
				fiamImageOnly.hide()
				fiamVideo.close()
			}
			isNovelBackArmed = false
			return
		}
		when (vHomePager.currentItem) {
			4, 5 -> {
				// If neither content tab is selected, back on page 4 or 5 does nothing.
				if (vBottomNavigation.selectedItemId == R.id.menu_tab_manga) {
					vHomePager.setCurrentItem(0, false)
				} else if (vBottomNavigation.selectedItemId == R.id.menu_tab_novel) {
					vHomePager.setCurrentItem(1, false)
				}
			}
			else -> {
				if (pagerAdapter?.getCurrentFragment()?.handleBackPress() != true) {
					if (isLoginBonusShowing) {
						vLoginBonus.close()
					} else if (isRecommendShown) {
						dismissRecommend()
					} else if (!handleBackStack()) {
						finish()
					}
				}
			}
		}
	}
	
	override fun openPurchaseHistory() {
		startActivity(Intent(this, PurchaseHistoryActivity::class.java))
	}
	
	override fun openAuthorInfo(intent: Intent) {
		intent.setClass(this, AuthorInfoActivity::class.java)
		startActivity(intent)
	}

    // The navigation as the tab select runnable reads it
    fun getBottomNavigation(): BottomNavigationView = vBottomNavigation
}
