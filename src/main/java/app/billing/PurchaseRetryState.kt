package app.billing

import vn.braronex.app.peep.api.dto.ReceiptHashDTO

/**
 * A purchase waiting to reach the server: a receipt to verify, a purchase token to consume, or a
 * pre-purchase token to look the purchase up by, with the sku type it was bought as. retryCount
 * counts the attempts made for it.
 */
data class PurchaseRetryState(
    val receiptHash: ReceiptHashDTO? = null,
    val purchaseToken: String? = null,
    val skuType: String? = null,
    val prePurchaseToken: String? = null,
) {
    @JvmField
    var retryCount: Int = 0
}
