/*
 * Gson maps the snake_case JSON keys onto nullable fields. endAt stays a raw string, so no date
 * parsing happens here.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BulkInfoDTO(
    @SerializedName("campaign_type")
    val campaignType: String?,
    @SerializedName("required_chapters")
    val requiredChapters: Int?,
    @SerializedName("discount_percentage")
    val discountPercentage: Int?,
    @SerializedName("end_at")
    val endAt: String?
)
