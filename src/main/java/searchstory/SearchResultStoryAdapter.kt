/*
 * Binds the keyword's story results held in items to rows and reports a tap, with its row
 * position, to the callback. Callers change items directly and then call reload, since the list
 * itself notifies nothing.
 */
package searchstory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.applyCategoryImage
import app.imageload.loadWithCacheStrategy
import app.model.SearchStory
import jp.peep.app.R
import vn.braronex.app.peep.screen.searching.result.story.SearchResultStoryViewHolder

/**
 * Story rows of a keyword result.
 */
class SearchResultStoryAdapter(private val context: Context) : RecyclerView.Adapter<SearchResultStoryViewHolder>() {

    var callback: StoryClickCallback? = null

    val items = ArrayList<SearchStory>()

    /** Binds every row again. */
    fun reload() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultStoryViewHolder =
        SearchResultStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_result_story, parent, false))

    override fun onBindViewHolder(holder: SearchResultStoryViewHolder, position: Int) {
        val story = items[position]
        holder.ivStory.loadWithCacheStrategy(story.coverImage)
        holder.tvTitle.text = story.title
        holder.tvAuthor.text = story.author
        holder.tvGenre.text = story.genre
        // Only the first sub-genre is shown as the badge; with no sub-genres the badge text is
        // emptied and the badge hidden.
        holder.tvBadgeGenre.text = story.subGenre.firstOrNull() ?: ""
        holder.tvBadgeGenre.visibility = if (story.subGenre.isEmpty()) View.GONE else View.VISIBLE
        holder.tvLike.text = story.numLikes.toString()
        holder.vIconCategory.applyCategoryImage(story.categoryName)
        // This tag is hidden on every result row.
        holder.vDaily0Yen.visibility = View.GONE
        // The position is captured at bind time and sent as the row index; with no callback set,
        // the tap does nothing.
        holder.itemView.setOnClickListener { callback?.onStoryClick(story, position) }
    }
}
