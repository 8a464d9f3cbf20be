/*
 * Describes a gacha story as Gson reads it: a uid, an image URL, total and opened premium story
 * counts, a mutable list of PremiumStoryDTO entries, a required count, a ticket count and a nested
 * UnpublishedInfoDTO. Every field is nullable, so Gson leaves a field null when its key is
 * missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GachaStoryDTO(
    @SerializedName("uid") val uid: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("all_premium_story_num") val allPremiumStoryNum: Int?,
    @SerializedName("opened_premium_story_num") val openedPremiumStoryNum: Int?,
    @SerializedName("premium_stories") val premiumStories: ArrayList<PremiumStoryDTO>?,
    @SerializedName("required_num_for_get_complete_premium_story") val requiredNumForGetCompletePremiumStory: Int?,
    @SerializedName("num_tickets") val numTickets: Int?,
    @SerializedName("unpublished_info") val unpublishedInfo: UnpublishedInfoDTO?
)
