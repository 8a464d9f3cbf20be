/*
 * Gson model of a balance: a nested star object, rental and gift ticket counts, and a
 * rental-ticket limit, all nullable.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

data class CurrencyDTO(
    @SerializedName("star")
    val star: StarDTO?,
    @SerializedName("rental_ticket")
    val rentalTicket: Int?,
    @SerializedName("num_limit_rental_tickets")
    val numLimitRentalTickets: Int?,
    @SerializedName("gift_ticket")
    val giftTicket: Int?
)
