/*
 * Holds one badge's color and text from JSON; either is null when its key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BadgeItemDTO(
    @field:SerializedName("color")
    val color: String?,

    @field:SerializedName("text")
    val text: String?
) : Serializable
