/*
 * Gson wrapper nesting a DeviceTokenDTO under the JSON key token.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UpdateDeviceTokenDTO(
    @SerializedName("token") val deviceToken: DeviceTokenDTO?
)
