/*
 * Binds each ticket in items to a ticket row and reports taps on it to onClick.
 */
package dq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.BookshelfTicket
import com.bumptech.glide.Glide
import jp.peep.app.R
import java.text.SimpleDateFormat
import java.util.Locale
import vn.braronex.app.peep.screen.log.ticket.BookshelfTicketViewHolder

/**
 * The tickets of a ticket page: the story, how many tickets and until when. A tap goes to
 * onClick.
 */
class TicketAdapter(val onClick: (BookshelfTicket) -> Unit) : RecyclerView.Adapter<BookshelfTicketViewHolder>() {

    /**
     * The rows shown; after changing it the caller must notify the adapter, which never does so
     * itself.
     */
    val items = ArrayList<BookshelfTicket>()

    var hasBadge = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookshelfTicketViewHolder =
        BookshelfTicketViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookshelf_ticket, parent, false))

    override fun onBindViewHolder(holder: BookshelfTicketViewHolder, position: Int) {
        val ticket = items[position]
        Glide.with(holder.ivStory).load(ticket.thumbnailUrl).into(holder.ivStory)
        holder.tvTitle.text = ticket.title
        holder.vNumTicket.text = ticket.numTickets.toString()
        // Expiry as year/month/day and 24-hour time, in the device's locale.
        holder.getExpireAt().text = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(ticket.expiresAt)
        // Set both ways so a recycled row doesn't keep the wait-free mark of an earlier ticket.
        holder.vDaily0Yen.visibility = if (ticket.isWaitFree) View.VISIBLE else View.GONE
        // Re-set at each bind so the row reports the ticket it now shows.
        holder.itemView.setOnClickListener { onClick(ticket) }
    }
}
