/*
 * Shows the genres list followed by the banners list in one RecyclerView. Positions below
 * genres.size are genre rows and the rest are banner rows. Each bind gives the holder the shared
 * callback. Genre rows also receive isNewUser, which they pass along when a story is opened.
 */
package vn.braronex.app.peep.screen.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.GenreRecommend
import app.model.HomeItemBanner
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Story

/**
 * The rows of the recommend sheet (new user or comeback): the genre rows, then the banners.
 */
class RecommendAdapter(
    val genres: ArrayList<GenreRecommend>,
    val banners: ArrayList<HomeItemBanner>,
    val isNewUser: Boolean,
    val callback: RecommendGenreCallback,
    val isBeginnerUser: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives story, view-all and banner taps from both holder types.
     */
    interface RecommendGenreCallback {
        fun openStoryCover(story: Story, isNewUser: Boolean)

        fun loadViewAllPath(viewAllPath: String)

        fun openBanner(banner: HomeItemBanner)

        // The names the Java click dispatcher (SwitchLambda kinds 3 and 4) uses.
        fun onBannerClick(banner: HomeItemBanner) = openBanner(banner)

        /**
         * Both default methods forward to the abstract ones, so an implementer must supply only
         * openStoryCover, loadViewAllPath and openBanner.
         */
        fun onViewAllClick(viewAllPath: String) = loadViewAllPath(viewAllPath)
    }

    override fun getItemCount(): Int = genres.size + banners.size

    /**
     * For example, with 3 genres and 2 banners, positions 0 to 2 are TYPE_GENRE and 3 to 4 are
     * TYPE_BANNER.
     */
    override fun getItemViewType(position: Int): Int = if (position < genres.size) TYPE_GENRE else TYPE_BANNER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_GENRE) {
            RecommendGenreViewHolder(inflater.inflate(R.layout.item_genre, parent, false))
        } else {
            BannerViewHolder(inflater.inflate(R.layout.item_recommend_banner, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendGenreViewHolder) {
            holder.callback = callback
            holder.bind(genres[position], isNewUser)
        } else if (holder is BannerViewHolder) {
            holder.callback = callback
            // The banner index is the position minus the genre count, so with 3 genres position 3
            // shows banners[0].
            holder.bind(banners[position - genres.size])
        }
    }

    companion object {
        const val TYPE_GENRE = 0
        const val TYPE_BANNER = 1
    }
}
