/*
 * Holds one keyword entry read from the JSON keys id, title, link_url and is_highlighted; an
 * absent key leaves its property null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ItemKeywordDTO(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("link_url") val linkUrl: String? = null,
        @SerializedName("is_highlighted") val isHighlighted: Boolean? = null
)
