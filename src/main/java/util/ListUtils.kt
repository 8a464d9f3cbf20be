package util

/**
 * List helpers for the screens and models.
 */
object ListUtils {

    /**
     * The first element, or null when the list is empty.
     */
    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
}
