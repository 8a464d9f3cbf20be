package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The single wrapped preload is nullable, and data-class equality compares only that field.
 */
data class BranchChapterPreloadDTO(
    @b_2("choice_chapter_preload") val choiceChapterPreload: ChoiceChapterPreloadDTO?
)
