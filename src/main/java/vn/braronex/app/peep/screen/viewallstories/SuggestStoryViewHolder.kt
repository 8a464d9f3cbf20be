/*
 * Holds the views of one suggested-story row. ButterKnife.bind in init fills every @BindView field
 * from the row view by id, so all of them are set once the constructor returns.
 */
package vn.braronex.app.peep.screen.viewallstories

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.peep.app.R

class SuggestStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vCover)
    lateinit var vCover: ImageView

    @BindView(R.id.vReview)
    lateinit var vReview: TextView

    @BindView(R.id.vCategory)
    lateinit var vCategory: ImageView

    @BindView(R.id.vDaily0Yen)
    lateinit var vDaily0Yen: ImageView

    @BindView(R.id.tvNumberOfFreeChapter)
    lateinit var tvNumberOfFreeChapter: TextView

    @BindView(R.id.vTitle)
    lateinit var vTitle: TextView

    @BindView(R.id.vGenres)
    lateinit var vGenres: TextView


    @BindView(R.id.tvCampaign)
    lateinit var tvCampaign: TextView

    init {
        ButterKnife.bind(this, view)
    }
}
