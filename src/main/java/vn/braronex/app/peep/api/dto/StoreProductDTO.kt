/*
 * One store product as Gson reads it: a name, a product_id mapped to productId, and a price_suffix
 * string.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class StoreProductDTO(
    @SerializedName("name")
    val name: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("price_suffix")
    val priceSuffix: String?,
)
