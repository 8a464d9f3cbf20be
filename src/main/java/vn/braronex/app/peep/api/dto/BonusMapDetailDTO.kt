/*
 * Holds the bonus details that Gson reads from one JSON object, with one field per key named in
 * its SerializedName annotation. Login, initial and comeback login bonuses come as lists, and each
 * other action has a single BonusDTO entry.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null for any key the JSON leaves out.
 */
data class BonusMapDetailDTO(
    @SerializedName("logins") val logins: ArrayList<BonusDTO>?,
    @SerializedName("twitter_share") val twitterShare: BonusDTO?,
    @SerializedName("twitter_follow") val twitterFollow: BonusDTO?,
    @SerializedName("update_profile") val updateProfile: BonusDTO?,
    @SerializedName("video_ad_view") val videoAdView: BonusDTO?,
    @SerializedName("initials") val initials: ArrayList<BonusDTO>?,
    @SerializedName("login_bonus_config") val loginBonusConfig: LoginBonusConfigDTO?,
    @SerializedName("comeback_logins") val comebackLogins: List<BonusDTO>?,
    @SerializedName("comeback_login_bonus_config") val comebackLoginConfig: LoginBonusConfigDTO?,
)
