/*
 * Wraps a detailed chapter together with the user from one reading-chapter response.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingChapterDTO(
    @SerializedName("chapter")
    val chapter: DetailedChapterDTO,
    @SerializedName("user")
    val user: UserDTO
)
