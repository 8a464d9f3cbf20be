package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The key is "illust_novel_chapter", unlike the "chapter" key in ReadingNovelChapterDetailDTO.
 */
data class ReadingChapterNovelDTO(
    @b_2("illust_novel_chapter")
    val chapter: NovelChapterDTO
)
