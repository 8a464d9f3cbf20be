/*
 * Gson maps the "text" and "color" keys of a JSON object onto these two nullable fields.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ReadHistoryInfoDTO(
    @field:SerializedName("text")
    val text: String?, @field:SerializedName("color")
    val color: String?
)
