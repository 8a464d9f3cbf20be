/*
 * Mutable ticket state; both flags default to false, while totalTicket has no default and must be
 * passed.
 */
package app.model

data class TicketData(
    var isShowTicket: Boolean = false,
    var isShowBadgeTicket: Boolean = false,
    var totalTicket : Int
)
