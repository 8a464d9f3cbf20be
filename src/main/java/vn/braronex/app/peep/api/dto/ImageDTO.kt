/*
 * Image reference with URL, height and width, each nullable, so any size or ratio math must handle
 * missing or zero values.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ImageDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("url") val url: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("width") val width: Int?,
)
