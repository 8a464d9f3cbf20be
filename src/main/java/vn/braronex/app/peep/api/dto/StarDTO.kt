package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Paid, free and trial are separate nullable counts, each possibly absent.
 */
data class StarDTO(
    @b_2("paid")
    val paid: Int?,
    @b_2("free")
    val free: Int?,
    @b_2("trial")
    val trial: Int?,
    @b_2("will_expire")
    val willExpire: WillExpireDTO?
)
