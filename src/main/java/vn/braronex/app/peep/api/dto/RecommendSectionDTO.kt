/*
 * Describes one recommendation section: a title, a highlight flag and its list of stories.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so an empty JSON object still deserializes.
 */
data class RecommendSectionDTO(
    @SerializedName("title")          val title: String? = null,
    @SerializedName("is_highlighted") val isHighlighted: Boolean? = null,
    @SerializedName("stories")        val stories: ArrayList<StoryDTO>? = null,
)
