/*
 * Carries the comment text, written to JSON under the key "body".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CommentRequestDTO(
    @SerializedName("body")  val body: String?
)
