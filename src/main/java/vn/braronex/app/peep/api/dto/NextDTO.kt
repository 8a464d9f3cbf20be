/*
 * Holds a chapter id or choice-chapter uuid and a story, all nullable; implements Serializable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NextDTO(
    @SerializedName("chapter_id")
    val chapterId: Int?,
    @SerializedName("choice_chapter_uuid")
    val choiceChapterUuid: String?,
    @SerializedName("story")
    val story: StoryDTO?
) : Serializable
