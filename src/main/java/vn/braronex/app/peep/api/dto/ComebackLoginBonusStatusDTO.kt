/*
 * Holds the continuous login count and the last login bonus time, which is kept as an unparsed
 * nullable string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ComebackLoginBonusStatusDTO(
    @SerializedName("continuous_logins")
    val continuousLogins: Int?,
    @SerializedName("last_login_bonus_at")
    val lastLoginBonusAt: String?
)
