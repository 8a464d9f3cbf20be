package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Both fields are nullable, so callers must handle a missing chapter or story.
 */
data class TutorialStoryDTO(
    @b_2("chapter") val chapter: DetailedChapterDTO?,
    @b_2("story") val story: StoryDTO?
)
