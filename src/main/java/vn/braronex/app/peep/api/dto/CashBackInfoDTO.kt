package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * Plain class compared by identity; title and text are both nullable.
 */
class CashBackInfoDTO(
    @field:JsonKey("title")
    val title: String?,
    @field:JsonKey("text")
    val text: String?
)
