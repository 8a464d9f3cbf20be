/*
 * Wraps a nested ReceiptDTO together with its signature and a prior purchase token under
 * mixed-case JSON keys.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class ReceiptHashDTO (
    @SerializedName("receipt")              val receipt: ReceiptDTO?,
    @SerializedName("pre_purchase_token")   val prePurchaseToken: String?,
    @SerializedName("signature")            val signature: String?
)
