/*
 * Holds the banner row of a top page: ButterKnife fills its views at construction, and a banner
 * tap logs, then opens the banner through the page's callback.
 */
package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import vn.braronex.app.peep.api.entity.Banner

/**
 * The banner row at the end of a top page.
 */
class TopPageBannerViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    lateinit var vBanner: ImageView
    lateinit var layoutContent: ConstraintLayout

    init {
        ButterKnife.bind(this, view)
    }

    fun onClickBanner(item: Banner) {
        // Logs with the row's adapter position as section order and no story.
        callback.openStory(null, null, adapterPosition, null, item.title, "banner", null, null, null)
        callback.openBanner(item)
    }
}
