package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A null preloadItems is distinct from an empty list.
 */
data class ChapterPreloadDTO(
    @field:b_2("preload_items")
    val preloadItems: List<String>?
)
