/*
 * Holds a device token string that Gson reads from or writes to the JSON key "body".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class DeviceTokenDTO(
    @SerializedName("body") val value: String?
)
