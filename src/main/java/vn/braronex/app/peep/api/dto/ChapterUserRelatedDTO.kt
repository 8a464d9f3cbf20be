/*
 * Holds a like count and a list of readable stories for a chapter; both stay null when the JSON
 * omits them.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterUserRelatedDTO (
    @SerializedName("num_likes")
    val numLikes: Int? = null,

    @SerializedName("readable_stories")
    val readableStories: ArrayList<StoryDTO>? = null,
)
