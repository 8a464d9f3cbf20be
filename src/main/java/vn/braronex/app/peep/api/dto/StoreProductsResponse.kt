/*
 * Groups store products into two lists of StoreProductDTO, one from consumable and one from
 * auto_renewable; either list is null when its key is absent.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class StoreProductsResponse(
    @SerializedName("consumable")
    val consumable: List<StoreProductDTO>?, //消費型アイテムの商品
    @SerializedName("auto_renewable")
    val autoRenewable: List<StoreProductDTO>?, //自動更新サブスクリプション
)
