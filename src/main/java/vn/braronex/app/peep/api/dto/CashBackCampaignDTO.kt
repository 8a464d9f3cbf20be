package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Wraps the nested cashback_campaign object; callers must null-check cashBackInfoDTO.
 */
class CashBackCampaignDTO(
    @field:JsonKey("cashback_campaign")
    val cashBackInfoDTO: CashBackInfoDTO?
)
