/*
 * Feeds a RecyclerView with the mixed suggestion list. Each entry in items gets a story row or an
 * author row according to its class, and a tap on a row goes to listener. items is a plain public
 * list that the adapter does not watch, so whoever fills it has to notify the adapter.
 */
package suggestlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadCircleImage
import app.imageload.loadWithCacheStrategy
import app.model.ResultEvent
import app.model.SearchStory
import jp.peep.app.R
import vn.braronex.app.peep.screen.searching.sugesstion.SearchSuggestionAuthorViewHolder
import vn.braronex.app.peep.screen.searching.sugesstion.SearchSuggestionStoryViewHolder

/**
 * Suggestions for the typed text: story rows followed by author rows, in the order the search
 * gives them.
 */
class PanelHolder(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onStoryClick(story: SearchStory)

        fun onAuthorClick(author: ResultEvent)
    }

    var listener: Listener? = null

    /** SearchStory and ResultEvent entries. */
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    /**
     * The layout is chosen by the entry's class. A SearchStory gives TYPE_STORY and anything else
     * gives TYPE_AUTHOR, so items holding a story then an author yield types 0 then 1.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is SearchStory) TYPE_STORY else TYPE_AUTHOR

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // viewType is the value that getItemViewType returned, so only TYPE_STORY gets the story
        // layout.
        return if (viewType == TYPE_STORY) {
            SearchSuggestionStoryViewHolder(inflater.inflate(R.layout.item_search_suggestion_story, parent, false))
        } else {
            SearchSuggestionAuthorViewHolder(inflater.inflate(R.layout.item_search_suggestion_author, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The row is bound only when the holder and the entry are of the same kind; for
        // SearchStory and ResultEvent entries, getItemViewType keeps them matched.
        if (holder is SearchSuggestionStoryViewHolder && item is SearchStory) {
            holder.ivStory.loadWithCacheStrategy(item.coverImage)
            holder.tvStoryName.text = item.title
            holder.tvCategory.text = item.categoryName
            // The listener is looked up when the row is tapped, not when it is bound, so a
            // listener set later still receives the tap; with no listener set, the tap does
            // nothing.
            holder.itemView.setOnClickListener { listener?.onStoryClick(item) }
        } else if (holder is SearchSuggestionAuthorViewHolder && item is ResultEvent) {
            holder.imgAuthorAvatar.loadCircleImage(item.profileImage)
            holder.tvAuthorName.text = item.name
            holder.tvAuthorDescription.text = item.description
            holder.itemView.setOnClickListener { listener?.onAuthorClick(item) }
        }
    }

    private companion object {
        const val TYPE_STORY = 0
        const val TYPE_AUTHOR = 1
    }
}
