/*
 * Wraps a BodyDTO that Gson nests under the JSON key "feedback".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class FeedbackDTO(
    @SerializedName("feedback") val body: BodyDTO?
)
