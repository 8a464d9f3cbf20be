/*
 * Holds the type string and title image URL found inside ForceUpdateDTO's "info" object.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ForceUpdateInfoDTO(
    @SerializedName("type") val type: String?,
    @SerializedName("title_image_url") val titleImageUrl: String?
)
