package app.util

import android.os.Bundle
import app.model.UserProfile
import com.android.billingclient.api.ProductDetails

/** Purchase revenue sent to analytics once the store confirmed a purchase. */
object PurchaseTracker {

    /**
     * Logs Firebase's standard "purchase" event (with its item_id, value and currency parameters)
     * for [details] ([itemType] "inapp" or "subs") at [price] in [currency]; the reader's id is
     * added when [user] is known.
     */
    @JvmStatic
    fun track(user: UserProfile?, details: ProductDetails, itemType: String, price: Double, currency: String) {
        val bundle = Bundle()
        bundle.putString("item_id", details.productId)
        bundle.putString("item_type", details.productType)
        bundle.putString("item_category", itemType)
        bundle.putDouble("value", price)
        bundle.putString("currency", currency)
        if (user != null) {
            bundle.putInt("user_id", user.userId)
        }
        AnalyticsHolder.logEvent("purchase", bundle)
    }
}
