/*
 * Wraps a novel chapter under the "chapter" key, with no user attached.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingNovelChapterDetailDTO(
    @SerializedName("chapter")
    val chapter: NovelChapterDTO
)
