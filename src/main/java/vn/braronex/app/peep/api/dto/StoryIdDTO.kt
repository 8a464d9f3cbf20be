/*
 * Gson maps story_id to storyId, so {"story_id": 42} gives storyId 42.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class StoryIdDTO(
    @SerializedName("story_id") val storyId: Int
)
