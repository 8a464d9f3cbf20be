package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * Name, product ID and price suffix are all nullable strings.
 */
data class StoreProductDTO(
    @b_2("name")
    val name: String?,
    @b_2("product_id")
    val productId: String?,
    @b_2("price_suffix")
    val priceSuffix: String?,
)
