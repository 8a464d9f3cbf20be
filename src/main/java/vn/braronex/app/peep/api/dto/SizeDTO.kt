/*
 * Holds a width and height pair, both nullable; implementing Serializable lets it be written with
 * Java object serialization.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SizeDTO(
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?
) : Serializable
