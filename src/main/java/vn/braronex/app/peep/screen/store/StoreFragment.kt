/*
 * Shows the coin store as a web page inside a WebView and serves as the view that the purchase
 * presenter drives through the PurchaseView callbacks. Each newInstance overload funnels into one
 * Bundle. injectComponent reads that Bundle back, creates the presenter and hands it the store
 * parameters, and onViewCreated then asks it for data. The presenter answers by calling the
 * loading, web, dialog and navigation methods here, and the WebView's chrome and page clients are
 * given this fragment. Each dialog sits in its own field so a new one replaces the old, and a
 * chosen chapter leaves the screen as a message on the shared event bus before the activity
 * finishes.
 */
package vn.braronex.app.peep.screen.store

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.peep.app.R
import app.choice.view.AppDialog
import app.choice.view.NoticeDialog
import share.ShareBuilder
import app.dispatch2.DeferredViewAction
import actions.DialogActionRunner
import app.dispatch2.LambdaActionRunner
import app.lambda.SwitchLambda
import app.imageload.ViewUtils
import lambdas.DelayedPairAction
import lambdas.ErrorLambda
import app.mvp.BaseFragment
import app.story.reader.PurchasePresenter
import app.story.reader.PurchaseView
import storeweb.StoreChromeClient
import storeweb.StorePresenter
import storeweb.StoreWebViewClient
import app.util.AppUtils
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import chapterevent.DetailedChapterMessage
import chapterevent.NovelChapterMessage
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.UninitializedPropertyAccessException
import listeners.ChapterClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger2
import hud.ProgressHud
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.GetBonus
import vn.braronex.app.peep.api.entity.NovelChapter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.videoreward.VideoRewardActivity
import vn.braronex.app.peep.screen.videoreward.VideoRewardRentalChapterActivity
import vn.braronex.app.peep.screen.webview.WebViewActivity
import app.event.EventBusHolder
import app.AppContainer
import app.util.AsyncRunner
import app.event.EventMessage

/**
 * Implements PurchaseView so the presenter created in injectComponent can drive every screen state
 * below. That presenter is attached to this view in onPresenterReady.
 */
class StoreFragment : BaseFragment<StorePresenter>(), PurchaseView {

    companion object {
        /** The store as the coins-out screen opens it, with its chapter and finishing details. */
        fun newInstance(
            story: Story?,
            chapterIdStore: Int,
            chapterUuidStore: String?,
            coinsToFinish: Int,
            numChapters: Int,
            coinsTypeToFinish: String,
            reselectCoinsToFinish: Int,
            reselectCoinsTypeToFinish: String,
            locationStore: String,
            option: String,
            requestCode: Int,
            screenCode: Int,
            tag: Int,
        ): StoreFragment = newInstance(
            story, chapterIdStore, chapterUuidStore, coinsToFinish, numChapters, coinsTypeToFinish,
            reselectCoinsToFinish, reselectCoinsTypeToFinish, locationStore, option, "", requestCode,
            screenCode, tag, false, false
        )

        /** The store as the premium content screen opens it, for one chapter. */
        fun newInstance(
            story: Story?,
            index: Int,
            chapterUuid: String?,
            coinPurchasedOnReload: Int,
            location: String,
            shopRequestCode: Int,
        ): StoreFragment = newInstance(
            story, index, chapterUuid, coinPurchasedOnReload, -1, "", -1, "", location, "", "",
            shopRequestCode, -1, -1, false, false
        )

        /** The store as its own screen opens it (a page url, subscription and dark mode flags). */
        fun newInstance(
            story: Story?,
            chapterId: Int,
            chapterUuid: String?,
            coinsToFinish: Int,
            location: String,
            option: String,
            url: String,
            requestCode: Int,
            isClickBuySubscription: Boolean,
            isForceDarkMode: Boolean,
        ): StoreFragment = newInstance(
            story, chapterId, chapterUuid, coinsToFinish, -1, "", -1, "", location, option, url,
            requestCode, -1, -1, isClickBuySubscription, isForceDarkMode
        )

        /**
         * Master builder that all three overloads call. A null chapter id, coin count or request
         * code is stored as -1, and a null option is stored as "". For example, the premium
         * content overload passes num_chapters -1, coinType "", url "", key_screen_code -1 and
         * both flags false.
         */
        fun newInstance(
            story: Story?,
            chapter_id_store: Int?,
            chapter_uuid_store: String?,
            coins_to_finish: Int?,
            num_chapters: Int = -1,
            coinType: String = "",
            reselect_coins_to_finish: Int = -1,
            reselectCoinType: String = "",
            location_store: String? = "",
            option: String? = "",
            url: String? = "",
            requestCode: Int?,
            key_screen_code: Int = -1,
            key_tag: Int = -1,
            is_click_buy_subscription: Boolean = false,
            is_force_dark_mode: Boolean = false): StoreFragment =
            StoreFragment().apply {
                // These keys must match the ones read in injectComponent, onCreateView,
                // showProgressDialog and showLoginRequired, or those reads fall back to their
                // defaults.
                arguments = Bundle().apply {
                    putParcelable("story", story)
                    putInt("chapter_id_store", chapter_id_store ?: -1)
                    putString("chapter_uuid_store", chapter_uuid_store ?: "")
                    putInt("coins_to_finish", coins_to_finish ?: -1)
                    putInt("num_chapters", num_chapters)
                    putString("coins_type_to_finish", coinType)
                    putInt("reselect_coins_to_finish", reselect_coins_to_finish)
                    putString("reselect_coins_type_to_finish", reselectCoinType)
                    // Stored as given, even when null. Bundle.getString with a default returns
                    // that default for a null value, so injectComponent then sees its default
                    // location string.
                    putString("location_store", location_store)
                    putString("option", option ?: "")
                    // A null url is stored as null and read back as "" by the two-argument
                    // getString in injectComponent.
                    putString("url", url)
                    putInt("request_code", requestCode ?: -1)
                    putBoolean("is_click_buy_subscription", is_click_buy_subscription)
                    putBoolean("is_force_dark_mode", is_force_dark_mode)
                    // The screen code and tag are copied into every chapter message this fragment
                    // posts, so the receiver can tell which caller opened the store.
                    putInt("key_screen_code", key_screen_code)
                    putInt("key_tag", key_tag)
                }
            }
        // The companion as the callbacks read it
        @JvmField
        val companion = this
    }

    /**
     * These views are bound by ButterKnife in onCreateView. Reading any of them before that
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.vLoading)
    lateinit var vLoading: View

    @BindView(R.id.vHeader)
    lateinit var vHeader: View

    @BindView(R.id.vError)
    lateinit var vError: LinearLayout

    @BindView(R.id.vClose)
    lateinit var vClose: View

    @BindView(R.id.vWebView)
    lateinit var vWebView: WebView

    @BindView(R.id.img_back)
    lateinit var vBack: ImageView

    /**
     * Released in onDestroyView.
     */
    var unbinder: Unbinder? = null

    /**
     * Created in onCreate, before any view exists, so handleBackPress and the purchase callbacks
     * can use it at any point after creation.
     */
    lateinit var hud: ProgressHud

    /**
     * Each dialog kind has its own field so that showing it again can dismiss the previous
     * instance. onDestroyView dismisses and clears all of them.
     */
    var loginErrorDialog: AppDialog? = null
    var purchaseFailedDialog: AppDialog? = null
    var switchUserDialog: AppDialog? = null
    var purchaseErrorDialog: AppDialog? = null
    var exitDialog: AppDialog? = null
    var progressDialog: AppDialog? = null
    var fullScreenDialog: Dialog? = null
    var subscriptionDialog: AppDialog? = null
    var bonusDialog: AppDialog? = null
    var shareLimitDialog: AppDialog? = null

    /**
     * Stays -1 until injectComponent reads key_screen_code from the arguments.
     */
    var screenCode = -1
    /**
     * Stays -2 until injectComponent runs. getInt without a default gives 0 if key_tag is absent,
     * but newInstance always writes it, with -1 as its default.
     */
    private var tag = -2
    var fileUri: Uri? = null
    /**
     * When a chooser result arrives for request 8888, onActivityResult answers this callback and
     * then clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A single guard shared by the login, purchase-error and purchase-failed dialogs. Whichever of
     * them shows first blocks the others, and nothing shown here sets it back to false.
     */
    @JvmField
    var errorShown = false

    override fun getLayoutId() = R.layout.fragment_store

    /**
     * If arguments are null, no presenter is set and nothing is loaded.
     */
    override fun injectComponent() {
        val args = arguments
        if (args != null) {
            val story = args.getParcelable<Parcelable>("story") as? Story
            val chapter_id_store = args.getInt("chapter_id_store", -1)
            // Each two-argument getString returns its non-null default for a missing or null
            // value, so the !! in the loadStore call below do not meet null.
            val chapter_uuid_store = args.getString("chapter_uuid_store", "")
            val coins_to_finish = args.getInt("coins_to_finish", -1)
            val num_chapters = args.getInt("num_chapters", -1)
            val purchaseType = args.getString("coins_type_to_finish", "")
            val reselectRequiredCoin = args.getInt("reselect_coins_to_finish", -1)
            val nextCoinType = args.getString("reselect_coins_type_to_finish", "")
            val location_store = args.getString("location_store", "ホーム")
            val option = args.getString("option", "")
            val url = args.getString("url", "")
            val isBuySubscription = args.getBoolean("is_click_buy_subscription", false)
            screenCode = requireArguments().getInt("key_screen_code", -1)
            // Without a default, a missing key yields 0 rather than -1.
            tag = requireArguments().getInt("key_tag")
            // The presenter must exist before loadStore is called on it and before
            // onPresenterReady attaches this view.
            setPresenter(PurchasePresenter(requireContext()))
            Logger2.i("Location: $location_store")
            presenter.loadStore(story,
                    chapter_id_store,
                    chapter_uuid_store!!,
                    location_store!!,
                    option!!,
                    url!!,
                    coins_to_finish,
                    num_chapters,
                    purchaseType!!,
                    reselectRequiredCoin,
                    nextCoinType!!,
                    isBuySubscription)
        }
    }

    /**
     * getData runs only after the view exists, because the presenter's replies touch the bound
     * views. The pending pair is then scheduled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.getData()
        schedulePendingPair()
    }

    override fun onPresenterReady() {
        presenter.attachView(this)
    }

    /**
     * Called from onCreateView right after binding, since it reads vWebView, vHeader, vBack and
     * vClose.
     */
    override fun setupListeners() {
        vWebView?.let {
            it.isNestedScrollingEnabled = false
            it.settings.userAgentString += AppUtils.getUserAgentSuffix(context)
            // Inside StoreActivity, the WebView's top margin is set to the header's layout height
            // so the page starts below the header. In any other host, the header turns into a
            // transparent bar with only a tinted close icon, over a black background.
            if (context is StoreActivity) {
                val top = (vHeader.layoutParams as ConstraintLayout.LayoutParams).height
                (vWebView?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = top
                    // Assigning the edited params back is what applies the new margin.
                    vWebView?.layoutParams = this
                }
            }else {
                rootView?.let { view ->
                    view.findViewById<ImageView>(R.id.img_close)?.setColorFilter(ContextCompat.getColor(requireContext(),R.color.icon_button_1_force_dark), PorterDuff.Mode.MULTIPLY)
                    view.setBackgroundColor(Color.BLACK)
                    view.findViewById<View>(R.id.tv_title)?.let { it1 ->
                        ViewUtils.hide(it1)
                    }
                }
                ViewUtils.hide(vBack)
                ViewUtils.show(closeView)
                // Closing goes through the activity's back handling, the same path the vClose
                // OnClick uses.
                closeView.setOnClickListener { v: View? ->
                    activity?.onBackPressed()
                }
                vHeader.setBackgroundColor(Color.TRANSPARENT)
            }

            vWebView?.settings?.javaScriptEnabled = true
            vWebView?.settings?.domStorageEnabled = true
            vWebView?.settings?.setSupportMultipleWindows(true)
            // Both clients receive this fragment so that their callbacks can reach the view
            // methods here.
            vWebView?.webChromeClient = StoreChromeClient(this)
            vWebView?.webViewClient = StoreWebViewClient(this)
        }

    }

    /**
     * Used by the payment error, purchase cancelled, subscription error, subscription cancelled
     * and switch-user error callbacks. Any earlier notice is dismissed first, so at most one is
     * open at a time.
     */
    fun showFullScreenDialog() {
        fullScreenDialog?.dismiss()
        fullScreenDialog = NoticeDialog(requireContext(), R.style.DialogFullScreen)
        if (!(fullScreenDialog?.isShowing?:false)) {
            fullScreenDialog?.show()
        }
    }

    // Runs the presenter's pending pair action on the main thread after a short delay
    fun schedulePendingPair() {
        val pair = presenter.getPendingPair()
        // Nothing is scheduled unless both strings of the pair are non-empty.
        if (pair != null && pair.first.isNotEmpty() && pair.second.isNotEmpty()) {
            val first = pair.first
            val second = pair.second
            val onTick: (Long) -> Unit = DelayedPairAction(first, second, 10)
            // timer emits a single 0L after 400 ms on the io scheduler. observeOn moves that
            // emission to the main thread before onTick runs.
            Observable.timer(400L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onTick)
        }
    }

    override fun showLoading() {
        vLoading?.let { ViewUtils.show(it) }
    }

    override fun hideLoading() {
        vLoading?.let { ViewUtils.hide(it) }
    }

    override fun hideHud() {
        hud.dismiss()
    }

    /**
     * The hud is reset before it is shown again, so earlier state such as a success message is
     * cleared.
     */
    override fun resetHud() {
        hud.reset()
        hud.show()
    }

    override fun onRequestDone() {
        hideLoading()
    }

    override fun onStoreError() {
        hideLoading()
    }

    override fun showShareLimit() {
        // The dialog is stored so that onDestroyView can dismiss it.
        shareLimitDialog = AppUtils.showAlertDialog(requireContext(),
                message = R.string.max_number_of_times_share_twitter,
                positiveText = R.string.close)
    }

    override fun onPaymentError() {
        hideLoading()
        showFullScreenDialog()
    }

    override fun onLoadDone() {
        hideLoading()
    }

    override fun onBonusError() {
        hideLoading()
    }

    /**
     * The dialog is built only while the field is null, so later calls reuse the text from the
     * first call. A type of "star" picks the star message, and any other value, including null,
     * picks the ticket message.
     */
    override fun showBonusReward(getBonus: GetBonus, type: String?) {
        if (bonusDialog == null) {
            bonusDialog = AppUtils.showConfirmationDialog(requireContext(), resources.getString(
                    if (type == "star") R.string.msg_get_star_by_watch_movie_reward_success
                    else R.string.msg_get_ticket_by_watch_movie_reward_success, getBonus.amount.toString()
            ), positiveText = R.string.close,
                    onPositiveClick = DeferredViewAction(this, 4))
        }
        // Shown only when it is not already on screen.
        if (bonusDialog == null || !bonusDialog!!.isShowing) {
            bonusDialog?.show()
        }

        presenter.logEvent("inlcw3")
    }

    /**
     * With an app available, the builder's intent goes out as request 2010. Otherwise a tweet web
     * intent goes out as request 2011. onActivityResult counts 2010 as done only on RESULT_OK, but
     * counts 2011 as done on any result.
     */
    override fun shareContent(content: String, hasApp: Boolean) {
        if (hasApp) {
            val shareIntent = ShareBuilder()
            shareIntent.setText(content)
            startActivityForResult(shareIntent.build(requireContext()), 2010)
        } else {
            // The text is percent-encoded into the query, so "a b" becomes "a%20b".
            val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=${Uri.encode(content)}"))
            startActivityForResult(shareIntent, 2011)
        }
    }

    override fun onTicketError() {
        hideLoading()
    }

    val closeView: View
        get() = vClose

    /**
     * Both getters read lateinit fields, so they throw if used before binding.
     */
    val webView: WebView
        get() = vWebView

    /**
     * Cookies are set before loadUrl so the first request carries them. The background color 0 is
     * fully transparent.
     */
    override fun loadStoreUrl(url: String) {
        AppUtils.setWebCookies(context, url)
        webView.loadUrl(url)
        webView.setBackgroundColor(0)
    }

    /**
     * Same steps as loadStoreUrl, but with the url the presenter currently holds.
     */
    override fun loadCurrentUrl() {
        val url = presenter.getUrl()
        AppUtils.setWebCookies(context, url)
        webView.loadUrl(url)
        webView.setBackgroundColor(0)
    }

    /**
     * The presenter is told after the reload is issued.
     */
    override fun reloadWebView() {
        Logger2.d("reloadWebView")
        webView.reload()
        presenter.onReloaded()
    }

    /**
     * Both reward screens receive screen code 4 and a bonus type. Only this star path notifies the
     * presenter that a video reward was shown.
     */
    override fun openStarVideoReward() {
        showLoading()
        val intent = Intent(requireContext(), VideoRewardActivity::class.java)
        intent.putExtra("key_screen_code", 4)
        intent.putExtra("bonus_type", "star")
        startActivitySlideRight(intent, null)
        presenter.onVideoRewardShown()
    }

    override fun openRentalTicketReward() {
        showLoading()
        val intent = Intent(requireContext(), VideoRewardRentalChapterActivity::class.java)
        intent.putExtra("key_screen_code", 4)
        intent.putExtra("bonus_type", "rental_ticket")
        startActivitySlideRight(intent, null)
    }

    /**
     * The isInitialized checks let the presenter call this or showWebView before binding has
     * happened without throwing.
     */
    override fun showErrorView() {
        if (::vLoading.isInitialized) ViewUtils.hide(loadingView)
        if (::vWebView.isInitialized) ViewUtils.hide(webView)
        if (::vError.isInitialized) ViewUtils.show(vError)
    }

    override fun showWebView() {
        if (::vLoading.isInitialized) ViewUtils.hide(loadingView)
        if (::vWebView.isInitialized) ViewUtils.show(webView)
    }

    val loadingView: View
        get() = vLoading

    /**
     * Follows the dark mode flag from the arguments, defaulting to false when arguments are
     * missing.
     */
    override fun showProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = AppUtils.showConnectionErrorDialog(requireContext(), null, arguments?.getBoolean("is_force_dark_mode", false) ?: false)
    }

    override fun showSwitchUserDialogOnError() {
        hideLoading()
        showFullScreenDialog()
    }

    override fun showLoginRequired() {
        //show error popup once time
        if (errorShown) return
        errorShown = true
        loginErrorDialog?.dismiss()
        // Its positive button runs a DialogActionRunner built with this fragment and 16. The
        // purchase dialogs below build their own runners with the same number.
        loginErrorDialog = AppUtils.showAlertDialog(requireContext(), R.string.title_error,
                R.string.msg_please_login_google_account, R.string.close, true,
                onPositiveClick = DialogActionRunner(this, 16),
                forceDarkMode = arguments?.getBoolean("is_force_dark_mode", false) ?: false)
    }

    /**
     * Called as the store's screen finishes: the account is fetched again and posted on the bus
     * (event 0), so the screens behind the store show the balance after any purchase.
     */
    fun scheduleUserInfoRequest() {
        val accountApi = AppContainer.accountApi()
        // The fetched user is saved with updateAccount and then posted as event 0. The bus holder
        // is created lazily and kept in EventBusHolder.instance, the same pattern the chapter
        // methods use.
        AsyncRunner.run(accountApi.fetchCurrentUser()) { user ->
            accountApi.updateAccount(user, false)
            (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
                .post(EventMessage(0, listOf(user, false)))
        }
    }

    /**
     * Skipped while a child fragment is on the back stack. OK returns RESULT_OK with RelogIn set
     * to true and finishes the host activity.
     */
    override fun showSwitchUserSuccess() {
        if (childFragmentManager.backStackEntryCount > 0) return
        switchUserDialog?.dismiss()
        switchUserDialog = AppUtils.showAlertDialog(requireContext(), R.string.msg_switch_user_success,
                positiveText = R.string.text_ok,
                onPositiveClick = { activity?.run { setResult(Activity.RESULT_OK, Intent().putExtra("RelogIn", true)); finish() } })
    }

    override fun showPurchaseError() {
        if (errorShown) return
        errorShown = true
        purchaseErrorDialog?.dismiss()
        purchaseErrorDialog = AppUtils.showAlertDialog(requireContext(), R.string.title_error, R.string.msg_purchase_unknown_error,
                R.string.close, true, onPositiveClick = LambdaActionRunner(this, 16))

    }

    override fun showPurchaseFailed() {
        if (errorShown) return
        errorShown = true
        purchaseFailedDialog?.dismiss()
        purchaseFailedDialog = AppUtils.showAlertDialog(requireContext(),
                R.string.title_error, R.string.msg_purchase_failed, R.string.text_ok, true,
                onPositiveClick = ErrorLambda(this, 16))
    }

    /**
     * Skipped while a child fragment is on the back stack. The presenter's next step waits for the
     * success hud to be dismissed, and hasStarReward is handed over at that point.
     */
    override fun showPurchaseSuccess(hasStarReward: Boolean) {
        if (childFragmentManager.backStackEntryCount > 0) return
        hud.reset()
        hud.showSuccess(getString(R.string.msg_purchase_success))
        hud.onDismissListener = { presenter.onPurchaseSuccessDismissed(hasStarReward) }
    }

    override fun onPurchaseCancelled() {
        hideLoading()
        showFullScreenDialog()
    }

    override fun onPurchaseComplete() {
        hideLoading()
        // The presenter is told only after the loading view is hidden.
        presenter.onPurchaseFinished()
    }

    /**
     * The purchase action is wired to the negative button, and the dialog cannot be cancelled, so
     * the user has to pick a button.
     */
    override fun showSubscriptionDialog(action: () -> Unit) {
        subscriptionDialog?.dismiss()
        subscriptionDialog = AppUtils.showAlertDialog(requireContext(), R.string.is_in_subscription_title, R.string.is_in_subscription_message,
                R.string.close, negativeText = R.string.purchase, cancelable = false,
                onNegative = action)
    }

    /**
     * Shares the subscriptionDialog field, so this dialog and the subscription dialog replace each
     * other.
     */
    override fun showDialog(titleId: Int, messageId: Int, posButton: Int, negButton: Int?, action: () -> Unit) {
        subscriptionDialog?.dismiss()
        subscriptionDialog = AppUtils.showAlertDialogWithIds(requireContext(), titleId, messageId, posButton, negButton, action)
    }

    override fun onSubscriptionError() {
        hideLoading()
        showFullScreenDialog()
    }

    override fun onSubscriptionCancelled() {
        hideLoading()
        showFullScreenDialog()
    }

    /**
     * Always returns true, which reports back as handled while the exit dialog decides what
     * happens next.
     */
    override fun confirmExit(): Boolean {
        exitDialog?.dismiss()
        exitDialog = AppUtils.showExitDialog(requireContext(), ChapterClickListener(this, 15))
        return true
    }

    override fun openWebView(url: String) {
        startActivitySlideUp(Intent(activity, WebViewActivity::class.java).apply {
            putExtra("url", url)
        }, null)
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Posts event 47 carrying the chapter, screen code and tag, then finishes the activity.
     * finishWithChapter below does the same.
     */
    override fun openChapter(chapter: DetailedChapter) {
        val message = DetailedChapterMessage(chapter, screenCode, tag)
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.bus.post(EventMessage(47, message))
        activity?.finish()
    }

    override fun finishWithChapter(it: DetailedChapter) {
        val message = DetailedChapterMessage(it, screenCode, tag)
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.bus.post(EventMessage(47, message))
        activity?.finish()
    }

    /**
     * Novel chapters use event 57 and a NovelChapterMessage, with the same screen code and tag.
     */
    override fun finishWithNovelChapter(chapter: NovelChapter) {
        val message = NovelChapterMessage(chapter, screenCode, tag)
        var bus = EventBusHolder.instance
        if (bus == null) {
            bus = EventBusHolder()
            EventBusHolder.instance = bus
        }
        bus.bus.post(EventMessage(57, message))
        activity?.finish()
    }

    /**
     * Every dialog is dismissed and cleared so none outlives the view it was built from.
     */
    override fun onDestroyView() {
        //dialogs
        bonusDialog?.dismiss()
        bonusDialog = null
        loginErrorDialog?.dismiss()
        loginErrorDialog = null
        purchaseFailedDialog?.dismiss()
        purchaseFailedDialog = null
        switchUserDialog?.dismiss()
        switchUserDialog = null
        purchaseErrorDialog?.dismiss()
        purchaseErrorDialog = null
        exitDialog?.dismiss()
        exitDialog = null
        progressDialog?.dismiss()
        progressDialog = null
        fullScreenDialog?.dismiss()
        fullScreenDialog = null
        subscriptionDialog?.dismiss()
        subscriptionDialog = null
        shareLimitDialog?.dismiss()
        shareLimitDialog = null
        // Loading stops before unbind, while the bound WebView is still reachable.
        webView.stopLoading()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so that the hud exists before any view callback or back press reads it.
        hud = ProgressHud(context)
    }

    override fun handleBackPress(): Boolean {

        // Back is consumed while the hud is showing, which keeps the purchase success flow from
        // being cut short.
        return if (hud.isShowing()) {
            true
        } else {
            super.handleBackPress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments?.getBoolean("is_force_dark_mode", false) == true) {
            rootView = inflater.inflate(R.layout.fragment_store, container, false)
        } else {
            rootView = inflater.inflate(R.layout.fragment_store, container, false)
        }
        // Binding must come before setupListeners, which reads the bound views.
        unbinder = ButterKnife.bind(this, rootView!!)
        setupListeners()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reloads only when the presenter asks, then reports back to it. The catch covers a
            // presenter or view that is not yet initialized when resume happens early.
            if (presenter.shouldReload() && ::vWebView.isInitialized) {
                webView.reload()
                presenter.onReloadDone()
            }
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }


    @OnClick(R.id.vClose)
    fun onClick() {
        activity?.onBackPressed()
    }

    /**
     * The error view and page are hidden behind the loading view. After the reload, showWebView or
     * showErrorView decides which one comes back.
     */
    @OnClick(R.id.btn_retry)
    fun onRetryClicked() {
        ViewUtils.hide(vError)
        ViewUtils.hide(webView)
        ViewUtils.show(loadingView)
        webView.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //handle result code
        if (requestCode == 8888) {
            when {
                filePathCallback != null && resultCode == Activity.RESULT_OK -> data?.data?.let {
                    fileUri = it
                    filePathCallback?.onReceiveValue(arrayOf(it))
                    filePathCallback = null
                } ?: run { filePathCallback?.onReceiveValue(null); filePathCallback = null }
                filePathCallback != null -> {
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
                else -> Unit
            }
        }

        if (requestCode == 2010 && resultCode == Activity.RESULT_OK) {
            presenter.onShareDone()
        } else if (requestCode == 2011) {
            presenter.onShareDone()
        }
    }

}
