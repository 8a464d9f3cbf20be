/*
 * Maps nullable "title" and "text" strings from one JSON object.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class CashBackInfoDTO(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("text")
    val text: String?
)
