/*
 * Describes one bookshelf ticket as parsed by Gson, with its story, deep link, ticket count and
 * expiry text.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only type is declared non-null, and every other field may be null when its key is missing from
 * the JSON.
 */
class BookshelfTicketDTO(
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("deeplink") val deepLink: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("story_id") val storyId: Int?,
    @SerializedName("is_wait_free") val isWaitFree: Boolean?,
    @SerializedName("num_tickets") val numTickets: Int?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("story_gacha_id") val storyGachaId: Int?,
    @SerializedName("type") val type: String,
    @SerializedName("category_name") val categoryName: String?,
)
