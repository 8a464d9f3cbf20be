/*
 * Holds a page title and its list of stories, and either one may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class BulkDTO(
    @SerializedName("page_title")
    val pageTitle: String?,
    @SerializedName("stories")
    val stories: List<BulkStoryDTO>?
)
