/*
 * Pairs a chapter balloon with the user; although both are declared non-null, Gson does not
 * enforce Kotlin nullability.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadingBalloonDTO(
    @SerializedName("balloon")
    val balloon: ChapterBalloonDTO,
    @SerializedName("user")
    val user: UserDTO
)
