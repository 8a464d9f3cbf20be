package app.callbacks

import android.app.Activity
import android.content.Context
import app.billing.BillingProcessor
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Google Play Billing for the store screens: product queries, the purchase flow, purchase queries
 * and consuming. Each query answers its listener with the result, or with the response code when
 * Play reports a failure. Purchase updates go to onPurchasesUpdated.
 */
open class BillingHelper(val context: Context) : PurchasesUpdatedListener {

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    val billingProcessor = BillingProcessor(billingClient)

    init {
        connect()
    }

    fun connect() {
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun queryProductDetails(productType: String, productIds: List<String>, listener: app.util.PurchaseListener<List<ProductDetails>>) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onSuccess(details)
            } else {
                listener.onError(result.responseCode, Exception(result.debugMessage))
            }
        }
    }

    fun queryProducts(productType: String, productIds: List<String>, listener: app.util.PurchaseListener<List<ProductDetails>>) =
        queryProductDetails(productType, productIds, listener)

    /** Starts the purchase of the product with the server's pre-purchase token (see launchPurchaseFlow). */
    fun launchPurchase(productDetails: ProductDetails, prePurchaseToken: String) = launchPurchaseFlow(productDetails, prePurchaseToken)

    /**
     * Starts the purchase of the product. The server's pre-purchase token goes with it, so the
     * server can match the receipt to this purchase.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails, prePurchaseToken: String) {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams))
            .setObfuscatedAccountId(prePurchaseToken)
            .build()
        billingClient.launchBillingFlow(context as Activity, params)
    }

    fun queryPurchases(productType: String, listener: app.util.PurchaseListener<List<Purchase>>) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onSuccess(purchases)
            } else {
                listener.onError(result.responseCode, Exception(result.debugMessage))
            }
        }
    }

    fun consume(productType: String, params: ConsumeParams, listener: app.util.PurchaseListener<String>) {
        billingClient.consumeAsync(params) { result, purchaseToken ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                listener.onSuccess(purchaseToken)
            } else {
                listener.onError(result.responseCode, Exception(result.debugMessage))
            }
        }
    }

    /** Told the result of each purchase flow; the store's presenter passes it on to its view. */
    var purchasesListener: PurchasesUpdatedListener? = null

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchasesListener?.onPurchasesUpdated(billingResult, purchases)
    }

    fun release() {
        billingClient.endConnection()
    }

    /**
     * Told the outcome of restoring a subscription: the restored purchase, or null when none.
     */
    interface PurchaseListener {
        fun onPurchaseRestored(purchase: Purchase?)
    }
}
