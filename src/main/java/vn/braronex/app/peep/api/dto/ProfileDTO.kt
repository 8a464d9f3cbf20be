package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The user's profile as the API sends it; every field may be absent.
 */
data class ProfileDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("age") val age: Int?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("genre") val genre: String?
)
