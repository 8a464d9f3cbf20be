package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseSection
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import vn.braronex.app.peep.view.WrapContentHeightViewPager

/**
 * The ranking section of a top page: one tab and one page of stories per ranking.
 */
class TopPageRankingViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    lateinit var vRoot: RelativeLayout
    lateinit var vTitle: TextView
    lateinit var vViewAll: ImageView
    lateinit var vPager: WrapContentHeightViewPager
    lateinit var vTabLayout: TabLayout

    init {
        ButterKnife.bind(this, view)
    }

    fun tabLayout(): TabLayout = vTabLayout

    fun rankingPager(): WrapContentHeightViewPager = vPager

    /** The view-all button and the title open the ranking page of the home screen. */
    fun onClickViewAll(position: Int, genre: BaseSection) {
        callback.openStory(null, null, position, null, vTitle.text.toString(), genre.type, null, null, "view_all")
        callback.openPopularTab()
    }

    fun onClickTitle() {
        callback.openPopularTab()
    }
}
