/*
 * Gson model of an amount split into total, paid and free parts, all non-nullable integers.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CurrentAmountDTO(
    @SerializedName("total_amount")
    val totalAmount: Int,
    @SerializedName("paid")
    val paid: Int,
    @SerializedName("free")
    val free: Int
)
