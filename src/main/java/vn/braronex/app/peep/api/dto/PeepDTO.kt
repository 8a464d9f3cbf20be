package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Peepの個数を保持するDTO
 */
data class PeepDTO(
    /**
     * 有料Peepの個数
     */
    @SerializedName("paid")
    val paid: Int?,

    /**
     * 無料Peepの個数
     */
    @SerializedName("free")
    val free: Int?
)
