package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * A plain class, not a data class, so equality is by reference and there is no copy().
 */
class QuestionDTO(
    @field:JsonName("uuid")
    val uuid: String?,
    @field:JsonName("text")
    val text: String?,
    @field:JsonName("choices")
    val choices: List<ChoiceDTO>?,
    @field:JsonName("state")
    val state: String?,
    @field:JsonName("image_url")
    val imageUrl: String?,
    @field:JsonName("image_width")
    val imageWidth: Int?,
    @field:JsonName("image_height")
    val imageHeight: Int?,
    @field:JsonName("choices_type")
    val choicesType: String?,
)
