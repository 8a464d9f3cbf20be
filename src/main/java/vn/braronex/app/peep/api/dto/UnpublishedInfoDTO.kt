package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, so a missing bonusValue is null rather than zero.
 */
data class UnpublishedInfoDTO(
    @b_2("release_schedule") val releaseSchedule: String?,
    @b_2("premium_stories_displayable") val premiumStoriesDisplayable: Boolean?,
    @b_2("bonus_type") val bonusType: String?,
    @b_2("bonus_value") val bonusValue: Int?,
    @b_2("push_available") val pushAvailable: Boolean?
)
