/*
 * Describes one story with its chapters and optional bulk-purchase terms, nesting BulkChapterDTO
 * and BulkInfoDTO. Gson fills each nullable field, reading bulkInfo from "bulk_purchase_info".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BulkStoryDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("season")
    val season: String?,
    @SerializedName("is_choice")
    val isChoice: Boolean?,
    @SerializedName("chapters")
    val chapters: List<BulkChapterDTO>?,
    @SerializedName("bulk_purchase_info")
    val bulkInfo: BulkInfoDTO?
)
