/*
 * Gson model of a topic's nullable title and description.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class TopicDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
)
