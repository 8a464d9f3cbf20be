/*
 * Maps a choice response: JSON "choice_chapter" becomes a novel chapter and "user" becomes the
 * user.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class PutChoiceNovelResponseDTO(
    @field:SerializedName("choice_chapter")
    val novelChapter: NovelChapterDTO,
    @field:SerializedName("user")
    val user: UserDTO
)
