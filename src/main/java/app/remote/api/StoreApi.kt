package app.remote.api

import io.reactivex.Single
import app.model.Toggle
import app.model.HistoryPurchaseResponse
import model.PurchaseHistoryItem
import model.StoreProductItem
import model.StoreDetail
import model.CashBackInfo
import app.model.StoreProduct
import app.model.SubscriptionHistoryItem
import vn.braronex.app.peep.api.dto.BonusHistoryListDTO
import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.braronex.app.peep.api.dto.StoreProductsResponse
import vn.braronex.app.peep.api.dto.UserResponse

interface StoreApi {
    fun getStoreProducts(): Single<StoreProductsResponse>
    fun listStoreItems(): Single<List<StoreProductItem>>
    fun listStoreCategories(productType: Int): Single<List<StoreProduct>>
    fun getStoreBanner(): Single<Toggle>
    fun getStoreDetail(productId: String): Single<StoreDetail>
    /**
     * All three receipt calls take a ReceiptHashDTO and yield a UserResponse. Their signatures are
     * identical, so only the name tells them apart.
     */
    fun verifyReceiptA(receipt: ReceiptHashDTO): Single<UserResponse>
    fun getPrePurchaseToken(): Single<PrePurchaseTokenResponse>
    fun verifyReceiptB(receipt: ReceiptHashDTO): Single<UserResponse>
    fun listPurchaseHistory(): Single<List<PurchaseHistoryItem>>
    fun verifyReceiptC(receipt: ReceiptHashDTO): Single<UserResponse>
    /**
     * productId is a String here, while page is an Int.
     */
    fun getStoreOffer(productId: String, page: Int): Single<HistoryPurchaseResponse>

    /** The user's subscription plans (GET me/subscription_plans). */
    fun getSubscriptionHistory(): Single<List<SubscriptionHistoryItem>>

    /** One page of the bonuses the user received (GET me/bonus_histories). */
    fun getBonusHistory(page: Int): Single<BonusHistoryListDTO>

    /** The cash-back campaign of the product [productId] (GET cashback_campaign); an error when there is none. */
    fun getCashBackCampaign(productId: String): Single<CashBackInfo>

    // Members the Java callbacks call
    /** Sends a store purchase's receipt (consumption purchase history) and answers the user as it is now. */
    fun verifyPurchase(receipt: ReceiptHashDTO): Single<UserResponse> = verifyReceiptA(receipt)
}
