/*
 * Data class wrapping one nullable "url" string for Gson.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BodyUrlDTO (
    @field:SerializedName("url")
    val url: String?
)
