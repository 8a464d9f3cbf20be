/*
 * Gson mapping of a banner's "id", "image_url" and "url", where each field may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BannerStoryDTO (
    @field:SerializedName("id")
    val id: String?,

    @field:SerializedName("image_url")
    val imageUrl: String?,

    @field:SerializedName("url")
    val url: String?
)
