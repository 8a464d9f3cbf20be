/*
 * Pair of nullable small and large cover image URLs read from JSON by Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class AnimationCoverImageDTO(
    @SerializedName("small_body_url")
    val smallBodyUrl: String?,
    @SerializedName("large_body_url")
    val largerBodyUrl: String?
)
