/*
 * Holds the list of bookshelf tickets under the tickets key, and the list may be null.
 */
package vn.braronex.app.peep.api.dto

import com.google.gson.annotations.SerializedName

class BookshelfTicketsDTO(
    @SerializedName("tickets") val tickets: List<BookshelfTicketDTO>?
)
