/*
 * Presenter for the account and store screen. It takes its account, store and story repositories
 * from AppContainer in init. Most callbacks only forward to the attached view through view?, so
 * they do nothing while no view is set. Network calls run on the io scheduler, report on the main
 * thread, and go into disposables. attachView must run before restorePurchases or detachView,
 * because it creates billingHelper. Restore results come back through a listener that holds the
 * presenter only weakly.
 */
package app.account

import android.content.Context
import android.os.Bundle
import app.callbacks.BillingHelper
import app.callbacks.SubscriptionQueryCallback
import app.AppContainer
import logging.Logger2
import app.model.UserProfile
import app.mvp.BasePresenter
import app.peep.mapper.DateFormatter
import app.peep.mapper.DtoMappers
import app.provider.AppServiceFactory
import app.remote.api.AccountApi
import app.remote.api.StoreApi
import app.remote.api.StoryApi
import app.result.ResultBuilder
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import com.android.billingclient.api.Purchase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import jp.peep.app.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class StorePresenter(context: Context) : BasePresenter<StoreScreen>(context), StorePresenterContract {
    /**
     * lateinit and assigned only in attachView, so restorePurchases or detachView before
     * attachView throws UninitializedPropertyAccessException.
     */
    lateinit var billingHelper: BillingHelper
    @JvmField
    var userProfile: UserProfile? = null
    /**
     * Assigned in init; the restore listener reads its pre-purchase token call, and repository
     * republishes the same object.
     */
    val contentRepo: StoreApi
    @JvmField
    val accountRepo: AccountApi
    val purchaseRepo: StoryApi
    val dispatcher: Lazy<*>

    override fun onBillingReady() {
        view?.onBillingReady()
    }

    /**
     * On error only the loading indicator is hidden, so the view keeps whatever profile it already
     * showed.
     */
    override fun loadBonusList() {
        view?.showLoading()
        val single = accountRepo.fetchPublicAccount()
        val observer = ResultBuilder<UserProfile>()
        observer.onSuccess = { profile ->
            view?.hideLoading()
            view?.showUserProfile(profile)
        }
        observer.onErrorCode = { view?.hideLoading() }
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The ResultBuilder itself is the disposable added, so it is kept with the presenter's
        // other subscriptions.
        disposables.add(observer)
    }

    override fun onRetry() {
        view?.retryLoad()
    }

    override fun attachView(view: StoreScreen) {
        this.view = view
        // The locally stored account is shown at once, before any request; null means nothing is
        // shown.
        val user = accountRepo.getAccount()
        if (user != null) {
            view.showUserProfile(user)
        }
        billingHelper = BillingHelper(context)
    }

    override fun onBackPressed() {
        view?.navigateBack()
    }

    override fun getBonusTitle(): String {
        // Empty string when the campaign, its updateProfile or the bannerUrl is null.
        return accountRepo.getCampaign()?.updateProfile?.bannerUrl ?: ""
    }

    override fun onUrlClicked(url: String) {
        view?.showLoading()
        // The local account is cleared and url stored synchronously, before the delayed step is
        // scheduled.
        accountRepo.logout()
        accountRepo.resetSettings()
        accountRepo.setAdKey(url)

        // Waits 1000 ms off the main thread, then invokes AppExitLambda on the main thread.
        val debounceDisp = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { AppExitLambda(this, 1).invoke(Unit) }
        disposables.add(debounceDisp)
    }

    override fun onPlayClicked() {
        view?.startPlayback()
    }

    override fun onRefresh() {
        view?.hideRefreshIndicator()
    }

    override fun onCommentClicked() {
        view?.openComments()
    }

    override fun onItemClicked() {
        view?.openItem()
    }

    override fun onNextPage() {
        view?.loadNextPage()
    }

    override fun loadChapterList() {
        view?.showLoading()
        val single = accountRepo.fetchEmailStatus()
        val observer = ResultBuilder<Unit>()
        // Reset on the server: the local data is cleared and the app closes, to start afresh.
        observer.onSuccess = AppExitLambda(this, 1)
        // A failed call only hides loading; nothing local is cleared and the app stays open.
        observer.onErrorCode = { view?.hideLoading() }
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    override fun onDismiss() {
        view?.hideDialog()
    }

    override fun onFavoriteChanged(isFavorite: Boolean) {
        view?.setFavorite(isFavorite)
    }

    override fun loadStoryById(id: Int) {
        // No loading indicator here; ListUpdateLambda receives the chapters together with this
        // story id.
        val disposable = AsyncRunner.subscribeWith(purchaseRepo.listChaptersOfStory(id), ListUpdateLambda(this, id, 0))
        disposables.add(disposable)
    }

    override fun toggleLike(userId: Int?, liked: Boolean) {
        // A null userId sends no request and only passes liked to setLoading.
        if (userId == null) {
            view?.setLoading(liked)
        } else {
            view?.showLoading()
            // liked picks the request: toggleLike(42, true) calls fetchAccountSummary(42), and on
            // success the view hides loading and gets setFavorite(true).
            val lik = if (liked) accountRepo.fetchAccountSummary(userId) else accountRepo.fetchAccountById(userId)
            val l = AsyncRunner.subscribe(lik) {
                view?.hideLoading()
                view?.setFavorite(liked)
            }
            disposables.add(l)
        }
    }

    override fun onEmptyState() {
        view?.showEmpty()
    }

    /**
     * With a signed-in account, the account as the server holds it now is shown.
     */
    override fun loadUserProfile() {
        // The account is read when the call starts, so a sign-in during the request does not make
        // the answer show.
        val user = accountRepo.getAccount()
        AsyncRunner.addTo(
            AsyncRunner.subscribe(accountRepo.fetchCurrentUser()) {
                if (user != null) {
                    view?.showUserProfile(it)
                }
            },
            disposables
        )
    }

    override fun handleEvent(what: Int, other: Any?) {
        // Only event 0 is handled; other must be a list whose first item is a UserProfile, and an
        // empty list, null or other types are ignored.
        if (what == 0) {
            val list = other as? List<*>
            val first = list?.firstOrNull()
            val user = first as? UserProfile
            if (user != null) {
                view?.showUserProfile(user)
            }
        }
    }

    override fun onContentReady() {
        view?.showContent()
    }

    override fun restorePurchases() {
        // Offline, only a message is shown: no loading indicator, analytics event or billing
        // query.
        if (DateFormatter.isNetworkAvailable(context)) {
            view?.showLoading()
            val bundle = Bundle()
            // The same bundle goes to Firebase Analytics as a screen_view event and to the
            // Firebase-Event log tag.
            bundle.putString("screen_name", "restore_screen")
            AnalyticsHolder.firebaseAnalytics.logEvent("screen_view", bundle)
            Logger2.tag("Firebase-Event").info("Event: screen_view </br> +++++ Extra data: $bundle")
            val listener = PurchaseRestoreListener(this)
            // Restored subscriptions are reported back through the listener
            billingHelper.billingProcessor.queryPurchases("subs", SubscriptionQueryCallback(billingHelper, listener))
        } else {
            view?.showMessage(context.getString(R.string.msg_restore_failed_cause_by_network))
        }
    }

    override fun onLoginRequested() {
        view?.showLoginPrompt()
    }

    override fun onHideBanner() {
        view?.hideBanner()
    }

    override fun onRefreshed() {
        view?.reloadPage()
    }

    override fun onSubscriptionClicked() {
        val user = accountRepo.getAccount()
        // Subscribed or signed-out users get the second source; only a signed-in, unsubscribed
        // account gets "subscription".
        if (user != null && !user.isSubscribed) {
            view?.openPage("\u30de\u30a4\u30da\u30fc\u30b8", "subscription")
        } else {
            view?.openPage("\u30de\u30a4\u30da\u30fc\u30b8", "star\u8cfc\u5165")
        }
    }

    override fun detachView() {
        // Billing is released before the base class detaches, while billingHelper is still set.
        billingHelper.release()
        super.detachView()
    }

    override fun openWebUrl(url: String) {
        // Only stores url through setBirthday; the view is not called.
        accountRepo.setBirthday(url)
    }

    override fun openPage(page: String?, source: String?) {
        view?.openPage(page, source)
    }

    override fun onCloseClicked() {
        view?.closeScreen()
    }

    override fun onSharedClicked() {
        view?.shareStory()
    }

    override fun onOpenSetting() {
        view?.openSettings()
    }

    override fun onBuyClicked() {
        view?.showBuyDialog()
    }

    /**
     * The weak reference keeps a pending billing callback from holding the presenter; if it is
     * gone, the result is dropped.
     */
    class PurchaseRestoreListener(presenter: StorePresenter) : BillingHelper.PurchaseListener {
        val presenterRef: WeakReference<StorePresenter> = WeakReference(presenter)

        override fun onPurchaseRestored(purchase: Purchase?) {
            val p: StorePresenter? = presenterRef.get()
            if (p != null) {
                // With a purchase, the pre-purchase token is requested and its result ignored, and
                // loading is not hidden here; without one, a message is shown and loading hidden.
                if (purchase != null) {
                    val disp = AsyncRunner.subscribe(p.contentRepo.getPrePurchaseToken()) { }
                    p.disposables.add(disp)
                } else {
                    p.view?.showMessage(p.context.getString(R.string.msg_no_product_restored))
                    p.view?.hideLoading()
                }
            }
        }
    }

    /**
     * Must stay above jsonParser and repository, whose initializers copy dispatcher and
     * contentRepo and run in declaration order after this block.
     */
    init {
        contentRepo = AppContainer.storeApi()
        accountRepo = AppContainer.accountApi()
        purchaseRepo = AppContainer.storyApi()
        dispatcher = DtoMappers.createLazy(AppServiceFactory.provider)
    }

    // Members the Java callbacks call
    /** The lazy lenient Gson and the store repository, under the names the purchase callbacks read them by. */
    @JvmField
    val jsonParser: Lazy<*> = dispatcher
    /**
     * The same object as contentRepo.
     */
    @JvmField
    val repository: StoreApi = contentRepo
}
