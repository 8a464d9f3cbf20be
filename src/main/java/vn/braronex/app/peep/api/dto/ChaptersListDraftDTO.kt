package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike most classes here, chapters is non-null and has no default.
 */
class ChaptersListDraftDTO(
    @b_2("draft/story/chapters")
    val chapters: List<ChapterListItemDTO>
)
