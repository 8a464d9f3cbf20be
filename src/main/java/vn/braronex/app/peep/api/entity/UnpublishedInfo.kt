package vn.braronex.app.peep.api.entity

/**
 * Release information of a story gacha that is not published yet.
 */
data class UnpublishedInfo(
    @JvmField val releaseSchedule: String,
    @JvmField val premiumStoriesDisplayable: Boolean,
    @JvmField val bonusType: String,
    @JvmField val bonusValue: Int,
    @JvmField val isPushEnabled: Boolean
)
