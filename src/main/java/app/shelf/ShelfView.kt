package app.shelf

import app.mvp.View2
import app.model.BookshelfTicket

/** The ticket shelf (gift or gacha tickets of My List). */
interface ShelfView : View2 {
    /** [totalLabel] heads the list; [isPremium] tells whether the user is premium. */
    fun showTickets(tickets: List<BookshelfTicket>, totalLabel: String, isPremium: Boolean)

    /** The empty state of the shelf of [ticketType] ("gift" or "gacha"). */
    fun showEmpty(ticketType: String)

    /** Whether the gacha can be drawn with the tickets held. */
    fun setGachaAvailable(available: Boolean)
}
