/*
 * Carries a like count that Gson reads from the JSON key num_likes.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class LikeDTO(
    @SerializedName("num_likes") val numLikes: Int
)
