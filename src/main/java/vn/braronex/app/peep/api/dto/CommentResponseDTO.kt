/*
 * Wraps a single CommentDTO read from the JSON key "comment".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CommentResponseDTO (
    @SerializedName("comment") val comment: CommentDTO?
)
