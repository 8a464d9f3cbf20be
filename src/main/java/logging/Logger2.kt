package logging

import timber.log.Timber

/**
 * The app's logging over Timber. A [Tree] logs through Timber's planted trees; one made by [tag]
 * puts its tag on each message. The static trees (root, instance, logger, tree, forest, ROOT, error,
 * d, Companion) and DEFAULT are the same untagged logger under the names the callers use.
 */
object Logger2 {

    open class Tree(private val tag: String?) {

        private fun tagNext() {
            if (tag != null) Timber.tag(tag)
        }

        fun log(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun debug(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun d(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun write(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun whimsy(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun logFormatted(message: String, vararg args: Any?) {
            tagNext()
            Timber.d(message, *args)
        }

        fun info(message: String, vararg args: Any?) {
            tagNext()
            Timber.i(message, *args)
        }

        fun error(t: Throwable) {
            tagNext()
            Timber.e(t)
        }

        fun report(t: Throwable) {
            tagNext()
            Timber.e(t)
        }
    }

    /** The type of [Companion]: the untagged tree. */
    class Static : Tree(null)

    /** Logs every priority to logcat, tagged with the calling class when no tag is given. */
    class DebugTree : Timber.DebugTree()

    @JvmField val Companion = Static()
    @JvmField val root = Tree(null)
    @JvmField val instance = Tree(null)
    @JvmField val logger = Tree(null)
    @JvmField val tree = Tree(null)
    @JvmField val forest = Tree(null)
    @JvmField val ROOT = Tree(null)
    @JvmField val main = Tree(null)
    @JvmField val error = Tree(null)
    @JvmField val d = Tree(null)
    @JvmField val DEFAULT: Logger2 = this

    @JvmStatic
    fun tag(tag: String): Tree = Tree(tag)

    @JvmStatic
    fun withTag(tag: String): Tree = Tree(tag)

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    /** Drops the trees planted before, so the next [plant] does not log each line twice. */
    @JvmStatic
    fun init() {
        Timber.uprootAll()
    }

    @JvmStatic
    fun plant(tree: Timber.Tree) {
        Timber.plant(tree)
    }
}
