package dq

import app.model.BookshelfTicket
import app.mvp.View2

/**
 * A ticket page of the bookshelf: gift tickets (log type 2) or gacha tickets (log type 3).
 */
interface TicketView : View2 {

    fun showTickets(items: List<BookshelfTicket>, totalFormat: String, hasBadge: Boolean)

    /** No ticket of this type ("gift" or "gacha"). */
    fun bindEmptyState(type: String)

    /** Tells the bookshelf whether the gacha ticket tab shows its badge. */
    fun sendBadgeUpdate(showBadge: Boolean)

    fun openDeepLink(deepLink: String, title: String?)
}
