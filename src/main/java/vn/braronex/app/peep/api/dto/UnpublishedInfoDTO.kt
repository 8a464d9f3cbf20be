/*
 * Gson model for unpublished content: a release schedule string, display and push flags, and a
 * bonus type with an integer value. Every field is nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class UnpublishedInfoDTO(
    @SerializedName("release_schedule") val releaseSchedule: String?,
    @SerializedName("premium_stories_displayable") val premiumStoriesDisplayable: Boolean?,
    @SerializedName("bonus_type") val bonusType: String?,
    @SerializedName("bonus_value") val bonusValue: Int?,
    @SerializedName("push_available") val pushAvailable: Boolean?
)
