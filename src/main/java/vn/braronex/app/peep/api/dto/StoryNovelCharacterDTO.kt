package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A character of an illustrated novel chapter; every field may be absent.
 */
data class StoryNovelCharacterDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("icon_url") val iconUrl: String?
) : Serializable
