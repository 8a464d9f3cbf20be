/*
 * Gson model of a collaboration entry: an image URL, a company name and a link, each nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class DataCollabDTO (
    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("company")
    val company: String?,

    @SerializedName("url")
    val url: String?
)
