package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A character of a story (chat balloons, character lists); every field may be absent.
 */
data class StoryCharacterDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("avatar_url") val avatar: String?,
    @SerializedName("image_url") val image: String?,
    @SerializedName("description1") val description1: String?,
    @SerializedName("description2") val description2: String?
) : Serializable
