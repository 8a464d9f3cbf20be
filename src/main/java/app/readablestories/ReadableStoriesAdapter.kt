package app.readablestories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.applyCategoryImage
import app.imageload.loadTransformed
import app.imageload.visibleIf
import app.story.reader.StoryNavigationAction
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.readingfinish.readablestories.ReadableStoriesViewHolder

/**
 * The rows of stories the reader can go on with (item_readable_story): cover, category, title, a
 * "read" mark for the stories with a read history and a "read for free" mark for the wait-free
 * ones. A tap reaches [listener] with the story and the row's position at tap time
 * (StoryNavigationAction kind 6); without a listener it is ignored.
 */
class ReadableStoriesAdapter(
    stories: List<Story> = emptyList(),
    @JvmField var listener: OnStoryClickListener? = null
) : RecyclerView.Adapter<ReadableStoriesViewHolder>() {

    private val stories = stories.toMutableList()

    fun setStories(items: List<Story>) {
        stories.clear()
        stories.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadableStoriesViewHolder =
        ReadableStoriesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_readable_story, parent, false))

    override fun getItemCount(): Int = stories.size

    override fun onBindViewHolder(holder: ReadableStoriesViewHolder, position: Int) {
        val story = stories[position]
        holder.tvTitle.text = story.title
        holder.ivStory.loadTransformed(
            story.coverUrl,
            holder.itemView.resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
        )
        holder.ivCategory.applyCategoryImage(story.categoryName)
        holder.tvHasRead.visibleIf(story.hasReadHistory)
        holder.btnReadForFree.visibleIf(story.isWaitFree)
        val click = StoryNavigationAction(this, story, holder, 6)
        holder.itemView.setOnClickListener { click.invoke(it) }
    }
}
