/*
 * Holds the user record returned by the API as a data class that Gson fills from JSON, mirroring
 * the JSON object key by key. Nested objects such as the profile, tokens, account and star map
 * onto their own DTO types, and the genre and A/B test arrays map onto ArrayList values. Date
 * fields like created_at arrive as raw strings and are not parsed here.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UserDTO(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("has_got_twitter_follow_bonus") val hasGotTwitterFollowBonus: Boolean?,
    @field:SerializedName("did_get_profile_fill_bonus") val didGetProfileFillBonus: Boolean?,
    @field:SerializedName("did_get_invite_bonus") val didGetInviteBonus: Boolean?,
    @field:SerializedName("did_get_video_bonus") val didGetVideoBonus: Boolean?,
    @field:SerializedName("did_get_share_bonus") val didGetShareBonus: Boolean?,
    @field:SerializedName("did_get_free_subscription") val didGetFreeSubscription: Boolean?,
    @field:SerializedName("is_in_trial") val isInTrial: Boolean?,
    @field:SerializedName("is_in_subscription") val isInSubscription: Boolean?,
    @field:SerializedName("subscription_expires_at") val subscriptionExpireAt: String?,
    @field:SerializedName("subscription_purchased_at") val subscriptionStartAt: String?,
    @field:SerializedName("continuous_logins") val continuousLogins: Int?,
    @field:SerializedName("did_update_continuous_logins") val didUpdateContinuousLogins: Boolean?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("profile") val profile: ProfileDTO?,
    @field:SerializedName("peep") val peep: PeepDTO?,
    @field:SerializedName("created_at") val createdAt: String?,
    @field:SerializedName("num_active_rental_tickets") val numActiveRentalTickets: Int?,
    @field:SerializedName("tokens") val tokens: TokensDTO?,
    @field:SerializedName("genres") val genres: ArrayList<GenreFavouriteDTO>?,
    @field:SerializedName("num_read_chapters") val numberOfReadChapters: Int?,
    @field:SerializedName("num_read_stories") val numberOfReadStories: Int?,
    @field:SerializedName("code") val code: String?,
    @field:SerializedName("account") val account: AccountDTO?,
    @field:SerializedName("star") val star: StarDTO?,
    @field:SerializedName("is_in_unlimited_readable_subscribing") val isInUnlimitedReadableSubscribing: Boolean?,
    @field:SerializedName("is_peep_reached_limit") val isPeepReachedLimit: Boolean?,
    @field:SerializedName("num_limit_peeps") val numLimitPeeps: Int?,
    @field:SerializedName("num_limit_rental_tickets") val numLimitRentalTickets: Int?,
    @field:SerializedName("has_got_initial_bonus") val hasGotInitialBonus: Boolean?,
    @field:SerializedName("did_check_quests") val didCheckQuests: Boolean?,
    @field:SerializedName("num_all_active_gift_tickets") val numAllActiveGiftTickets: Int?,
    @field:SerializedName("comeback_login_bonus_status") val comebackLoginBonusStatus: ComebackLoginBonusStatusDTO?,
    @field:SerializedName("has_agreed_with_terms") val hasAgreedWithTerms: Boolean?,
    @field:SerializedName("is_new_user") val isNewUser: Boolean?,
    @field:SerializedName("ab_tests") val abTests: ArrayList<ABTestStoryDTO>?
)
