package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * All counts are nullable Ints, so a missing ticket count is not the same as zero.
 */
data class CurrencyDTO(
    @b_2("star")
    val star: StarDTO?,
    @b_2("rental_ticket")
    val rentalTicket: Int?,
    @b_2("num_limit_rental_tickets")
    val numLimitRentalTickets: Int?,
    @b_2("gift_ticket")
    val giftTicket: Int?
)
