/*
 * Maps a titled ranking list of stories, and both fields default to null when omitted.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class RankingGenreDTO(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("stories") val stories: ArrayList<StoryDTO>? = null,
)
