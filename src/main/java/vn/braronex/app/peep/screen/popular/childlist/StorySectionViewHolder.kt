package vn.braronex.app.peep.screen.popular.childlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

/**
 * Holds the views of one ranked story row.
 */
class StorySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var vItemRankingStory: View
    @BindView
    lateinit var ivNumberRanking: ImageView
    @BindView
    lateinit var ivCover: ImageView
    @BindView
    lateinit var ivCategory: ImageView
    @BindView
    lateinit var tvTitle: TextView
    @BindView
    lateinit var vDetailsChange: View
    @BindView
    lateinit var tvReview: TextView
    @BindView
    lateinit var tvChangeNumber: TextView
    @BindView
    lateinit var tvNumberOfFreeChapter: TextView
    @BindView
    lateinit var ivChangeDirection: ImageView
    @BindView
    lateinit var ivNoRankChange: ImageView
    @BindView
    lateinit var tvCampaign: TextView
    @BindView
    lateinit var ivDaily0Yen: ImageView

    /**
     * Binding happens at construction, so every lateinit view is set before the adapter fills the
     * row.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

}
