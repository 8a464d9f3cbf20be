/*
 * Gson response that carries a single nullable story.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class DefferedResponseDTO(
    @SerializedName("story")
    val story: StoryDTO?
)
