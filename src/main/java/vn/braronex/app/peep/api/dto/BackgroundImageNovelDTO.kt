/*
 * Serializable Gson record naming a background image by ID and type; both may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BackgroundImageNovelDTO(
    @SerializedName("background_image_id")
    val backgroundImageId: Int?,
    @SerializedName("type")
    val type: String?
) : Serializable
