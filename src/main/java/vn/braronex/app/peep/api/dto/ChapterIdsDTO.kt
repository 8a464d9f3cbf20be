/*
 * Carries a list of chapter ids that Gson maps to and from the JSON key chapter_ids.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterIdsDTO(
    @SerializedName("chapter_ids")
    val chapterIds: ArrayList<Int>
)
