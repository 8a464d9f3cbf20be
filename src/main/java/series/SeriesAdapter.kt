/*
 * Binds the series entries in data to the branch series row layout and passes a tapped entry to
 * the listener. Callers fill data and totalSeries themselves.
 */
package series

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.SeriesListItem
import vn.braronex.app.peep.screen.branchseries.BranchSeriesItemViewHolder

/**
 * Stories of a series, in series order; each row shows its place in the series ("2/5").
 */
class SeriesAdapter(
    private val context: Context,
    private val listener: SeriesClickListener
) : RecyclerView.Adapter<BranchSeriesItemViewHolder>() {

    val data = ArrayList<SeriesListItem>()

    /**
     * The size of the whole series, used as the denominator of each row's place.
     */
    var totalSeries = 0

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchSeriesItemViewHolder =
        BranchSeriesItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_branch_series, parent, false))

    override fun onBindViewHolder(holder: BranchSeriesItemViewHolder, position: Int) {
        val item = data[position]
        holder.ivStory.loadWithCacheStrategy(item.coverUrl)
        holder.tvTitle.text = item.title
        // The place comes from row order, not from the item: the third row of a five-story series
        // reads 3/5.
        holder.vSeries.text = "${position + 1}/$totalSeries"
        holder.vChapterNum.text = item.numChapters.toString()
        // The row layout's other parts are hidden on every series row.
        holder.tvSeason.visibility = View.GONE
        holder.vUpdate.visibility = View.GONE
        holder.vBranch.visibility = View.GONE
        holder.vBadge.visibility = View.GONE
        holder.pbStory.visibility = View.GONE
        holder.ivCurrentStory.visibility = View.GONE
        // The listener gets the bound item itself.
        holder.itemView.setOnClickListener { listener.onItemSelected(item) }
    }
}
