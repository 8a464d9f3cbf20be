package vn.braronex.app.peep.api.dto

import gc.b_2

/**
 * tickets may be null as well as empty, so callers must check for both.
 */
class BookshelfTicketsDTO(
    @b_2("tickets") val tickets: List<BookshelfTicketDTO>?
)
