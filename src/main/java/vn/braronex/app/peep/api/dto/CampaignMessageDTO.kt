package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Plain class, so equality is by identity; message may be null.
 */
class CampaignMessageDTO(
    @field:JsonKey("message")
    val message: String?
)
