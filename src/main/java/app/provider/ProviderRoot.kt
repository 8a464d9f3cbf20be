package app.provider

/**
 * The root of the providers; the holders are handed out once it is set up.
 */
object ProviderRoot
