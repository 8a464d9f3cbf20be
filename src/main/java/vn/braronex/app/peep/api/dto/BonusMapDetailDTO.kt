package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Every field is nullable, so each bonus kind may be missing. logins and initials are ArrayList,
 * but comebackLogins is a List.
 */
data class BonusMapDetailDTO(
    @b_2("logins") val logins: ArrayList<BonusDTO>?,
    @b_2("twitter_share") val twitterShare: BonusDTO?,
    @b_2("twitter_follow") val twitterFollow: BonusDTO?,
    @b_2("update_profile") val updateProfile: BonusDTO?,
    @b_2("video_ad_view") val videoAdView: BonusDTO?,
    @b_2("initials") val initials: ArrayList<BonusDTO>?,
    @b_2("login_bonus_config") val loginBonusConfig: LoginBonusConfigDTO?,
    @b_2("comeback_logins") val comebackLogins: List<BonusDTO>?,
    @b_2("comeback_login_bonus_config") val comebackLoginConfig: LoginBonusConfigDTO?,
)
