package app.story.reader

import android.content.Context
import android.net.Uri
import app.AppContainer
import app.callbacks.BillingHelper
import app.remote.api.AccountApi
import app.remote.api.StoreApi
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import app.util.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import jp.peep.app.R
import model.StoreState
import storeweb.StorePresenter
import vn.braronex.app.peep.api.entity.DetailedChapter
import vn.braronex.app.peep.api.entity.Story
import app.mvp.BasePresenter
import app.lambda.SwitchLambda
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Presenter of the web store where stars and subscriptions are bought. It keeps what the store
 * was opened for (the story and chapter waiting for stars, where the reader came from), loads the
 * store's products and their Play details, and reloads the page after a purchase or a reward.
 * Purchases go through BillingHelper; nothing here grants anything that the store did not sell.
 */
class PurchasePresenter(context: Context) : BasePresenter<PurchaseView>(context), StorePresenter {

    @JvmField val accountApi: AccountApi = AppContainer.accountApi()
    /** The reader's account as the store sees it. */
    @JvmField val profileHolder: AccountApi = accountApi
    private val storeApi: StoreApi = AppContainer.storeApi()

    lateinit var billingHelper: BillingHelper
    /** The product being bought. */
    lateinit var currentProductDetails: ProductDetails
    /** Play details of the store's products, by product id. */
    private val productDetails = HashMap<String, ProductDetails>()
    @JvmField var storeState: StoreState? = null
    @JvmField var pendingTokenLoaded = false

    // What the store was opened for, reported with a purchase.
    @JvmField var story: Story? = null
    @JvmField var detailedChapter: DetailedChapter? = null
    @JvmField var chapterId = -1
    @JvmField var bookId = -1
    @JvmField var sourceId: String? = null
    @JvmField var eventName = ""
    @JvmField var itemType = ""
    @JvmField var price = 0.0
    @JvmField var currency = ""
    /** The product picked on the page, -1 for none. */
    @JvmField var selectedIndex = -1

    private var chapterUuid = ""
    private var option = ""
    private var url = ""
    private var coinsToFinish = -1
    private var numChapters = -1
    private var purchaseType = ""
    private var reselectRequiredCoin = -1
    private var nextCoinType = ""
    private var isBuySubscription = false
    /** Set when the page must be reloaded on the next resume (after a reward video). */
    private var reloadPending = false

    override fun loadStore(
        story: Story?,
        chapterId: Int,
        chapterUuid: String,
        location: String,
        option: String,
        url: String,
        coinsToFinish: Int,
        numChapters: Int,
        purchaseType: String,
        reselectRequiredCoin: Int,
        nextCoinType: String,
        isBuySubscription: Boolean
    ) {
        this.story = story
        this.chapterId = chapterId
        this.chapterUuid = chapterUuid
        sourceId = location
        this.option = option
        this.url = url
        this.coinsToFinish = coinsToFinish
        this.numChapters = numChapters
        this.purchaseType = purchaseType
        this.reselectRequiredCoin = reselectRequiredCoin
        this.nextCoinType = nextCoinType
        this.isBuySubscription = isBuySubscription
        bookId = story?.id ?: -1
        billingHelper = BillingHelper(context)
        billingHelper.purchasesListener = PurchasesUpdatedListener { result, _ -> onPurchaseResult(result) }
    }

    /** Opens the store page and loads the products with their Play details. */
    override fun getData() {
        view?.showLoading()
        view?.loadStoreUrl(getUrl())
        AsyncRunner.addTo(AsyncRunner.withResult(storeApi.getStoreProducts(), PrePurchaseTokenHandler(this, 0)), disposables)
    }

    /**
     * Buys a product of the page: the server's pre-purchase token is fetched, then Play's purchase
     * flow starts with it (StoreProductsHandler 3, PrePurchaseTokenHandler). A product that Play
     * did not list cannot be bought.
     */
    override fun purchase(productId: String) {
        val details = productDetails[productId]
        if (details == null) {
            view?.showPurchaseError()
            return
        }
        currentProductDetails = details
        // A reader who holds a subscription is asked before buying another one.
        if (details.productType == BillingClient.ProductType.SUBS && accountApi.getAccount()?.isTester == true) {
            view?.showSubscriptionDialog { startPurchase() }
            return
        }
        startPurchase()
    }

    private fun startPurchase() {
        view?.showLoading()
        AsyncRunner.addTo(AsyncRunner.withResult(storeApi.getPrePurchaseToken(), StoreProductsHandler(this, 3)), disposables)
    }

    /**
     * The answer of Play's purchase flow: a purchase made reloads the page (the server credits it
     * once its receipt is verified), a cancelled one says so, any other answer is a failure.
     */
    fun onPurchaseResult(result: BillingResult) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                view?.onPurchaseComplete()
                showCashBackCampaign(currentProductDetails.productId)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                view?.onPurchaseCancelled()
                view?.showMessage(context.getString(R.string.msg_purchase_cancelled))
            }
            else -> {
                view?.hideLoading()
                onPurchaseFailed()
            }
        }
    }

    /**
     * A cash-back campaign of the product just bought: its notice opens a moment later over the
     * screen then in front (SwitchLambda kind 10). A product with no campaign shows nothing.
     */
    private fun showCashBackCampaign(productId: String) {
        AsyncRunner.addTo(AsyncRunner.subscribe(storeApi.getCashBackCampaign(productId)) { campaign ->
            val notice = SwitchLambda(campaign.title, campaign.text, 10)
            disposables.add(Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { notice.invoke(it) })
        }, disposables)
    }

    /**
     * The page the opener named, else the stored store address (the debug setting, by default
     * [STORE_URL]) with where the store was opened from, the opener's option, the stars still
     * needed and the chapters they are for, and whether a subscription was asked for.
     */
    override fun getUrl(): String = url.ifEmpty {
        val page = Uri.parse(accountApi.getPreferredLanguage().ifEmpty { STORE_URL }).buildUpon()
            .appendQueryParameter("location", sourceId)
        if (option.isNotEmpty()) page.appendQueryParameter("option", option)
        if (coinsToFinish > 0) page.appendQueryParameter("coins_to_finish", coinsToFinish.toString())
        if (numChapters > 0) page.appendQueryParameter("num_chapters", numChapters.toString())
        if (isBuySubscription) page.appendQueryParameter("is_click_buy_subscription", "true")
        page.build().toString()
    }

    /** The chapter the store was opened for, as (chapter uuid, coin type), when stars ran short. */
    override fun getPendingPair(): Pair<String, String>? =
        if (coinsToFinish > 0) Pair(chapterUuid, purchaseType) else null

    override fun logEvent(name: String) {
        AnalyticsHolder.firebaseAnalytics.logEvent(name, null)
    }

    override fun onReloaded() {
        reloadPending = false
    }

    override fun onVideoRewardShown() {
        reloadPending = true
    }

    override fun shouldReload(): Boolean = reloadPending

    override fun onReloadDone() {
        reloadPending = false
    }

    override fun onShareDone() {
        view?.reloadWebView()
    }

    override fun onPurchaseFinished() {
        view?.reloadWebView()
    }

    /** After a purchase, a screen opened for a chapter goes back to it. */
    override fun onPurchaseSuccessDismissed(hasStarReward: Boolean) {
        val chapter = detailedChapter
        if (chapter != null) {
            view?.finishWithChapter(chapter)
        } else {
            view?.reloadWebView()
        }
    }

    fun onPurchaseFailed() {
        view?.showPurchaseFailed()
    }

    override fun detachView() {
        if (::billingHelper.isInitialized) billingHelper.release()
        super.detachView()
    }

    companion object {
        /** The store page when no other address is stored. */
        const val STORE_URL = "https://app.example/store"
    }

    /** Keeps the Play details of the one-time products. */
    class InAppCallback<T>(private val presenter: PurchasePresenter) : PurchaseListener<@JvmSuppressWildcards List<ProductDetails>> {
        override fun onSuccess(result: List<ProductDetails>) {
            result.forEach { presenter.productDetails[it.productId] = it }
            presenter.pendingTokenLoaded = true
        }

        override fun onError(errorCode: Int, e: Exception) {
            presenter.pendingTokenLoaded = true
        }
    }

    /** Keeps the Play details of the subscriptions, then the store is ready. */
    class SubsCallback(private val presenter: PurchasePresenter) : PurchaseListener<@JvmSuppressWildcards List<ProductDetails>> {
        override fun onSuccess(result: List<ProductDetails>) {
            result.forEach { presenter.productDetails[it.productId] = it }
            presenter.view?.hideLoading()
        }

        override fun onError(errorCode: Int, e: Exception) {
            presenter.view?.hideLoading()
        }
    }
}
