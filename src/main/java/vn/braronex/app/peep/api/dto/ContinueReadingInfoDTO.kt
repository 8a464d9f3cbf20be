/*
 * Holds the JSON fields for one story and chapter: cover, titles, display and button text, numeric
 * and UUID story identifiers, chapter id, a can_read flag and category name.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ContinueReadingInfoDTO(
    @SerializedName("cover_url") val coverUrl: String?,
    @SerializedName("story_title") val storyTitle: String?,
    @SerializedName("chapter_title") val chapterTitle: String?,
    @SerializedName("chapter_number") val chapterNum: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("button_text") val buttonText: String?,
    @SerializedName("story_id") val storyId: Int?,
    @SerializedName("story_uuid") val storyUUID: String?,
    @SerializedName("chapter_id") val chapterId: Int?,
    @SerializedName("can_read") val canRead: Boolean?,
    @SerializedName("category_name") val categoryName: String?
)
