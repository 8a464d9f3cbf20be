/*
 * Wraps only the choice_chapter detail, without the user that BranchReadingChapterDTO also
 * carries.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BranchReadingChapterDetailDTO(
    @SerializedName("choice_chapter") val chapter: DetailedChapterDTO
)
