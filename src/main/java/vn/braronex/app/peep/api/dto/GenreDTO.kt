/*
 * Carries one titled genre section and its stories as parsed by Gson; either may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class GenreDTO(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("stories") val stories: ArrayList<StoryDTO>?,
)
