/*
 * Pairs a chapter_id with a position, both declared as non-null Int.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class MarkerDTO(
    @SerializedName("chapter_id") val chapterId: Int,
    @SerializedName("position") val position: Int
)
