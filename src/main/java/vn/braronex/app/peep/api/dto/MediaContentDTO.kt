/*
 * Describes one media item by type, url, an alternate unaccessable_url and size, all nullable
 * strings.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class MediaContentDTO(
        @SerializedName("type") val type: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("unaccessable_url") val unaccessableUrl: String?,
        @SerializedName("direction") val orientation: String?,
        @SerializedName("size") val size: String?
)
