package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of me/push_settings, both sent (PATCH) and received.
 */
data class PushSettingResponse(
    @SerializedName("push_settings") val settings: PushSettingDTO?
)
