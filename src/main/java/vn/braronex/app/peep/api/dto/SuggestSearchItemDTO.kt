/*
 * Gson model of one named suggestion link with an optional image URL.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class SuggestSearchItemDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("image_url")
    val imageUrl: String?
)
