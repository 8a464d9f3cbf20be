package app.choice.view

/** A bonus received from the quests: its type (star, rental_ticket, gift_ticket, ...) and count. */
data class BonusTicket(val type: String, val count: Int)
