package model

import app.model.StoreProduct
import com.android.billingclient.api.ProductDetails

/**
 * A store product that can be bought: the server's product and Google Play's details of it.
 */
class StoreProductItem(
    @JvmField val product: StoreProduct,
    @JvmField val details: ProductDetails
)
