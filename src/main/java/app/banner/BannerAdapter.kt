/*
 * Binds the rows of a weekday serial list, each a header, a banner or a story. The ordinal of a
 * row's BannerItemType is its view type: onCreateViewHolder picks the layout from it, and
 * onBindViewHolder dispatches on the holder's class and reads the matching field of the
 * BannerItem. Taps go to whichever of the three callbacks is set, and an unset callback drops
 * them. dayOfWeek gives the header title and the finished badge of every story row.
 */
package app.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageload.loadWithCacheStrategy
import app.itemtype.BannerItemType
import callback.ItemCallback
import jp.peep.app.R
import postchild.BannerCallback
import postchild.PostStoryCallback
import vn.braronex.app.peep.api.entity.DayOfWeek
import vn.braronex.app.peep.screen.postonweek.HeaderPostViewHolder
import vn.braronex.app.peep.screen.postonweek.PostBannerViewHolder
import vn.braronex.app.peep.screen.postonweek.StoryPostViewHolder

/**
 * Rows of a weekday serial list. The view type is the ordinal of the row's BannerItemType.
 */
class BannerAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var storyCallback: PostStoryCallback? = null
    @JvmField
    var bannerCallback: BannerCallback? = null
    @JvmField
    var itemCallback: ItemCallback? = null

    /**
     * Read by position in each bind; getItemCount and computeItemCount both return its size.
     */
    val items = ArrayList<BannerItem>()

    var dayOfWeek: DayOfWeek? = null

    /** The row count when the list was last redrawn on resume. */
    var lastItemCount = 0

    fun computeItemCount(): Int = items.size

    override fun getItemCount(): Int = items.size

    /**
     * Any ordinal other than HEADER or BANNER falls to the story layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            BannerItemType.HEADER.ordinal -> HeaderPostViewHolder(inflater.inflate(R.layout.item_post_header, parent, false))
            BannerItemType.BANNER.ordinal -> PostBannerViewHolder(inflater.inflate(R.layout.item_post_banner, parent, false))
            else -> StoryPostViewHolder(inflater.inflate(R.layout.item_post_story, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderPostViewHolder -> {
                val header = item.header
                holder.vTitleRank.text = dayOfWeek?.title ?: ""
                // A missing header or an empty image URL hides both the cover and the new-info
                // badge.
                if (header == null || header.imageUrl.isEmpty()) {
                    holder.vCover.visibility = View.GONE
                    holder.vNewInfo.visibility = View.GONE
                } else {
                    holder.vCover.visibility = View.VISIBLE
                    holder.vNewInfo.visibility = View.VISIBLE
                    holder.vCover.loadWithCacheStrategy(header.imageUrl)
                    holder.vCover.setOnClickListener { storyCallback?.openDeepLink(header.deepLink) }
                }
            }
            is PostBannerViewHolder -> {
                // A banner row with no banner, or a story row with no story, returns early and
                // leaves the holder's views as they were.
                val banner = item.banner ?: return
                holder.vBanner.loadWithCacheStrategy(banner.imageUrl)
                holder.layoutContent.setOnClickListener { bannerCallback?.onBannerClicked(banner) }
            }
            is StoryPostViewHolder -> {
                val story = item.story ?: return
                val number = item.storyNumber
                // Pickup rows carry no number, so the rank title is hidden; a row numbered 3 shows
                // "3".
                if (number == null) {
                    holder.vRankTitle.visibility = View.GONE
                } else {
                    holder.vRankTitle.visibility = View.VISIBLE
                    holder.vRankTitle.text = number.toString()
                }
                holder.vRankFlag.visibility = if (item.isPickup) View.VISIBLE else View.GONE
                holder.vStory.loadWithCacheStrategy(story.coverUrl)
                holder.vStoryTitle.text = story.title
                holder.vStoryGenre.text = story.genre
                // The finished badge follows the day's status, not the story, so on a finished day
                // every story row shows it.
                holder.vFinished.visibility = if (dayOfWeek?.status == "finished") View.VISIBLE else View.GONE
                holder.vUpdate.visibility = if (story.hasUpdate) View.VISIBLE else View.GONE
                val freeCount = story.freeChapters.count
                if (freeCount > 0) {
                    holder.vFree.visibility = View.VISIBLE
                    // For 3 free chapters this shows "3" followed by the num_for_free text; 0
                    // hides the badge.
                    holder.vFreeChapterNumber.text = "$freeCount${context.getText(R.string.num_for_free)}"
                } else {
                    holder.vFree.visibility = View.GONE
                }
                // The flag is a negative, so the daily badge shows when it is false.
                holder.vDaily0Yen.visibility = if (story.isNotDaily0Yen) View.GONE else View.VISIBLE
                holder.vMain.setOnClickListener { itemCallback?.onStoryClicked(story) }
            }
        }
    }
}
