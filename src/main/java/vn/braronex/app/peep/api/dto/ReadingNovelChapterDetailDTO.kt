package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Same shape as ReadingChapterNovelDTO but read under the "chapter" key.
 */
data class ReadingNovelChapterDetailDTO(
    @b_2("chapter")
    val chapter: NovelChapterDTO
)
