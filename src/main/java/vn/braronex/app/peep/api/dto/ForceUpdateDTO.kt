/*
 * Wraps a nested ForceUpdateInfoDTO that Gson reads from the JSON key "info".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ForceUpdateDTO(
    @SerializedName("info") val info: ForceUpdateInfoDTO?
)
