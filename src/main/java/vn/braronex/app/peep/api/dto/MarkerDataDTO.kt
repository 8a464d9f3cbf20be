/*
 * Describes a place in a story's chapter with numeric IDs and UUID strings for both the story and
 * the chapter, along with a balloon ID, a position, a branch flag and a retry count; every
 * property is declared non-nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class MarkerDataDTO(
    @SerializedName("story_id") val storyId: Int,
    @SerializedName("story_uuid") val storyUuid: String,
    @SerializedName("chapter_id") val chapterId: Int,
    @SerializedName("chapter_uuid") val chapterUuid: String,
    @SerializedName("balloon_id") val balloonId: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("is_branch") val isBranch: Boolean,
    @SerializedName("retry_count") val retryCount: Int
)
