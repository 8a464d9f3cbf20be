/*
 * Uses the same "body" key as BodyDTO, but holds a nullable Int.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BodyIntDTO (
        @field:SerializedName("body")
        val body: Int?
)
