package vn.braronex.app.peep.api.entity

/**
 * A story gacha and the stories it holds. selected is the expanded state in the gacha list.
 */
data class GachaStory(
    @JvmField val uid: String,
    @JvmField val imageUrl: String,
    @JvmField val allPremiumStoryNum: Int,
    @JvmField val openedPremiumStoryNum: Int,
    @JvmField val premiumStories: List<PremiumStory>,
    @JvmField var selected: Boolean,
    @JvmField val requiredNumForGetCompletePremiumStory: Int,
    @JvmField val numTickets: Int,
    @JvmField val unpublishedInfo: UnpublishedInfo?
)
