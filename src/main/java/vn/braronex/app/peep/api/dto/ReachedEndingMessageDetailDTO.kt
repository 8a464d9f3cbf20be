/*
 * Gson fills this holder from a JSON object keyed by the snake_case names below; every field is
 * nullable, so a missing key leaves that field null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReachedEndingMessageDetailDTO(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("chapter_uuid")
    val chapterUuid: String?,
    @SerializedName("button_text")
    val buttonText: String?
)
