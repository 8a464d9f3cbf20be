package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Carousel
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R
import vn.braronex.app.peep.view.autoslide.AutoSlideViewPager2

/**
 * The small auto-sliding carousel section of a top page, with its title.
 */
class TopPageMiniCarouselViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    @BindView(R.id.autoSlideViewPager)
    lateinit var autoSlideViewPager: AutoSlideViewPager2

    /** The images bound last; a bind with equal images keeps the slider as it is. */
    var images: List<Carousel>? = null

    init {
        ButterKnife.bind(this, view)
    }

    fun titleView(): TextView = vTitle

    fun imageSlider(): AutoSlideViewPager2 = autoSlideViewPager
}
