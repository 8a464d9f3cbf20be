/*
 * Holds a single nullable string read from the JSON key "via", and is Serializable so it can go
 * through Java serialization.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ViaDTO (
    @SerializedName("via") val via: String?
) : Serializable
