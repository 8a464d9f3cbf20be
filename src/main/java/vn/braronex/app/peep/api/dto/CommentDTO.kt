package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * All fields are nullable, so a missing key reads as null; createdAt stays an unparsed String.
 */
data class CommentDTO(
    @JsonName("id") val id: Int?,
    @JsonName("body") val body: String?,
    @JsonName("num_likes") val numLikes: Int?,
    @JsonName("liked") val liked: Boolean?,
    @JsonName("reported") val reported: Boolean?,
    @JsonName("created_at") val createdAt: String?,
    @JsonName("user") val user: UserCommentDTO?,
    @JsonName("chapter_title") val chapterTitle: String?,
    @JsonName("story_title") val storyTitle: String?,
)
