/*
 * Shows one banner of the recommend list. ButterKnife binds the image and its layout when the
 * holder is created, and bind loads the picture with Glide and sends a tap on the layout to the
 * callback.
 */
package vn.braronex.app.peep.screen.home

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import app.model.HomeItemBanner
import jp.peep.app.R

/**
 * A banner of the recommend sheet; a tap opens its link.
 */
class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.iv_banner)
    lateinit var vBanner: ImageView

    @BindView(R.id.layout_banner)
    lateinit var vLayoutBanner: ConstraintLayout

    /**
     * RecommendAdapter sets this before each bind; while it is null, a tap does nothing.
     */
    @JvmField
    var callback: RecommendAdapter.RecommendGenreCallback? = null

    init {
        ButterKnife.bind(this, view)
    }

    fun bind(banner: HomeItemBanner) {
        Glide.with(vBanner).load(banner.bannerUrl).into(vBanner)
        // The listener reads callback at tap time, so it uses whatever callback the holder holds
        // when the tap happens.
        vLayoutBanner.setOnClickListener { callback?.openBanner(banner) }
    }
}
