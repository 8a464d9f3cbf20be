package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, so screens must handle any field being absent.
 */
data class ReachedEndingMessageDetailDTO(
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("text")
    val text: String?,
    @b_2("chapter_uuid")
    val chapterUuid: String?,
    @b_2("button_text")
    val buttonText: String?
)
