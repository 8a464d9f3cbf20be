/*
 * Describes one chapter's open, free, rental and purchase state along with its star cost, as Gson
 * reads it from snake_case JSON keys. Every field is nullable, so a missing key gives null rather
 * than a default, and rentalExpiresAt stays an unparsed string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BulkChapterDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("is_opened")
    val isOpened: Boolean?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    @SerializedName("is_rentaling")
    val isRentaling: Boolean?,
    @SerializedName("did_purchase")
    val didPurchase: Boolean?,
    @SerializedName("num_required_stars")
    val numRequiredStars: Int?,
    @SerializedName("selectable")
    val selectable: Boolean?,
    @SerializedName("rental_expires_at")
    val rentalExpiresAt: String?
)
