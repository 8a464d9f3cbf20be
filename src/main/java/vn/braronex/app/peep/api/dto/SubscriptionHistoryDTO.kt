/*
 * Gson model of one subscription plan entry, with star counts, payment method and renewal details
 * kept as the raw strings the server sends.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null; the date and period strings
 * are not parsed here.
 */
data class SubscriptionHistoryDTO(
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("num_subscription_stars")
    val numSubscriptionStars: Int?,
    @SerializedName("num_bonus_stars")
    val numBonusStars: Int?,
    @SerializedName("num_stars")
    val numStars: Int?,
    @SerializedName("next_update_date")
    val nextUpdateDate: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("subscription_type")
    val subscriptionType: String?,
    @SerializedName("is_unlimited_readable")
    val isUnlimitedReadable: Boolean?,
    @SerializedName("active_period")
    val activePeriod: String?,
)
