package app.util

import android.os.Bundle
import app.model.UserProfile
import com.android.billingclient.api.ProductDetails
import com.google.firebase.analytics.FirebaseAnalytics

/** Purchase revenue sent to analytics once the store confirmed a purchase. */
object PurchaseTracker {

    /**
     * Logs the standard purchase event for [details] ([itemType] "inapp" or "subs") at [price] in
     * [currency]; the reader's id is added when [user] is known.
     */
    @JvmStatic
    fun track(user: UserProfile?, details: ProductDetails, itemType: String, price: Double, currency: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, details.productId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, details.name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemType)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        if (user != null) {
            bundle.putInt("user_id", user.userId)
        }
        AnalyticsHolder.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }
}
