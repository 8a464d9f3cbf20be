package app.peep.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story

/**
 * Story rows of a screen ([location] names it, e.g. "bookshelf" or "author_info"). In mode 0 a
 * tap on a row goes to onStoryClick (ClickListener kind 0); in any other mode rows ignore taps.
 * The more button, shown when asked for, goes to onStoryMoreClick (ClickListener2 kind 0).
 */
class StoryListAdapter(
    val location: String,
    listener: StoryActionListener
) : RecyclerView.Adapter<StoryListAdapter.StoryRowViewHolder>() {

    @JvmField
    var listener: StoryActionListener? = listener

    @JvmField
    var mode = 0

    private val stories = ArrayList<Story>()
    private var showMore = false

    /**
     * [reset] replaces the rows, otherwise the stories are appended; [showMore] shows the more
     * button on every row. [hasMore] tells whether further pages follow.
     */
    fun updateStories(stories: List<Story>, reset: Boolean, showMore: Boolean, hasMore: Boolean) {
        this.showMore = showMore
        if (reset) {
            this.stories.clear()
            this.stories.addAll(stories)
            notifyDataSetChanged()
        } else {
            val start = this.stories.size
            this.stories.addAll(stories)
            notifyItemRangeInserted(start, stories.size)
        }
    }

    /** Puts [story] at the top of the rows. */
    fun addStory(story: Story) {
        stories.add(0, story)
        notifyItemInserted(0)
    }

    override fun getItemCount(): Int = stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryRowViewHolder =
        StoryRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_story_list_row, parent, false))

    override fun onBindViewHolder(holder: StoryRowViewHolder, position: Int) {
        val story = stories[position]
        holder.vCover.loadWithCacheStrategy(story.coverUrl)
        holder.vTitle.text = story.title
        holder.vAuthor.text = story.authorName
        holder.vGenre.text = story.genre
        holder.vMore.visibility = if (showMore) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ClickListener(this, story, 0))
        holder.vMore.setOnClickListener(ClickListener2(this, story, 0))
    }

    class StoryRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vCover: ImageView = view.findViewById(R.id.iv_cover)
        val vTitle: TextView = view.findViewById(R.id.tv_title)
        val vAuthor: TextView = view.findViewById(R.id.tv_author)
        val vGenre: TextView = view.findViewById(R.id.tv_genre)
        val vMore: ImageView = view.findViewById(R.id.iv_more)
    }
}
