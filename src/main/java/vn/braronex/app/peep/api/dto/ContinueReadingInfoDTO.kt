package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * chapterNum keeps "chapter_number" as a String, so parse it before any numeric comparison;
 * storyId and storyUUID are both nullable.
 */
data class ContinueReadingInfoDTO(
    @JsonName("cover_url") val coverUrl: String?,
    @JsonName("story_title") val storyTitle: String?,
    @JsonName("chapter_title") val chapterTitle: String?,
    @JsonName("chapter_number") val chapterNum: String?,
    @JsonName("title") val title: String?,
    @JsonName("text") val text: String?,
    @JsonName("button_text") val buttonText: String?,
    @JsonName("story_id") val storyId: Int?,
    @JsonName("story_uuid") val storyUUID: String?,
    @JsonName("chapter_id") val chapterId: Int?,
    @JsonName("can_read") val canRead: Boolean?,
    @JsonName("category_name") val categoryName: String?
)
