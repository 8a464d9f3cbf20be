/*
 * Holds the views of one ranking row: rank image, cover, category icon, title, review text, rank
 * change number and direction or a no-change icon, free chapter count, campaign text and a daily
 * image. Every field is lateinit and is filled only by the ButterKnife binding in init, so reading
 * one whose id is missing from the row layout throws.
 */
package vn.braronex.app.peep.screen.popular.childlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class StorySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.v_item_ranking_story)
    lateinit var vItemRankingStory: View
    @BindView(R.id.iv_ranking)
    lateinit var ivNumberRanking: ImageView
    @BindView(R.id.iv_cover)
    lateinit var ivCover: ImageView
    @BindView(R.id.ic_category)
    lateinit var ivCategory: ImageView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    @BindView(R.id.v_details_change)
    lateinit var vDetailsChange: View
    @BindView(R.id.tv_review)
    lateinit var tvReview: TextView
    @BindView(R.id.tv_change_number)
    lateinit var tvChangeNumber: TextView
    @BindView(R.id.tv_number_of_free_chapter)
    lateinit var tvNumberOfFreeChapter: TextView
    @BindView(R.id.iv_change_direction)
    lateinit var ivChangeDirection: ImageView
    @BindView(R.id.iv_no_rank_change)
    lateinit var ivNoRankChange: ImageView
    @BindView(R.id.tv_campaign)
    lateinit var tvCampaign: TextView
    @BindView(R.id.iv_daily_0_yen)
    lateinit var ivDaily0Yen: ImageView

    /**
     * Binding runs once, when the holder is constructed, so the fields are ready before any bind
     * call on the holder.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

}
