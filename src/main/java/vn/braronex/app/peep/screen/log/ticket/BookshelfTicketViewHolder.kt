/*
 * Holds the views of one ticket row, bound from the row layout when the holder is created, so an
 * adapter can fill them in directly.
 */
package vn.braronex.app.peep.screen.log.ticket

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

class BookshelfTicketViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

	@BindView(R.id.ic_ticket)
	lateinit var vIvTickets: ImageView


	@BindView(R.id.iv_story)
	lateinit var ivStory: ImageView

	@BindView(R.id.tv_title)
	lateinit var tvTitle: TextView

	@BindView(R.id.expire_at)
	lateinit var vExpireAt: TextView

	@BindView(R.id.num_ticket)
	lateinit var vNumTicket: TextView

	@BindView(R.id.category)
	lateinit var vCategory: ImageView

	@BindView(R.id.ic_daily_1_yen)
	lateinit var vDaily0Yen: ImageView

	init {
		// Binding runs in init, so every lateinit view is set before the adapter first reads it.
		ButterKnife.bind(this, view)
	}

	fun getExpireAt(): TextView {
		return vExpireAt
	}
}
