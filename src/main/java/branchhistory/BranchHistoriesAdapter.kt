/*
 * Binds each save-data slot row from items and routes its tap to the listener. Which callback runs
 * depends on whether the slot is free and whether the screen is in save mode. getItemCount and
 * onBindViewHolder both read items, so a caller that swaps the list must notify the adapter
 * afterwards.
 */
package branchhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.peep.mapper.DateFormatter
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.BranchHistory
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.branchhistories.BranchHistoriesItemViewHolder

/**
 * The save-data slots of [story]; a slot whose history has an empty id is free. In save mode
 * ([isSaveData]) a free slot takes the reader's place (balloon [position]) and a used one can be
 * overwritten; otherwise a used slot opens its detail.
 */
class BranchHistoriesAdapter(
    private val context: Context,
    private val isSaveData: Boolean,
    private val position: Int,
    private val story: Story,
    private val listener: BranchHistoriesListener
) : RecyclerView.Adapter<BranchHistoriesItemViewHolder>() {

    /**
     * Starts empty. The rows shown are whatever list is assigned here, in slot order.
     */
    var items: MutableList<BranchHistory> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchHistoriesItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_branch_history, parent, false)
        return BranchHistoriesItemViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BranchHistoriesItemViewHolder, index: Int) {
        val item = items[index]
        val isEmpty = item.id.isEmpty()
        // Slot numbers are one-based: index 0 shows as slot 1 through the memo_data_title format.
        holder.vOrder.text = context.getString(R.string.memo_data_title, index + 1)
        if (isEmpty) {
            holder.vDate.visibility = View.GONE
            holder.vMemo.visibility = View.GONE
            holder.vDetail.visibility = View.GONE
            holder.vOverride.visibility = View.GONE
            // A free slot shows only its plus sign, and only in save mode. Outside save mode the
            // row is blank and its tap does nothing.
            holder.vPlus.visibility = if (isSaveData) View.VISIBLE else View.GONE
        } else {
            holder.vDate.visibility = View.VISIBLE
            holder.vMemo.visibility = View.VISIBLE
            holder.vPlus.visibility = View.GONE
            holder.vDate.text = DateFormatter.format(item.date, "yyyy/MM/dd HH:mm")
            holder.vMemo.text = item.memo
            // A used slot offers overwrite in save mode and detail otherwise, never both.
            holder.vOverride.visibility = if (isSaveData) View.VISIBLE else View.GONE
            holder.vDetail.visibility = if (isSaveData) View.GONE else View.VISIBLE
        }
        holder.vBranchHistory.setOnClickListener {
            when {
                // The listener's balloonId parameter receives the constructor's position, the
                // reader's balloon, while index is the slot.
                isEmpty && isSaveData -> listener.onMemoChanged(index, story.uuid, position)
                isEmpty -> Unit
                isSaveData -> listener.openEditDetail(story, item, index)
                else -> listener.openDetail(story, item, index)
            }
        }
    }
}
