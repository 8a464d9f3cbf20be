package vn.braronex.app.peep.api.dto

import json.JsonKey

/**
 * rental_ticket maps to a non-nullable Int, so no null check is needed.
 */
class ChangeRentalTicketDTO(
    @field:JsonKey("rental_ticket")
    val rentalTicket: Int
)
