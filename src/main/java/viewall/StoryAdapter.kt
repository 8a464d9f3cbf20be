/*
 * Binds each Story in items to a row inflated from item_view_all_story, filling in the cover,
 * category image, texts and badges. It routes the row tap and the want-to-read tap to
 * ItemCallback. Nothing here notifies the adapter, so code that changes items must notify it.
 */
package viewall

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.applyCategoryImage
import app.imageload.loadWithCacheStrategy
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.viewallstories.SuggestStoryViewHolder

/**
 * Story rows of a "view all" list. A tap on a row opens the story; its want-to-read button,
 * unless [hideWantToRead], adds it to My List.
 */
class StoryAdapter(
    private val context: Context,
    private val hideWantToRead: Boolean,
    private val callback: ItemCallback
) : RecyclerView.Adapter<SuggestStoryViewHolder>() {

    val items = ArrayList<Story>()

    /** Whether more pages follow the rows shown. */
    var hasMore = false

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestStoryViewHolder =
        SuggestStoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_all_story, parent, false))

    override fun onBindViewHolder(holder: SuggestStoryViewHolder, position: Int) {
        val story = items[position]
        holder.vCover.loadWithCacheStrategy(story.coverUrl)
        holder.vCategory.applyCategoryImage(story.categoryName)
        holder.vTitle.text = story.title
        holder.vGenres.text = story.genre
        holder.vReview.text = story.catchPhrase
        // For example, 3 free chapters show "3" followed by the num_for_free text, and a count of
        // 0 or less hides the label.
        val freeCount = story.freeChapters.count
        if (freeCount > 0) {
            holder.tvNumberOfFreeChapter.text = "$freeCount${context.getText(R.string.num_for_free)}"
            holder.tvNumberOfFreeChapter.visibility = View.VISIBLE
        } else {
            holder.tvNumberOfFreeChapter.visibility = View.GONE
        }
        val campaign = story.badge.campaign.text
        holder.tvCampaign.text = campaign
        // An empty campaign text hides the badge instead of showing a blank one.
        holder.tvCampaign.visibility = if (campaign.isEmpty()) View.GONE else View.VISIBLE
        holder.vDaily0Yen.visibility = if (story.isNotDaily0Yen) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { callback.onCoverClick(story) }
        val wantToRead = holder.itemView.findViewById<ImageView>(R.id.iv_my_list_favorite)
        // Hidden when the adapter hides it for all rows or when the story is already in My List.
        wantToRead.visibility = if (hideWantToRead || story.isInMyList) View.GONE else View.VISIBLE
        // The position is read at tap time, so it follows any moves since the bind. It is
        // RecyclerView.NO_POSITION while the row is being removed.
        wantToRead.setOnClickListener { callback.onStoryClick(story, holder.bindingAdapterPosition) }
    }
}
