package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A missing count arrives as null, not zero.
 */
data class UnreadCountDTO(@b_2("count") val count: Int?)
