/*
 * Shows a mixed list of commercial entries (story cards, banners, a free-count panel and title
 * rows) in a RecyclerView. Each entry's type ordinal is its view type: onCreateViewHolder picks a
 * layout and holder from it, and onBindViewHolder fills the holder based on its class. Story taps
 * pass the story to onItemClickListener, and taps on the help icon call onHelpClickListener.
 * Callers fill the public items list, and nothing here notifies the adapter of changes.
 */
package vn.braronex.app.peep.screen.commercialstories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import quest.result.CommercialItem
import app.imageload.loadUrlCenterCropped
import app.imageload.loadWithCacheStrategy
import app.CommercialItemType
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story
import viewclick.setClickNoDelay

class CommercialStoriesAdapter(
    private val onItemClickListener: (Story) -> Unit,
    private val onHelpClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sets start and end margins to minus margin_default, so a 16px dimen gives -16px on each
     * side. The cast needs RecyclerView.LayoutParams, which views inflated against this parent
     * carry.
     */
    private fun View.applyBleedMargins() {
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_default)
        (layoutParams as RecyclerView.LayoutParams).apply {
            marginStart = -margin
            marginEnd = -margin
        }
    }

    /**
     * Adapter positions index straight into this list, so whoever changes it must also tell the
     * RecyclerView.
     */
    val items = arrayListOf<CommercialItem>()

    override fun getItemCount(): Int = items.size

    /**
     * onCreateViewHolder compares against these same ordinals, so both sides stay in step if the
     * enum is reordered.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommercialStoryViewHolder -> {
                // A story entry without a story returns early, leaving a recycled holder showing
                // its previous content.
                val story = items[position].story ?: return
                holder.itemView.setClickNoDelay { onItemClickListener.invoke(story) }
                holder.vStory.loadUrlCenterCropped(story.coverUrl)
                holder.vStoryTitle.text = story.title
                // The free chapter count is inserted into the string resource with String.format.
                holder.vNumberOfFreeChapter.text = holder.itemView.context.getString(R.string.commercial_number_of_chapter).format("${story.freeChapters.count}")
            }
            is CommercialBannerViewHolder -> {
                val bannerItem = items[position].bannerItem
                // Margins are reapplied on every bind; setting the same values again changes
                // nothing.
                holder.itemView.applyBleedMargins()
                holder.ivCoverImage.loadWithCacheStrategy(bannerItem?.imageUrl)
            }
            is CommercialNumFreeViewHolder -> {
                holder.itemView.applyBleedMargins()
                holder.tvRemainingCount.text = holder.itemView.context.getString(R.string.commercial_number_of_free_video).format(items[position].numFree?.toString())
                // A missing nextUse formats as an empty string.
                holder.tvRecoveryTime.text = holder.itemView.context.getString(R.string.commercial_reset_every_day).format(items[position].nextUse ?: "")
                // The listener is replaced on each bind, so a recycled holder keeps one handler.
                holder.ivCmHelp.setOnClickListener { onHelpClickListener.invoke() }
            }
            else -> holder as TitleViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the three ordinals below falls through to the title layout.
        return when (viewType) {
            CommercialItemType.STORY.ordinal -> {
                CommercialStoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_commercial_story, parent, false))
            }
            CommercialItemType.BANNER.ordinal -> {
                CommercialBannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_commercial_banner, parent, false))
            }
            CommercialItemType.NUM_FREE.ordinal -> {
                CommercialNumFreeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cm_0_yen, parent, false))
            }
            else -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cm_story_title, parent, false))
        }
    }

    class CommercialStoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_story)
        lateinit var vStory: ImageView

        @BindView(R.id.tv_title_story)
        lateinit var vStoryTitle: TextView

        @BindView(R.id.tv_number_of_free_chapter)
        lateinit var vNumberOfFreeChapter: TextView

        /**
         * Fills the annotated lateinit fields from itemView; onBindViewHolder reads them, so this
         * must run first.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

        // The constant the Java dispatchers read.
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    inner class CommercialBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.iv_post_child_cover)
        lateinit var ivCoverImage: AppCompatImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class CommercialNumFreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_remaining_count)
        lateinit var tvRemainingCount: TextView

        @BindView(R.id.iv_cm_help)
        lateinit var ivCmHelp: AppCompatImageView

        @BindView(R.id.tv_recovery_time)
        lateinit var tvRecoveryTime: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Holds no views, because title rows are never bound.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
