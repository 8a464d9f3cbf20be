package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The four push switches of the account; a missing switch is null.
 */
data class PushSettingDTO(
    @SerializedName("admin") val admin: Boolean?,
    @SerializedName("peep_recovery") val peepRecovery: Boolean?,
    @SerializedName("story_updates") val storyUpdates: Boolean?,
    @SerializedName("wait_free") val waitFree: Boolean?
)
