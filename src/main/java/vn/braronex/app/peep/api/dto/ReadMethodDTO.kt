/*
 * One read method from the API, with a type plus display and info text; any field may be null when
 * its key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReadMethodDTO(
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("info_text")
    val infoText: String?
)
