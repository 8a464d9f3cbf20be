/*
 * Shows a genre list as two-column rows: the caller fills items with ListResult collections, and
 * binding spreads a collection's stories over the row's two Tile views by index. A Tile shows the
 * cover, title, genre and free-chapter label, and the row's taps go to listener objects that are
 * given this adapter and the row's ListResult.
 */
package app.search2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionClickListener
import app.callback2.ClickDispatchListener
import app.imageload.loadWithCacheStrategy
import app.model.ListResult
import callback.ItemCallback
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story

/**
 * Rows of a genre list. Each row is one collection of (up to) two stories, side by side; a tap on
 * one tells the listener (the first through ActionClickListener kind 2, the second through
 * ClickDispatchListener kind 1).
 */
class SeriesPanel(private val context: Context) : RecyclerView.Adapter<SeriesPanel.CollectionViewHolder>() {

    @JvmField
    var listener: ItemCallback? = null

    val items = ArrayList<ListResult>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder =
        CollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_genre_list_story, parent, false))

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val result = items[position]
        // Tile i shows stories[i]. With only one story, the second tile is made INVISIBLE, which
        // keeps its space in the row, and it is not bound again.
        holder.tiles.forEachIndexed { index, tile ->
            val story = result.stories.getOrNull(index)
            tile.itemView.visibility = if (story == null) View.INVISIBLE else View.VISIBLE
            if (story != null) tile.bind(story)
        }
        // Both listeners are set on every bind, so a recycled holder always refers to its current
        // row's result.
        holder.tiles[0].itemView.setOnClickListener(ActionClickListener(this, result, 2))
        holder.tiles[1].itemView.setOnClickListener(ClickDispatchListener(this, result, 1))
    }

    inner class Tile(val itemView: View) {
        private val vCover: ImageView = itemView.findViewById(R.id.iv_story)
        private val vTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val vGenre: TextView = itemView.findViewById(R.id.tv_genre)
        private val vFree: TextView = itemView.findViewById(R.id.tv_free)

        fun bind(story: Story) {
            vCover.loadWithCacheStrategy(story.coverUrl)
            vTitle.text = story.title
            vGenre.text = story.genre
            // For a count of 3 the label reads 3 followed by the num_for_free text; a count of 0
            // or below hides the label with GONE, which frees its space.
            val freeCount = story.freeChapters.count
            if (freeCount > 0) {
                vFree.text = "$freeCount${context.getText(R.string.num_for_free)}"
                vFree.visibility = View.VISIBLE
            } else {
                vFree.visibility = View.GONE
            }
        }
    }

    inner class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The order here is the index that onBindViewHolder uses against stories.
         */
        val tiles = listOf(Tile(view.findViewById(R.id.layout_story_1)), Tile(view.findViewById(R.id.layout_story_2)))
    }
}
