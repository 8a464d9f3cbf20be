/*
 * Shows one RecyclerView row per BonusTicket, with an icon chosen by the ticket's type and a title
 * formatted from its count.
 */
package app.quest.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import app.choice.view.BonusTicket

class BonusTicketAdapter(private val context: Context, private val bonusTickets: List<BonusTicket>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_get_all_quest, parent, false)
    return BonusTicketViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder only ever creates BonusTicketViewHolder.
    val viewHolder = holder as BonusTicketViewHolder
    val bonusTicket = bonusTickets[position]
    // Each of the three known type strings gets its own drawable id; any other type gets the else
    // id.
    viewHolder.icon.setImageResource(when (bonusTicket.type) {
      "rental_ticket" -> 2131230994
      "gift_ticket" -> 2131231747
      "star" -> 2131230997
      else -> 2131230982
    })
    // String.format fills the resource string's placeholders with count, using the default locale.
    viewHolder.title.text = String.format(context.getString(R.string.commercial_number_of_free_video), bonusTicket.count)
  }

  override fun getItemCount(): Int = bonusTickets.size
}
