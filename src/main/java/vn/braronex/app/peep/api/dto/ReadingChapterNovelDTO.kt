/*
 * Reads the novel chapter from the "illust_novel_chapter" key, not from "chapter" as the other
 * wrappers here do.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingChapterNovelDTO(
    @SerializedName("illust_novel_chapter")
    val chapter: NovelChapterDTO
)
