package vn.braronex.app.peep.api.entity

/**
 * Story that a story gacha can give.
 */
data class PremiumStory(
    @JvmField val uuid: String,
    @JvmField val title: String,
    @JvmField val rarity: Int,
    @JvmField val coverUrl: String,
    @JvmField val coverImageUrl: String,
    @JvmField val storyGachaType: String
)
