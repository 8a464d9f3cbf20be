/*
 * Holds the nullable list of URL strings that Gson reads from the "urls" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChoiceChapterPreloadDTO (
    @SerializedName("urls")
    val urls: List<String>?,
)
