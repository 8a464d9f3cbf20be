/*
 * Gson-mapped A/B test entry linking a story UUID to a pattern; every field is nullable because
 * JSON keys may be missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ABTestStoryDTO(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("story_uuid")
    val storyUuid: String?,
    @SerializedName("pattern")
    val pattern: String?
)
