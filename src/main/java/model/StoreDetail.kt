package model

import com.android.billingclient.api.ProductDetails

/**
 * Google Play's details of one product, asked for by its product id.
 */
class StoreDetail(
    @JvmField val productId: String,
    @JvmField val details: ProductDetails
)
