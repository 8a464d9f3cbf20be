package app.search2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import app.model.ListResult
import callback.ItemCallback
import jp.peep.app.R

/**
 * Rows of a genre list. Each row is one collection and shows its first story, which a tap opens.
 */
class SeriesPanel(private val context: Context) : RecyclerView.Adapter<SeriesPanel.CollectionViewHolder>() {

    @JvmField
    var listener: ItemCallback? = null

    val items = ArrayList<ListResult>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder =
        CollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_genre_list_story, parent, false))

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        val story = items[position].stories.firstOrNull() ?: return
        holder.vCover.loadWithCacheStrategy(story.coverUrl)
        holder.vTitle.text = story.title
        holder.vGenre.text = story.genre
        val freeCount = story.freeChapters.count
        if (freeCount > 0) {
            holder.vFree.text = "$freeCount${context.getText(R.string.num_for_free)}"
            holder.vFree.visibility = View.VISIBLE
        } else {
            holder.vFree.visibility = View.GONE
        }
        holder.itemView.setOnClickListener { listener?.onStoryClicked(story) }
    }

    class CollectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vCover: ImageView = view.findViewById(R.id.iv_story)
        val vTitle: TextView = view.findViewById(R.id.tv_title)
        val vGenre: TextView = view.findViewById(R.id.tv_genre)
        val vFree: TextView = view.findViewById(R.id.tv_free)
    }
}
