/*
 * Wraps one nullable integer score that Gson reads from the "body" key.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ChapterScoreDTO (
    @SerializedName("body")
    val body: Int?,
)
