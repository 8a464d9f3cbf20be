package app.util

/**
 * Told the answer of one Play Billing request (BillingHelper): its result, or Play's response
 * code and the error when Play reports a failure.
 */
interface PurchaseListener<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: Int, e: Exception)
}
