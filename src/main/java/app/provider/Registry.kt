package app.provider

/**
 * A provider's shared default holder; its case-0 factory hands out [DEFAULT] after ProviderRoot is
 * set up.
 */
object Registry {
    @JvmField
    val DEFAULT: Registry = this
}
