package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * stories is nullable, so callers must handle null apart from an empty list.
 */
data class ComponentDTO(
    @JsonName("title") val title: String?,
    @JsonName("key") val key: String?,
    @JsonName("stories") val stories: List<StoryDTO>?
)
