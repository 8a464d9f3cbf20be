/*
 * Gson fills a question with its text, choices and state, plus an optional image with its width
 * and height.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two questions are equal only when they are the same
 * object.
 */
class QuestionDTO(
    @field:SerializedName("uuid")
    val uuid: String?,
    @field:SerializedName("text")
    val text: String?,
    @field:SerializedName("choices")
    val choices: List<ChoiceDTO>?,
    @field:SerializedName("state")
    val state: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("image_width")
    val imageWidth: Int?,
    @field:SerializedName("image_height")
    val imageHeight: Int?,
    @field:SerializedName("choices_type")
    val choicesType: String?,
)
