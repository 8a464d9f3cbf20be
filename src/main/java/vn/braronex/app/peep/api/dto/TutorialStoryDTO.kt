/*
 * Gson model pairing a detailed chapter with its story; either may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class TutorialStoryDTO(
    @SerializedName("chapter") val chapter: DetailedChapterDTO?,
    @SerializedName("story") val story: StoryDTO?
)
