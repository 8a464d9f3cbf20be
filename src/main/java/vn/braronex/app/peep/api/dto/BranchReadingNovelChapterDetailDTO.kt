/*
 * Holds one novel chapter that Gson reads from the JSON key "choice_chapter".
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchReadingNovelChapterDetailDTO(
    @SerializedName("choice_chapter")
    val chapter: NovelChapterDTO,
)
