package vn.braronex.app.peep.api.dto

import json.JsonKey
import java.util.ArrayList

data class UserDTO(
    @field:JsonKey("id") val id: Int?,
    @field:JsonKey("has_got_twitter_follow_bonus") val hasGotTwitterFollowBonus: Boolean?,
    @field:JsonKey("did_get_profile_fill_bonus") val didGetProfileFillBonus: Boolean?,
    @field:JsonKey("did_get_invite_bonus") val didGetInviteBonus: Boolean?,
    @field:JsonKey("did_get_video_bonus") val didGetVideoBonus: Boolean?,
    @field:JsonKey("did_get_share_bonus") val didGetShareBonus: Boolean?,
    @field:JsonKey("did_get_free_subscription") val didGetFreeSubscription: Boolean?,
    @field:JsonKey("is_in_trial") val isInTrial: Boolean?,
    @field:JsonKey("is_in_subscription") val isInSubscription: Boolean?,
    @field:JsonKey("subscription_expires_at") val subscriptionExpireAt: String?,
    @field:JsonKey("subscription_purchased_at") val subscriptionStartAt: String?,
    @field:JsonKey("continuous_logins") val continuousLogins: Int?,
    @field:JsonKey("did_update_continuous_logins") val didUpdateContinuousLogins: Boolean?,
    @field:JsonKey("email") val email: String?,
    @field:JsonKey("profile") val profile: ProfileDTO?,
    @field:JsonKey("peep") val peep: PeepDTO?,
    @field:JsonKey("created_at") val createdAt: String?,
    @field:JsonKey("num_active_rental_tickets") val numActiveRentalTickets: Int?,
    @field:JsonKey("tokens") val tokens: TokensDTO?,
    @field:JsonKey("genres") val genres: ArrayList<GenreFavouriteDTO>?,
    @field:JsonKey("num_read_chapters") val numberOfReadChapters: Int?,
    @field:JsonKey("num_read_stories") val numberOfReadStories: Int?,
    @field:JsonKey("code") val code: String?,
    @field:JsonKey("account") val account: AccountDTO?,
    @field:JsonKey("star") val star: StarDTO?,
    @field:JsonKey("is_in_unlimited_readable_subscribing") val isInUnlimitedReadableSubscribing: Boolean?,
    @field:JsonKey("is_peep_reached_limit") val isPeepReachedLimit: Boolean?,
    @field:JsonKey("num_limit_peeps") val numLimitPeeps: Int?,
    @field:JsonKey("num_limit_rental_tickets") val numLimitRentalTickets: Int?,
    @field:JsonKey("has_got_initial_bonus") val hasGotInitialBonus: Boolean?,
    @field:JsonKey("did_check_quests") val didCheckQuests: Boolean?,
    @field:JsonKey("num_all_active_gift_tickets") val numAllActiveGiftTickets: Int?,
    @field:JsonKey("comeback_login_bonus_status") val comebackLoginBonusStatus: ComebackLoginBonusStatusDTO?,
    @field:JsonKey("has_agreed_with_terms") val hasAgreedWithTerms: Boolean?,
    @field:JsonKey("is_new_user") val isNewUser: Boolean?,
    @field:JsonKey("ab_tests") val abTests: ArrayList<ABTestStoryDTO>?
)
