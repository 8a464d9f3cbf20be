package dq

import app.model.BookshelfTicket
import app.mvp.Presenter

interface TicketPresenter : Presenter<TicketView> {

    fun loadTickets(logType: Int)

    /** Loads the tickets again; force is the retry button. */
    fun refresh(force: Boolean)

    fun onTicketClicked(ticket: BookshelfTicket)

    /** The button of the empty page: where tickets are earned. */
    fun openBookshelfLegacy()
}
