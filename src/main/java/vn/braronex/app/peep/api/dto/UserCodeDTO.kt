package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Not a data class, so equality is by identity.
 */
class UserCodeDTO(@b_2("user_code") val userCode: String?)
