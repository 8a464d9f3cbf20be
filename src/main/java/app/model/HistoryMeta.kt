package app.model

/**
 * Paging of a history answer: the page delivered, its size, the number of pages and of entries.
 */
class HistoryMeta(
    @JvmField val currentPage: Int,
    @JvmField val perPage: Int,
    @JvmField val totalPages: Int,
    @JvmField val totalCount: Int
) {
    /** The last page, as the Java history callbacks name it (the number of pages). */
    @JvmField val lastPage: Int = totalPages

    // The page delivered, as the purchase-history callback names it.
    @JvmField val page: Int = currentPage
}
