/*
 * Binds one ranked story per row. The row's position gives its rank artwork, and the story gives
 * the cover, category, title, genre, free chapter count, campaign badge and daily free mark. A tap
 * reports the row's story to the callback.
 */
package popularchild

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.applyCategoryImage
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.popular.childlist.StorySectionViewHolder

/**
 * Ranked story rows of one ranking page, in rank order: the first row is rank 1.
 */
class PopularChildAdapter(private val context: Context) : RecyclerView.Adapter<StorySectionViewHolder>() {

    @JvmField
    var callback: ItemCallback? = null

    /**
     * Replacing this list does not refresh the rows on its own.
     */
    var items: ArrayList<Story> = ArrayList()

    /** The same list as [items]. */
    val stories: ArrayList<Story>
        get() = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorySectionViewHolder =
        StorySectionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_story, parent, false))

    override fun onBindViewHolder(holder: StorySectionViewHolder, position: Int) {
        // Position 0 binds the first story with rank 1 artwork, and position 9 binds the tenth
        // story with rank 10.
        val story = items[position]
        // Rank artwork exists for ranks 1 to 10 (horizontal_ranking_text_1 ...); lower ranks get
        // id 0, which clears the image.
        val rankImage = context.resources.getIdentifier(
            "horizontal_ranking_text_${position + 1}", "drawable", context.packageName
        )
        holder.ivNumberRanking.setImageResource(rankImage)
        holder.ivCover.loadWithCacheStrategy(story.coverUrl)
        holder.ivCategory.applyCategoryImage(story.categoryName)
        holder.tvTitle.text = story.title
        holder.tvReview.text = story.genre
        // No rank change is known for a story.
        holder.vDetailsChange.visibility = View.GONE
        // For 3 free chapters the text is "3" followed by the num_for_free string; a count of 0
        // hides the label.
        val freeCount = story.freeChapters.count
        if (freeCount > 0) {
            holder.tvNumberOfFreeChapter.text = "$freeCount${context.getText(R.string.num_for_free)}"
            holder.tvNumberOfFreeChapter.visibility = View.VISIBLE
        } else {
            holder.tvNumberOfFreeChapter.visibility = View.GONE
        }
        val campaign = story.badge.campaign.text
        holder.tvCampaign.text = campaign
        // An empty campaign text hides the badge.
        holder.tvCampaign.visibility = if (campaign.isNotEmpty()) View.VISIBLE else View.GONE
        // The daily free mark shows unless the story is flagged isNotDaily0Yen.
        holder.ivDaily0Yen.visibility = if (story.isNotDaily0Yen) View.GONE else View.VISIBLE
        // The listener is set on each bind, so a recycled row reports the story it now shows.
        holder.vItemRankingStory.setOnClickListener { callback?.onStoryClick(story) }
    }
}
