package vn.braronex.app.peep.screen.story.componentstory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.ComponentStory
import vn.braronex.app.peep.api.entity.Story

/**
 * The stories shown after a story's chapters, one row per group ([items]): a title and the
 * group's stories side by side. A tap on a story goes to [callback] with the row and the story's
 * place in it. Premium stories are marked unlocked or locked ([updateState]); [premiumUser] marks
 * a reader whose plan reads them all.
 */
class ListStoryAdapter(
    items: ArrayList<ComponentStory>?,
    private val callback: ListStoryCallback,
    private val isPreview: Boolean,
    var premiumUser: Boolean,
    private val showTitle: Boolean = true
) : RecyclerView.Adapter<ComponentStoriesViewHolder>() {

    /** Taps on the stories. Hosts override the form they use. */
    interface ListStoryCallback {
        fun onStoryUpdated(story: Story, row: Int, readingMode: Int) = onStorySelected(story, row, readingMode)

        fun onStorySelected(story: Story, position: Int, index: Int) {}
    }

    val items: ArrayList<ComponentStory> = items ?: ArrayList()

    /** The same flag as [premiumUser], as the novel chapter list names it. */
    var isPremium: Boolean
        get() = premiumUser
        set(value) {
            premiumUser = value
        }

    /** Ids of the premium stories and whether each is unlocked. */
    private val unlocked = HashMap<Int, Boolean>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentStoriesViewHolder =
        ComponentStoriesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_component_stories, parent, false)
        )

    override fun onBindViewHolder(holder: ComponentStoriesViewHolder, position: Int) {
        val item = items[position]
        holder.vTitle.text = item.title
        holder.vTitle.visibility = if (showTitle && item.title.isNotEmpty()) View.VISIBLE else View.GONE
        holder.vStories.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.vStories.adapter = StoriesAdapter(position, item.stories)
    }

    /** Shows [stories] (the premium stories of the story) as one row under [recyclerView]'s list. */
    fun bindList(recyclerView: RecyclerView, stories: List<Story>) {
        items.clear()
        if (stories.isNotEmpty()) {
            items.add(ComponentStory("premium", "", stories, false))
        }
        notifyDataSetChanged()
        recyclerView.adapter?.let { it.notifyItemChanged(it.itemCount - 1) }
    }

    /** Marks the premium story [storyId] unlocked ([unlock]) or locked. */
    fun updateState(storyId: Int, unlock: Boolean) {
        unlocked[storyId] = unlock
        notifyDataSetChanged()
    }

    private inner class StoriesAdapter(private val row: Int, private val stories: List<Story>) :
        RecyclerView.Adapter<StoriesAdapter.StoryHolder>() {

        inner class StoryHolder(view: View) : RecyclerView.ViewHolder(view) {
            val cover: ImageView = view.findViewById(R.id.iv_component_story_cover)
            val title: TextView = view.findViewById(R.id.tv_component_story_title)
            val lock: View = view.findViewById(R.id.iv_component_story_lock)
        }

        override fun getItemCount(): Int = stories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryHolder =
            StoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_component_story, parent, false))

        override fun onBindViewHolder(holder: StoryHolder, position: Int) {
            val story = stories[position]
            holder.cover.loadWithCacheStrategy(story.coverUrl)
            holder.title.text = story.title
            // A premium story stays locked until it is unlocked, unless the reader's plan reads it.
            val locked = story.isPremium && !premiumUser && unlocked[story.id] != true
            holder.lock.visibility = if (locked) View.VISIBLE else View.GONE
            if (!isPreview) {
                holder.itemView.setOnClickListener { callback.onStoryUpdated(story, row, position) }
            }
        }
    }
}
