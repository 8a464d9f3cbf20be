/*
 * Gson wrapper for the subscription_plans array of subscription history entries.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is plural, but the property name is singular.
 */
data class SubscriptionHistoryListDTO(
    @SerializedName("subscription_plans")
    val subscriptionPlan: List<SubscriptionHistoryDTO>?
)
