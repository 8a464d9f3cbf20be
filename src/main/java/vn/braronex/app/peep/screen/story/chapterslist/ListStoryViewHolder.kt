package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.view.LayoutBulkDiscount

class ListStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView
    lateinit var rcvStory: RecyclerView

    @BindView
    lateinit var vTopGacha: View

    /**
     * If the layout lacks this view the field stays unset, and reading it then throws.
     */
    @Nullable
    @BindView
    lateinit var vButtonBanner: ImageView

    @BindView
    lateinit var vMainStoryGacha: View

    @BindView
    lateinit var vLayoutDiscount: View

    @BindView
    lateinit var vLayoutBulkPurchase: View

    @BindView
    lateinit var vLayoutBulkDiscount: LayoutBulkDiscount

    @BindView
    lateinit var vAllSeries: TextView

    @BindView
    lateinit var vButtonAllSeries: View

    @BindView
    lateinit var vButton: View

    @BindView
    lateinit var vBulkPurchase: View

    /**
     * Binding in init sets every field before the holder is used.
     */
    init {
        ButterKnife.bind(this, view)
    }
}
