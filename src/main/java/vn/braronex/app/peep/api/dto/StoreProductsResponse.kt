package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * A null list and an empty list are distinct states for callers.
 */
data class StoreProductsResponse(
    @b_2("consumable")
    val consumable: List<StoreProductDTO>?, //消費型アイテムの商品
    @b_2("auto_renewable")
    val autoRenewable: List<StoreProductDTO>?, //自動更新サブスクリプション
)
