package vn.braronex.app.peep.api.dto

import gc.b_2

import java.util.ArrayList

/**
 * Every field may be null; premiumStories is a mutable java.util.ArrayList rather than a read-only
 * Kotlin List.
 */
data class GachaStoryDTO(
    @b_2("uid") val uid: String?,
    @b_2("image_url") val imageUrl: String?,
    @b_2("all_premium_story_num") val allPremiumStoryNum: Int?,
    @b_2("opened_premium_story_num") val openedPremiumStoryNum: Int?,
    @b_2("premium_stories") val premiumStories: ArrayList<PremiumStoryDTO>?,
    @b_2("required_num_for_get_complete_premium_story") val requiredNumForGetCompletePremiumStory: Int?,
    @b_2("num_tickets") val numTickets: Int?,
    @b_2("unpublished_info") val unpublishedInfo: UnpublishedInfoDTO?
)
