package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Peepの個数を保持するDTO
 */
data class PeepDTO(
    /**
     * 有料Peepの個数
     */
    @b_2("paid")
    val paid: Int?,

    /**
     * 無料Peepの個数
     */
    @b_2("free")
    val free: Int?
)
