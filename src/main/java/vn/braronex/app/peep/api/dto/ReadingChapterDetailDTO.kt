/*
 * Wraps only the detailed chapter under the "chapter" key, without any user data.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingChapterDetailDTO(
    @SerializedName("chapter")
    val chapter: DetailedChapterDTO
)
