package collections

/**
 * The shared empty list: a list of any element type with no elements (a missing list of a
 * response, a registry with no entries). Java code reads it as [empty].
 */
object EmptyTypeList : List<Nothing> by emptyList() {

    @JvmField
    val empty: List<Nothing> = emptyList()
}
