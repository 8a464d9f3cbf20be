/*
 * Holds one purchase receipt in the shape Gson reads and writes, with JSON keys spelled exactly
 * like the Kotlin property names.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves that property null instead of
 * failing.
 */
data class ReceiptDTO(
    @SerializedName("orderId")              val orderId: String?,
    @SerializedName("packageName")          val packageName: String?,
    @SerializedName("productId")            val productId: String?,
    @SerializedName("purchaseTime")         val purchaseTime: Long?,
    @SerializedName("purchaseState")        val purchaseState: Int?,
    @SerializedName("purchaseToken")        val purchaseToken: String?,
    @SerializedName("autoRenewing")         val autoRenewing: Boolean?,
)
