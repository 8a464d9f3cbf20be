package app.util

import app.billing.PurchaseRetryState
import app.event.EventBusHolder
import app.event.EventMessage
import logging.Logger2

/**
 * The failed upload of a pending purchase's receipt ([purchase]; [isAutoRenewing]: a
 * subscription), given the error code. A subscription whose receipt the server refuses (422) is
 * reported (event 7) and not sent again; any other failure sends the purchase through
 * BillingUtil again, which counts the attempts and drops it after the fifth.
 */
class BillingCallback(private val purchase: PurchaseRetryState, private val isAutoRenewing: Boolean) : (Int) -> Unit {

    override fun invoke(code: Int) {
        Logger2.withTag("BillingUtil")
            .log("uploadPurchaseToServer ${System.identityHashCode(purchase)} retryCount=${purchase.retryCount} error $code")
        if (code == 422 && isAutoRenewing) {
            (EventBusHolder.instance ?: EventBusHolder().also { EventBusHolder.instance = it })
                .post(EventMessage(7, null))
        } else {
            BillingUtil.processPurchase(purchase, true)
        }
    }
}
