/*
 * Holds a custom banner section of a top page: ButterKnife binds its views at construction, and a
 * tap reports the banner to the page's callback, then opens its url.
 */
package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.GenreBannerInfo
import butterknife.ButterKnife

/**
 * A custom banner section of a top page.
 */
class TopPageGenreBannerViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    lateinit var vBanner: ImageView
    lateinit var layoutContent: ConstraintLayout

    init {
        ButterKnife.bind(this, view)
    }

    fun onClickGenreBanner(banner: GenreBannerInfo, position: Int) {
        // The position comes from the caller, not adapterPosition, and the banner's id goes in as
        // banner id.
        callback.openStory(null, null, position, null, banner.name, "custom_banner", banner.id, null, null)
        callback.openLink(banner.url)
    }
}
