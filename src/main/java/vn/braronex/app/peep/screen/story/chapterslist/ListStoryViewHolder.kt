/*
 * Holds the views of one list row that wraps a nested story list, a gacha area, a banner, discount
 * and bulk purchase sections and an all-series button. ButterKnife binds every field in the init
 * block, so the views can be read as soon as the holder is built.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.view.LayoutBulkDiscount

class ListStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.rcv_story)
    lateinit var rcvStory: RecyclerView

    @BindView(R.id.layout_top_gacha)
    lateinit var vTopGacha: View

    /**
     * Marked nullable so binding does not fail when the layout lacks the banner; the lateinit
     * field then stays unset and reading it throws.
     */
    @Nullable
    @BindView(R.id.iv_banner)
    lateinit var vButtonBanner: ImageView

    @BindView(R.id.layout_main_story_gacha)
    lateinit var vMainStoryGacha: View

    @BindView(R.id.layout_discount)
    lateinit var vLayoutDiscount: View

    @BindView(R.id.layout_bulk_purchase)
    lateinit var vLayoutBulkPurchase: View

    @BindView(R.id.layout_bulk_discount)
    lateinit var vLayoutBulkDiscount: LayoutBulkDiscount

    @BindView(R.id.tv_all_series)
    lateinit var vAllSeries: TextView

    @BindView(R.id.layout_all_series)
    lateinit var vButtonAllSeries: View

    @BindView(R.id.layout_button)
    lateinit var vButton: View

    @BindView(R.id.ll_bulk_purchase)
    lateinit var vBulkPurchase: View

    init {
        ButterKnife.bind(this, view)
    }
}
