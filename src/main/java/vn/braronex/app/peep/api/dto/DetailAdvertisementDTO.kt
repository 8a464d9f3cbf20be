/*
 * Gson model of one advertisement with its display type, resource, deeplink, button text and an
 * optional story.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality is by reference and it has no copy.
 */
class DetailAdvertisementDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("display_type")
    val displayType: String?,
    @SerializedName("resource_url")
    val resourceUrl: String?,
    @SerializedName("deeplink")
    val deeplink: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("story")
    val story: StoryDTO?
)
