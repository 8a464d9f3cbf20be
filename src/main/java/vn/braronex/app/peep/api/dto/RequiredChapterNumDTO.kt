/*
 * Holds head and tail chapter numbers, both nullable Ints read from same-named keys.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class RequiredChapterNumDTO(
    @SerializedName("head") val head: Int?,
    @SerializedName("tail") val tail: Int?,
)
