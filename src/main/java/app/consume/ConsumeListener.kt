package app.consume

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

/** Consumes whose outcome nobody waits for: the result is dropped. */
class ConsumeListener : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
    }
}
