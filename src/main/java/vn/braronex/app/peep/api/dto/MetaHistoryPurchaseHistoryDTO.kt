/*
 * Holds pagination metadata that Gson fills from snake_case JSON keys such as current_page and
 * total_count.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class MetaHistoryPurchaseHistoryDTO(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total_pages")
    val totalPages: Int,
    @SerializedName("total_count")
    val totalCount: Int
)
