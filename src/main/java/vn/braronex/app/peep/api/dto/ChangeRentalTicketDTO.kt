/*
 * Wraps a non-nullable "rental_ticket" Int; Gson leaves 0 when it is missing.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class ChangeRentalTicketDTO(
    @field:SerializedName("rental_ticket")
    val rentalTicket: Int
)
