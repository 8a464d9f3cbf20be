package collections

/** Helpers of the mapping loops that presize their result lists. */
object CollectionUtils {

    /** The size of [iterable] when it is a collection, [default] otherwise. */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default
}
