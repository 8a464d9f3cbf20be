/*
 * Carries one chapter comment with its id, user, body, like count, did_like flag and creation time
 * kept as the raw JSON string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterCommentDTO(
    @SerializedName("id") val id: Int?,
    @SerializedName("user") val user: UserCommentDTO?,
    @SerializedName("body") val body: String?,
    @SerializedName("num_likes") val numLikes: Int?,
    @SerializedName("did_like") val didLike: Boolean?,
    @SerializedName("created_at") val createdAt: String?
)
