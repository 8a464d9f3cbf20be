package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * The code may be null, so callers must handle an absent value.
 */
class CodeInviteDTO(
    @b_2("code")
    val code: String?,
)
