package payments

/** The owner of the Play purchases: it consumes the bought items and reports failures. */
interface Purchases {
    /** Consumes the purchase with this token. */
    fun consume(purchaseToken: String)

    /** Consumes the purchases that were just updated. */
    fun consume(purchases: List<*>)

    /** A billing call failed with this response code. */
    fun onError(responseCode: Int)
}
