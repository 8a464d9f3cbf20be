/*
 * Wraps the JSON comments array as a nullable list of CommentDTO.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ListCommentDTO(
    @SerializedName("comments") val comments: List<CommentDTO>?
)
