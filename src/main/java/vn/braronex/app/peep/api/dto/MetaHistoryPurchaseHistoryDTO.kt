package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Paging counts for purchase history; all four are non-null integers.
 */
data class MetaHistoryPurchaseHistoryDTO(
    @b_2("current_page")
    val currentPage: Int,
    @b_2("per_page")
    val perPage: Int,
    @b_2("total_pages")
    val totalPages: Int,
    @b_2("total_count")
    val totalCount: Int
)
