/*
 * Pairs a novel chapter under "chapter" with the user object from the same response.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingNovelChapterDTO(
    @SerializedName("chapter")
    val chapter: NovelChapterDTO,
    @SerializedName("user")
    val user: UserDTO
)
