/*
 * Wraps the nested "cashback_campaign" object; Gson leaves it null when absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CashBackCampaignDTO(
    @field:SerializedName("cashback_campaign")
    val cashBackInfoDTO: CashBackInfoDTO?
)
