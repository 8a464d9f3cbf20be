/*
 * Holds a page title, URL and publish date, all nullable strings; the date stays unparsed.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class NotificationPeepDTO(
    @SerializedName("page_title")
    val pageTitle: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("publish_date")
    val publishDate: String?
)
