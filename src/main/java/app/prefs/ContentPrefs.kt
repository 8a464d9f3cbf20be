package app.prefs

import app.model.HistoryPurchaseResponse
import app.model.StoreProduct
import app.model.SubscriptionHistoryItem
import app.model.Toggle
import app.remote.api.StoreApi
import appcontext.AppContextHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.Single
import model.PurchaseHistoryItem
import model.StoreDetail
import model.CashBackInfo
import model.StoreProductItem
import vn.braronex.app.peep.api.dto.BonusHistoryListDTO
import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.braronex.app.peep.api.dto.StoreProductsResponse
import vn.braronex.app.peep.api.dto.UserResponse
import app.dispatch2.ResponseMapper as DispatchResponseMapper

/**
 * The store repository: the products the server sells and what Google Play knows of them, the
 * receipts sent to the server after a purchase, and the purchase histories. Every request sends the
 * literal "3.80.1" and "Token " followed by the stored access token.
 */
class ContentPrefs : BaseSession(), StoreApi {

    private val playStoreStatusMapper = DispatchResponseMapper(4)
    private val purchaseHistoryMapper = DispatchResponseMapper(3)

    override fun getStoreProducts(): Single<StoreProductsResponse> {
        return api().getStoreProducts("3.80.1", "Token " + userSession().getToken())
    }

    /**
     * The consumable products of the store that Google Play also offers, each with Play's details;
     * a product Play does not know is left out.
     */
    override fun listStoreItems(): Single<List<StoreProductItem>> {
        return listStoreCategories(0).flatMap { products ->
            queryProductDetails(BillingClient.ProductType.INAPP, products.map { it.productId }).map { details ->
                products.mapNotNull { product ->
                    details.firstOrNull { it.productId == product.productId }?.let { StoreProductItem(product, it) }
                }
            }
        }
    }

    /**
     * productType 0 lists the consumable products (star packs), any other value the
     * auto-renewable subscriptions. Missing texts become "".
     */
    override fun listStoreCategories(productType: Int): Single<List<StoreProduct>> {
        return getStoreProducts().map { response ->
            val products = if (productType == 0) response.consumable else response.autoRenewable
            products.orEmpty().map { StoreProduct(it.name.orEmpty(), it.productId.orEmpty(), it.priceSuffix.orEmpty()) }
        }
    }

    /**
     * Whether the subscription billing dialog is to be shown.
     */
    override fun getStoreBanner(): Single<Toggle> {
        return api().getPlayStoreStatus("3.80.1", "Token " + userSession().getToken())
            .map { playStoreStatusMapper.invoke(it) as Toggle }
    }

    /**
     * Google Play's details of the product, looked up as an in-app product and then as a
     * subscription; fails with NoSuchElementException when Play offers neither.
     */
    override fun getStoreDetail(productId: String): Single<StoreDetail> {
        return queryProductDetails(BillingClient.ProductType.INAPP, listOf(productId)).flatMap { inApp ->
            if (inApp.isNotEmpty()) {
                Single.just(inApp)
            } else {
                queryProductDetails(BillingClient.ProductType.SUBS, listOf(productId))
            }
        }.map { details ->
            StoreDetail(productId, details.firstOrNull() ?: throw NoSuchElementException("No product $productId"))
        }
    }

    /**
     * Records a consumable purchase on the server.
     */
    override fun verifyReceiptA(receipt: ReceiptHashDTO): Single<UserResponse> {
        return api().createConsumptionPurchaseHistory("3.80.1", "Token " + userSession().getToken(), receipt)
    }

    override fun getPrePurchaseToken(): Single<PrePurchaseTokenResponse> {
        return api().getPrePurchaseToken("3.80.1", "Token " + userSession().getToken())
    }

    /**
     * Records a subscription purchase on the server.
     */
    override fun verifyReceiptB(receipt: ReceiptHashDTO): Single<UserResponse> {
        return api().createSubscriptionPurchaseHistory("3.80.1", "Token " + userSession().getToken(), receipt)
    }

    override fun listPurchaseHistory(): Single<List<PurchaseHistoryItem>> {
        return api().getCommonPurchasingHistories("3.80.1", "Token " + userSession().getToken())
            .map { purchaseHistoryMapper.invoke(it) as List<PurchaseHistoryItem> }
    }

    /**
     * Restores a subscription purchase on the server.
     */
    override fun verifyReceiptC(receipt: ReceiptHashDTO): Single<UserResponse> {
        return api().restoreSubscriptionPurchaseHistory("3.80.1", "Token " + userSession().getToken(), receipt)
    }

    /**
     * One page of the user's transactions of the given type (productId is sent as the type).
     */
    override fun getStoreOffer(productId: String, page: Int): Single<HistoryPurchaseResponse> {
        return api().getPurchasedHistory("3.80.1", "Token " + userSession().getToken(), page, productId)
            .map { ResponseMapper.purchaseResponseMapper.invoke(it) as HistoryPurchaseResponse }
    }

    override fun getSubscriptionHistory(): Single<List<SubscriptionHistoryItem>> {
        return api().getSubscriptionHistory("3.80.1", "Token " + userSession().getToken())
            .map { @Suppress("UNCHECKED_CAST") (ResponseMapper.subscriptionHistoryMapper.invoke(it) as List<SubscriptionHistoryItem>) }
    }

    override fun getBonusHistory(page: Int): Single<BonusHistoryListDTO> {
        return api().getBonusHistory("3.80.1", "Token " + userSession().getToken(), page)
    }

    override fun getCashBackCampaign(productId: String): Single<CashBackInfo> =
        api().getCashBackCampaign("3.80.1", "Token " + userSession().getToken(), productId).map { mapping.DtoMapper.cashBackMapper.invoke(it) as CashBackInfo }

    /**
     * Asks Google Play for the details of the products; the connection is closed once Play has
     * answered.
     */
    private fun queryProductDetails(productType: String, productIds: List<String>): Single<List<ProductDetails>> {
        // Play refuses a query for no products.
        if (productIds.isEmpty()) {
            return Single.just(emptyList())
        }
        return Single.create { emitter ->
            val client = BillingClient.newBuilder(AppContextHolder.appContext).enablePendingPurchases().build()
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        client.endConnection()
                        emitter.tryOnError(IllegalStateException(billingResult.debugMessage))
                        return
                    }
                    val products = productIds.map {
                        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
                    }
                    val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
                    client.queryProductDetailsAsync(params) { result, details ->
                        client.endConnection()
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            emitter.onSuccess(details)
                        } else {
                            emitter.tryOnError(IllegalStateException(result.debugMessage))
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    emitter.tryOnError(IllegalStateException("Google Play billing disconnected"))
                }
            })
        }
    }
}
