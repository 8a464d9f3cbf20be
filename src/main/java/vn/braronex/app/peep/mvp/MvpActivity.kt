package vn.braronex.app.peep.mvp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.mvp.BaseFragment
import app.mvp.BaseView
import app.mvp.Presenter
import butterknife.ButterKnife
import butterknife.Unbinder
import callbacks.TaggedCallback
import io.reactivex.disposables.CompositeDisposable
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.story.ReadingStoryActivity

/**
 * Base of the app's screens. onCreate sets the layout, binds the views, and then calls the screen's
 * hooks in a fixed order: arguments, views, presenter creation, view attachment, data. The screens
 * name these hooks (and the helpers below) in several ways; every name they use is answered here,
 * each variant calling into the same step or the same helper.
 */
abstract class MvpActivity<P : Presenter<*>> : AppCompatActivity(), BaseView {

    @get:JvmName("presenterRef")
    @set:JvmName("presenterRef")
    lateinit var presenter: P

    val disposables = CompositeDisposable()
    val compositeDisposable: CompositeDisposable
        get() = disposables

    /** The root view of the screen's layout, set once the layout is in place. */
    var rootLayout: View? = null

    /** Status bar height last applied as the root's top padding. */
    @JvmField
    var lastTopInset = 0

    var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        unbinder = ButterKnife.bind(this)
        rootLayout = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TaggedCallback(this, 0)) }

        // Arguments
        initArguments()
        loadIntentExtras()

        // Views
        initViews()
        setupViews()
        initializeViews()
        populateViews()
        bindContent()
        bindListeners()
        setupNavigation()
        setupContent()
        loadBackground()
        showTitle()
        popAllChildFragments()
        if (isBlurEnabled) setupBlurView()

        // Presenter creation
        setupObservers()
        setupComponent()
        initModules()
        initDependencies()
        initInjector()
        injectDependencies()
        setupPresenterListener()
        setupPresenter()
        createPresenter()
        initCallbacks()
        initBackButton()
        initAds()
        runAfterPermission()
        if (isHeaderEnabled) setupHeader()
        showCopyOptions()
        requestData()
        initListeners()
        initFromIntent()
        initPresenter()
        injectPresenter()

        // View attachment
        attachView()
        attachPresenter()
        injectComponent()
        bindPresenter()
        attachPresenterView()
        restoreReading()

        // Data
        initData()
        loadData()
        initObservers()
        showRecommendFragment()
        loadAd()
        showInterstitialAd()
        onViewReady()
        onDataReady()
    }

    override fun onDestroy() {
        onDataCleared()
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        disposables.clear()
        unbinder?.unbind()
        unbinder = null
        super.onDestroy()
    }

    // Layout

    override fun getLayoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = layoutResId

    open val layoutResId: Int
        get() = 0

    // Switches. A screen without toolbar draws under the status bar, so its root gets no status
    // bar inset; the header and blur switches decide whether setupHeader and setupBlurView run.
    // isSwipeEnabled tells whether the screen lets itself be swiped away.

    open val isToolbarEnabled: Boolean
        get() = true

    open val isHeaderEnabled: Boolean
        get() = true

    open val isBlurEnabled: Boolean
        get() = true

    open fun hasToolbar(): Boolean = isToolbarEnabled

    open fun isToolbarVisible(): Boolean = hasToolbar()

    open fun shouldShowToolbar(): Boolean = isToolbarVisible()

    open fun isSwipeEnabled(): Boolean = true

    open fun shouldApplyInsets(): Boolean = shouldShowToolbar()

    // Presenter

    fun getPresenter(): P = presenter

    fun setPresenter(presenter: P) {
        this.presenter = presenter
    }

    val presenterOrNull: P?
        get() = if (::presenter.isInitialized) presenter else null

    val mPresenter: P
        get() = presenter

    val mvpPresenter: P
        get() = presenter

    fun getRepo(): P = presenter

    fun perform(): P = presenter

    fun installPresenter(presenter: P) = setPresenter(presenter)

    fun initializePresenter(presenter: P) = setPresenter(presenter)

    fun initPresenterWith(presenter: P) = setPresenter(presenter)

    fun injectModule(presenter: P) = setPresenter(presenter)

    fun bindComponent(presenter: P) = setPresenter(presenter)

    fun setupPresenter(presenter: P) = setPresenter(presenter)

    fun attachPresenter(presenter: P) = setPresenter(presenter)

    fun bindPresenter(presenter: P) = setPresenter(presenter)

    fun setCallback(presenter: P) = setPresenter(presenter)

    fun launchObserver(presenter: P) = setPresenter(presenter)

    fun addBackListener(presenter: P) = setPresenter(presenter)

    fun setHeaderListener(presenter: P) = setPresenter(presenter)

    fun showDialog(presenter: P) = setPresenter(presenter)

    fun handleBackPress(presenter: P) = setPresenter(presenter)

    // Hooks, called by onCreate (onDataCleared by onDestroy)

    open fun initArguments() {}
    open fun loadIntentExtras() {}

    open fun initViews() {}
    open fun setupViews() {}
    open fun initializeViews() {}
    open fun populateViews() {}
    open fun bindContent() {}
    open fun bindListeners() {}
    open fun setupNavigation() {}
    open fun setupContent() {}
    open fun loadBackground() {}
    open fun showTitle() {}
    open fun popAllChildFragments() {}
    open fun setupBlurView() {}

    open fun setupObservers() {}
    open fun setupComponent() {}
    open fun initModules() {}
    open fun initDependencies() {}
    open fun initInjector() {}
    open fun injectDependencies() {}
    open fun setupPresenterListener() {}
    open fun setupPresenter() {}
    open fun createPresenter() {}
    open fun initCallbacks() {}
    open fun initBackButton() {}
    open fun initAds() {}
    open fun runAfterPermission() {}
    open fun setupHeader() {}
    open fun showCopyOptions() {}
    open fun requestData() {}
    open fun initListeners() {}
    open fun initFromIntent() {}
    open fun initPresenter() {}
    open fun injectPresenter() {}

    open fun attachView() {}
    open fun attachPresenter() {}
    open fun injectComponent() {}
    open fun bindPresenter() {}
    open fun attachPresenterView() {}
    open fun restoreReading() {}

    open fun initData() {}
    open fun loadData() {}
    open fun initObservers() {}
    open fun showRecommendFragment() {}
    open fun loadAd() {}
    open fun showInterstitialAd() {}
    open fun onViewReady() {}
    open fun onDataReady() {}
    open fun onDataCleared() {}

    /** Reloads the screen's content; screens that can refresh override it. */
    open fun refresh() {}

    // View

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun showMessage(message: String) {
    }

    override fun showEmptyState() {
    }

    // Back handling: the fragment on top of the back stack handles the press first, and is popped
    // when it does not. True when the back stack had an entry.

    fun handleBackPressed(): Boolean {
        try {
            val stackCount = supportFragmentManager.backStackEntryCount
            if (stackCount > 0) {
                // The entry name is looked up as a tag, so back stack names equal fragment tags.
                val name = supportFragmentManager.getBackStackEntryAt(stackCount - 1).name
                val fragment = supportFragmentManager.findFragmentByTag(name)
                if (fragment !is BaseFragment<*> || !fragment.handleBackPress()) {
                    supportFragmentManager.popBackStack()
                }
                return true
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return false
    }

    fun handleBackPress(): Boolean = handleBackPressed()
    fun hasOnBackPressed(): Boolean = handleBackPressed()
    fun handled(): Boolean = handleBackPressed()
    fun handledBackPressed(): Boolean = handleBackPressed()
    fun handleFragmentBack(): Boolean = handleBackPressed()
    fun handleBackStack(): Boolean = handleBackPressed()
    fun consumeBackPress(): Boolean = handleBackPressed()
    fun consumeBackPressed(): Boolean = handleBackPressed()
    fun consumeBack(): Boolean = handleBackPressed()
    fun onBackPressedOnFragment(): Boolean = handleBackPressed()
    fun popFragment(): Boolean = handleBackPressed()
    fun goBack(): Boolean = handleBackPressed()

    /** Answers a request of a hosted store page by going back. */
    open fun handleStoreRequest() {
        onBackPressed()
    }

    // Closing

    open fun closeScreen() {
        finish()
    }

    fun finishScreen() = closeScreen()
    fun navigateBack() = closeScreen()
    fun close() = closeScreen()
    fun finishActivity() = closeScreen()

    /** Leaves the app: this screen and every screen below it finish. */
    fun quitApp() {
        finishAffinity()
    }

    // Fragments. Main content replaces the container without a back stack entry; a shown or added
    // fragment goes on the back stack under its tag, so back returns to the screen below it.

    fun replaceFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    fun replace(containerId: Int, fragment: Fragment) = replaceFragment(containerId, fragment)
    fun attachFragment(containerId: Int, fragment: Fragment) = replaceFragment(containerId, fragment)

    fun showFragment(containerId: Int, fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun addFragment(containerId: Int, fragment: Fragment) {
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    // Opening screens: for a result when a request code is given.

    fun openActivity(intent: Intent, requestCode: Int? = null) {
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    fun openScreen(intent: Intent, requestCode: Int? = null) = openActivity(intent, requestCode)
    fun openScreenForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun openForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun startForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun launchForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun startScreenForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun launchActivity(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun launchActivityForResult(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun launchScreen(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun showScreen(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun overlayScreen(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun navigateTo(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun openWebActivity(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun launchExternal(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun openIntent(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun startActivityWithBundle(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)
    fun startIntent(intent: Intent, requestCode: Int?) = openActivity(intent, requestCode)

    /** Opens a screen that slides in from the bottom. */
    fun startActivitySlideUp(intent: Intent, requestCode: Int?) {
        openActivity(intent, requestCode)
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim)
    }

    // Stories: a story opens in ReadingStoryActivity, on its cover page.

    fun openStoryCover(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) {
        val intent = Intent(this, ReadingStoryActivity::class.java)
        intent.putExtra("data", story)
        intent.putExtra("tracking_param", trackingParam)
        openActivity(intent, requestCode)
    }

    fun openStoryPage(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) =
        openStoryCover(story, requestCode, trackingParam)
    fun showStoryCover(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) =
        openStoryCover(story, requestCode, trackingParam)
    fun openStoryDetail(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) =
        openStoryCover(story, requestCode, trackingParam)
    fun openStory(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) =
        openStoryCover(story, requestCode, trackingParam)
    fun openCoverPage(story: Story?, requestCode: Int?, trackingParam: TrackingStoryCoverParam) =
        openStoryCover(story, requestCode, trackingParam)
}
