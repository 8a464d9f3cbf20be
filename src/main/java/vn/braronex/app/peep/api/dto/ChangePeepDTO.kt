/*
 * Wraps a non-nullable "peep" Int; Gson leaves 0 if the key is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChangePeepDTO(
    @field:SerializedName("peep")
    val peep: Int
)
