/*
 * Gson model carrying the text to share under the JSON key share_word.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class TwitterShareContentDTO(
    @SerializedName("share_word") val shareWord: String?
)
