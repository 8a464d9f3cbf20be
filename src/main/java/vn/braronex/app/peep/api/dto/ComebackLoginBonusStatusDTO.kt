package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * lastLoginBonusAt stays a String here, so any date parsing happens elsewhere.
 */
data class ComebackLoginBonusStatusDTO(
    @b_2("continuous_logins")
    val continuousLogins: Int?,
    @b_2("last_login_bonus_at")
    val lastLoginBonusAt: String?
)
