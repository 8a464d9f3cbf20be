/*
 * Holds one comment as Gson reads it from JSON, with the commenter nested as a UserCommentDTO and
 * every field nullable, so a missing key gives null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CommentDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("body") val body: String?,
    @SerializedName("num_likes") val numLikes: Int?,
    @SerializedName("liked") val liked: Boolean?,
    @SerializedName("reported") val reported: Boolean?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("user") val user: UserCommentDTO?,
    @SerializedName("chapter_title") val chapterTitle: String?,
    @SerializedName("story_title") val storyTitle: String?,
)
