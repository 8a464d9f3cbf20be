package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * Every field defaults to null, so any of them may be missing.
 */
class ItemKeywordDTO(
        @JsonName("id") val id: Int? = null,
        @JsonName("title") val title: String? = null,
        @JsonName("link_url") val linkUrl: String? = null,
        @JsonName("is_highlighted") val isHighlighted: Boolean? = null
)
