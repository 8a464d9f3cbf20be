/*
 * Works like BranchReadingChapterDTO, but choice_chapter is read as a NovelChapterDTO next to the
 * user.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchReadingNovelChapterDTO(
    @SerializedName("choice_chapter") val chapter: NovelChapterDTO,
    @SerializedName("user") val user: UserDTO
)
