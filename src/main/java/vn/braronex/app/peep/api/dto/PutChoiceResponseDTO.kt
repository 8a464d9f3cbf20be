/*
 * Maps a choice response: JSON "choice_chapter" becomes a detailed chapter and "user" becomes the
 * user.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class PutChoiceResponseDTO(
    @field:SerializedName("choice_chapter")
    val detailedChapter: DetailedChapterDTO,
    @field:SerializedName("user")
    val user: UserDTO
)
