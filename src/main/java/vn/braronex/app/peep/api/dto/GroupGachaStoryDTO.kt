package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * The list is nullable; an absent list and an empty one are distinct states.
 */
data class GroupGachaStoryDTO(
    @field: b_2("story_gachas")
    val gachaStoryList: ArrayList<GachaStoryDTO>?
)
