package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Plain class, so equality is by identity; code may be null.
 */
class CampaignCodeDTO(
    @field:JsonKey("code")
    val code: String?
)
