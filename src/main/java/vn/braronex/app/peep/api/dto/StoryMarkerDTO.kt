package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where the user stopped reading a story; every field may be absent.
 */
data class StoryMarkerDTO(
    @SerializedName("chapter_id") val chapterId: Int?,
    @SerializedName("chapter_title") val chapterTitle: String?,
    @SerializedName("chapter_number") val chapterNumber: Int?,
    @SerializedName("choice_chapter_uuid") val chapterUuid: String?,
    @SerializedName("position") val position: Int?
) : Serializable
