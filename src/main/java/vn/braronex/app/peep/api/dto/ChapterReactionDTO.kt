/*
 * Carries five nullable reaction counts for a chapter, each read by Gson from its matching JSON
 * key; Serializable allows Java serialization of instances.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChapterReactionDTO (
    @SerializedName("love")
    val love: Int?,

    @SerializedName("laugh")
    val laugh: Int?,

    @SerializedName("fear")
    val fear: Int?,

    @SerializedName("sad")
    val sad: Int?,

    @SerializedName("anger")
    val anger: Int?
): Serializable
