package app.billing

/** Handlers shared by the billing requests. */
object BillingDefaults {
    /** Error handler of a request whose failure is ignored (the purchase stays pending). */
    val emptyErrorHandler: (Int, String) -> Unit = { _, _ -> }
}
