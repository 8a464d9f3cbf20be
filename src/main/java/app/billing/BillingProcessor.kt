package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The Play Billing calls that answer a listener directly: the purchases of a product type, and
 * consuming one purchase.
 */
class BillingProcessor(private val billingClient: BillingClient) {

    fun queryPurchases(productType: String, listener: PurchasesResponseListener) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params, listener)
    }

    /** [productType] names what is consumed ("inapp"); Play needs only the token in [params]. */
    fun consumeAsync(productType: String, params: ConsumeParams, listener: ConsumeResponseListener) {
        billingClient.consumeAsync(params, listener)
    }
}
