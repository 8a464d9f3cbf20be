/*
 * Base fragment for presenter-driven screens. onCreate reads arguments, has the subclass inject
 * the presenter, then subscribes it to the shared event bus. onCreateView inflates getLayoutId,
 * binds views, then runs initViews and setupListeners, and onViewCreated calls onPresenterReady.
 * onDestroyView undoes the view-scoped work (bindings, presenter view, disposables), while the bus
 * subscription lasts until onDestroy. Back presses are passed down through the child back stack,
 * and helpers start activities with fixed transitions.
 */
package app.mvp

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import jp.peep.app.R
import app.choice.view.BackStackState
import app.util.ViewClicks
import butterknife.ButterKnife
import butterknife.Unbinder
import app.event.EventBusHolder
import eventbus.PresenterEventSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseFragment<P : Presenter<*>> : androidx.fragment.app.Fragment(), View2 {

  /**
   * The JVM accessors are renamed so they do not clash with the explicit getPresenter and
   * setPresenter methods. The presenter must be set before onCreate reaches the bus subscription.
   */
  @get:JvmName("presenterRef")
  @set:JvmName("presenterRef")
  lateinit var presenter: P
  /**
   * Cleared, not disposed, in onDestroyView, so it still accepts new subscriptions when the view
   * is recreated.
   */
  @JvmField
  val disposables = CompositeDisposable()
  /** [disposables], as some screens name it. */
  val compositeDisposable: CompositeDisposable
    get() = disposables
  /**
   * Created in onCreate and disposed only in onDestroy, so it outlives view recreation.
   */
  var rxBusDisposable: Disposable? = null
  var rootView: View? = null
  var viewUnbinder: Unbinder? = null

  fun setPresenter(p: P) {
    presenter = p
  }

  /**
   * A non-null code requests a result. The transition override runs after the start call and is
   * skipped when the fragment has no activity.
   */
  fun startActivitySlideUp(intent: Intent, code: Int?) {
    if (code != null) {
      startActivityForResult(intent, code)
    } else {
      startActivity(intent)
    }
    activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim)
  }

  fun startActivitySlideRight(intent: Intent, code: Int?) {
    if (code != null) {
      startActivityForResult(intent, code)
    } else {
      startActivity(intent)
    }
    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initArguments()
    // injectComponent must initialize presenter here, because the subscription below reads it and
    // reading an uninitialized lateinit throws.
    injectComponent()
    // The shared bus holder is created on first use.
    var eventBus = EventBusHolder.instance
    if (eventBus == null) {
      eventBus = EventBusHolder()
      EventBusHolder.instance = eventBus
    }
    rxBusDisposable = eventBus.bus.subscribe(
      PresenterEventSource(presenter))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(getLayoutId(), container, false)
    // The non-null assertion holds because inflate has just returned the view.
    viewUnbinder = ButterKnife.bind(this, rootView!!)
    initViews()
    setupListeners()
    return rootView
  }

  override fun onDestroy() {
    rxBusDisposable?.dispose()
    super.onDestroy()
  }

  override fun onDestroyView() {
    Timber.tag("fragmentLog").i("onDestroyView : " + this)
    viewUnbinder?.unbind()
    // Guarded because presenter is lateinit and may never have been injected.
    if (isPresenterAttached) {
      presenter.detachView()
    }
    disposables.clear()
    rootView?.let {
      ViewClicks.release(it)
    }
    rootView = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    Timber.tag("fragmentLog").i("onResume " + this)
  }

  override fun onStop() {
    super.onStop()
    Timber.tag("fragmentLog").i("onStop " + this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    Timber.tag("fragmentLog").i("onViewCreated : " + this)
    super.onViewCreated(view, savedInstanceState)
    // onPresenterReady fires only once a presenter exists, so subclasses can rely on it there.
    if (isPresenterAttached) {
      onPresenterReady()
    }
  }

  fun getPresenter(): P {
    return presenter
  }

  /** Whether injectComponent has set the presenter yet. */
  fun hasPresenter(): Boolean = isPresenterAttached

  fun isNightMode(): Boolean {
    // Keeps only the night bits of uiMode, and an undefined night mode counts as day.
    val currentNightMode: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return when (currentNightMode) {
      Configuration.UI_MODE_NIGHT_NO -> false
      Configuration.UI_MODE_NIGHT_YES -> true
      else -> false
    }
  }

  abstract fun injectComponent()
  abstract fun onPresenterReady()

  open fun initArguments() {
  }

  open fun initViews() {
  }

  open fun setupListeners() {
  }

  // Returns true when the child back stack had an entry to handle.
  open fun handleBackPress(): Boolean {
    // Example: with two entries, the tag of the entry at index 1 is looked up. A BaseFragment
    // found there gets the press first and is popped only if it declines. Whenever the stack is
    // non-empty, the pending back-stack state is reset and true is returned, even if no
    // BaseFragment matched. An IllegalStateException from the manager yields false.
    try {
      val stackCount = childFragmentManager.backStackEntryCount
      if (stackCount > 0) {
        val name = childFragmentManager.getBackStackEntryAt(stackCount - 1).name
        val fragmentByTag = childFragmentManager.findFragmentByTag(name)
        val baseFragment: BaseFragment<*>? = if (fragmentByTag is BaseFragment<*>) fragmentByTag else null
        if (baseFragment != null) {
          if (!baseFragment.handleBackPress()) {
            childFragmentManager.popBackStack()
          }
        }
        BackStackState.pending = false
        BackStackState.timer?.cancel()
        return true
      }
    } catch (e: IllegalStateException) {
      e.printStackTrace()
    }
    return false
  }

  fun popAllChildFragments() {
    if (childFragmentManager.backStackEntryCount > 0) {
      // A null name with the inclusive flag pops every entry at once.
      childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
    }
  }

  /**
   * Uses the lateinit initialization check, so it never throws before injection.
   */
  val isPresenterAttached: Boolean
    get() = ::presenter.isInitialized


    override fun isReady(): Boolean {
        return true
    }

  override fun showEmptyState() {
  }

  override fun showLoading() {
  }

  override fun hideLoading() {
  }

  override fun showMessage(message: String) {
  }

  companion object {
    val TAG = BaseFragment::class.java.simpleName
    val NO_FRAGMENT: BaseFragment<*>? = null

    /**
     * Same start logic as the member helpers, but with no animation on either side.
     */
    fun startActivityNoAnim(
      fragment: BaseFragment<*>,
      intent: Intent,
      code: Int? = null) {
      if (code != null) {
        fragment.startActivityForResult(intent, code)
      } else {
        fragment.startActivity(intent)
      }
      fragment.activity?.overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }
  }
}
