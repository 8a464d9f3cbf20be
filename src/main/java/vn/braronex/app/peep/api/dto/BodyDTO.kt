/*
 * Single nullable "body" string, mapped by Gson to and from JSON.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BodyDTO(
    @field:SerializedName("body")
    val body: String?
)
