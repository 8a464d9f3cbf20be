/*
 * Shows one keyword per row. A tap on the row or on its delete button passes that row's item to
 * the listener.
 */
package historylist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import review.ReviewItem
import reviewpanel.ReviewPanelCallback
import vn.braronex.app.peep.screen.searching.history.SearchHistoryViewHolder

/**
 * The keywords of the search history, newest first as the repository gives them.
 */
class ReviewPanelHolder(private val context: Context) : RecyclerView.Adapter<SearchHistoryViewHolder>() {

    @JvmField
    var listener: ReviewPanelCallback? = null

    /**
     * The adapter reads this list directly, so whoever changes it must notify the adapter.
     */
    val items = ArrayList<ReviewItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Rows are inflated with the context given to the adapter rather than the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder =
        SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false))

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val item = items[position]
        holder.vKeyWord.text = item.keyword
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.onReviewClick(item) }
        holder.vDelete.setOnClickListener { listener?.onReviewDelete(item) }
    }
}
