package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Answer of me/play_store/pre_purchase_token: the token the purchase flow attaches to a purchase.
 */
data class PrePurchaseTokenResponse(
    @SerializedName("pre_purchase_token") val prePurchaseToken: String?
)
