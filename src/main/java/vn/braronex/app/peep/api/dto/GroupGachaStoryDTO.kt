/*
 * Wraps the gacha story list found under JSON key story_gachas, which may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GroupGachaStoryDTO(
    @field: SerializedName("story_gachas")
    val gachaStoryList: ArrayList<GachaStoryDTO>?
)
