package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Available is Boolean?, so null must be handled apart from false.
 */
data class LoginBonusConfigDTO(
        @JsonName("available") val available: Boolean?,
        @JsonName("header_image_url") val headerImageUrl: String?
)
