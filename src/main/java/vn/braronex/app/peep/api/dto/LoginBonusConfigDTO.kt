/*
 * Reads the available flag and header_image_url from JSON, and both stay nullable, so callers must
 * handle their absence.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class LoginBonusConfigDTO(
        @SerializedName("available") val available: Boolean?,
        @SerializedName("header_image_url") val headerImageUrl: String?
)
