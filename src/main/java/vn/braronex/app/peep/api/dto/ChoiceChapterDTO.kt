package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Chapters are required but meta may be null; equality is by reference.
 */
class ChoiceChapterDTO(
    @b_2("choice_chapters")
    val chapters: List<ChapterListItemDTO>,

    @b_2("meta")
    val meta: SaveLoadMarkerDTO?
)
