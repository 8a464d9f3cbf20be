/*
 * Pairs the choice_chapter detail with the user from one JSON response, and both are declared
 * non-null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchReadingChapterDTO(
    @SerializedName("choice_chapter") val chapter: DetailedChapterDTO,
    @SerializedName("user") val user: UserDTO
)
