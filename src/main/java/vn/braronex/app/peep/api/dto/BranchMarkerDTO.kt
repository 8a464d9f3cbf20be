/*
 * Marks a balloon within a choice chapter by the chapter's uuid and the balloon id, both declared
 * non-null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchMarkerDTO(
    @SerializedName("choice_chapter_uuid") val chapterUuid: String,
    @SerializedName("balloon_id") val balloonId: Int
)
