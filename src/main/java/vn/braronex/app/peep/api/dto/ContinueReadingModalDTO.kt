/*
 * Gson model that wraps the nullable continue-reading info object.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ContinueReadingModalDTO(
    @SerializedName("info")
    val continueReadingInfoDTO: ContinueReadingInfoDTO?
)
