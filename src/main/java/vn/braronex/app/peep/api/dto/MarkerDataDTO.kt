package vn.braronex.app.peep.api.dto

import gc.JsonName

/**
 * All eight fields are non-null with no defaults; both numeric ids and uuids are carried.
 */
data class MarkerDataDTO(
    @JsonName("story_id") val storyId: Int,
    @JsonName("story_uuid") val storyUuid: String,
    @JsonName("chapter_id") val chapterId: Int,
    @JsonName("chapter_uuid") val chapterUuid: String,
    @JsonName("balloon_id") val balloonId: Int,
    @JsonName("position") val position: Int,
    @JsonName("is_branch") val isBranch: Boolean,
    @JsonName("retry_count") val retryCount: Int
)
