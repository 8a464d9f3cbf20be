package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Unlike its neighbours, this class has three amounts that are all non-null Ints.
 */
data class CurrentAmountDTO(
    @b_2("total_amount")
    val totalAmount: Int,
    @b_2("paid")
    val paid: Int,
    @b_2("free")
    val free: Int
)
