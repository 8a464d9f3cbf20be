package app.callbacks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Told Play's subscriptions when purchases are restored: the subscription found is handed to
 * [listener], null when Play has none or failed to answer.
 */
class SubscriptionQueryCallback(billingHelper: BillingHelper, private val listener: BillingHelper.PurchaseListener) :
    PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        listener.onPurchaseRestored(if (ok) purchases.firstOrNull() else null)
    }
}
