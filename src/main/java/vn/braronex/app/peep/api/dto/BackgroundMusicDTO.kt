/*
 * Serializable Gson record of a background music track's ID and URL, each nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BackgroundMusicDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("url")
    val url: String?
): Serializable
