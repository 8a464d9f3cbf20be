/*
 * Looks up the icon and title views of one item row once, when the holder is created, so each bind
 * reuses them.
 */
package app.quest.actions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R

class BonusTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  val icon: ImageView = itemView.findViewById(R.id.ivBonusType)
  val title: TextView = itemView.findViewById(R.id.tvTitle)
}
