package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A plain class, not a data class, so equals and hashCode compare identity.
 */
class ABTestStoryDTO(
    @b_2("id")
    val id: Int?,
    @b_2("type")
    val type: String?,
    @b_2("story_uuid")
    val storyUuid: String?,
    @b_2("pattern")
    val pattern: String?
)
