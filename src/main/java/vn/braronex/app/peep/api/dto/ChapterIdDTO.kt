/*
 * Wraps the single chapter_id value from JSON, which is null when that key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterIdDTO(
    @SerializedName("chapter_id") val chapterId: Int?
)
