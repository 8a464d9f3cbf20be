package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Plain class, not a data class, so equality and toString use identity.
 */
class ChapterListDTO(
    @JsonKey("chapters")
    val chapters: List<ChapterListItemDTO>
)
