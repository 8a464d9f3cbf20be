package app.remote.api

import lh.s_2
import app.model.Toggle
import app.model.HistoryPurchaseResponse
import model.PurchaseHistoryItem
import model.StoreProductItem
import model.StoreDetail
import model.Repositories
import vn.braronex.app.peep.api.dto.PrePurchaseTokenResponse
import vn.braronex.app.peep.api.dto.ReceiptHashDTO
import vn.braronex.app.peep.api.dto.StoreProductsResponse
import vn.braronex.app.peep.api.dto.UserResponse

interface StoreApi {
    fun getStoreProducts(): s_2<StoreProductsResponse>
    fun listStoreItems(): s_2<List<StoreProductItem>>
    fun listStoreCategories(productType: Int): s_2<List<Repositories>>
    fun getStoreBanner(): s_2<Toggle>
    fun getStoreDetail(productId: String): s_2<StoreDetail>
    /**
     * All three receipt calls take a ReceiptHashDTO and yield a UserResponse. Their signatures are
     * identical, so only the name tells them apart.
     */
    fun verifyReceiptA(receipt: ReceiptHashDTO): s_2<UserResponse>
    fun getPrePurchaseToken(): s_2<PrePurchaseTokenResponse>
    fun verifyReceiptB(receipt: ReceiptHashDTO): s_2<UserResponse>
    fun listPurchaseHistory(): s_2<List<PurchaseHistoryItem>>
    fun verifyReceiptC(receipt: ReceiptHashDTO): s_2<UserResponse>
    /**
     * productId is a String here, while page is an Int.
     */
    fun getStoreOffer(productId: String, page: Int): s_2<HistoryPurchaseResponse>
}
