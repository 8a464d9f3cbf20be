/*
 * Describes one image bonus with full and thumbnail URLs, text and a collected flag. isCollected
 * is nullable, so a missing value stays distinct from false.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ImageBonusDTO(
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("is_collected") val isCollected: Boolean?
)
