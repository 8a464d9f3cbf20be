/*
 * Wraps a non-nullable "star" Int; Gson leaves 0 if the key is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChangeStarDTO(
    @field:SerializedName("star")
    val star: Int
)
