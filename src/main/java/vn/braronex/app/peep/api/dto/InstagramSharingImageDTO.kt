/*
 * Holds two nullable image strings used for sharing: the share image and a background image.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class InstagramSharingImageDTO(
    @SerializedName("share_image") val shareImage: String?,
    @SerializedName("background_image") val backgroundImage: String?
)
