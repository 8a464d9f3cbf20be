package logging

import timber.log.Timber

/**
 * The app's logging over Timber, under its second name: [tag] gives a tagged [Logger2.Tree]; tree,
 * logger and instance are the untagged one.
 */
object Logger {

    @JvmField val tree = Logger2.Tree(null)
    @JvmField val logger = Logger2.Tree(null)
    @JvmField val instance = Logger2.Tree(null)

    @JvmStatic
    fun tag(tag: String): Logger2.Tree = Logger2.Tree(tag)

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }
}
