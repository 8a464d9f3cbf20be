/*
 * Holds the views of one series row, bound by ButterKnife as soon as the holder is built.
 */
package vn.braronex.app.peep.screen.branchseries

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

class BranchSeriesItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.pbStory)
    lateinit var pbStory: ProgressBar

    @BindView(R.id.tvSeason)
    lateinit var tvSeason: TextView

    @BindView(R.id.vSeries)
    lateinit var vSeries: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.vUpdate)
    lateinit var vUpdate: TextView

    @BindView(R.id.vChapterNum)
    lateinit var vChapterNum: TextView

    @BindView(R.id.vBranch)
    lateinit var vBranch: TextView

    @BindView(R.id.ivStory)
    lateinit var ivStory: ImageView

    @BindView(R.id.vBadge)
    lateinit var vBadge: LinearLayout

    @BindView(R.id.ivCurrentStory)
    lateinit var ivCurrentStory: ImageView

    init {
        // itemView is the view passed to the constructor, so all ten fields are filled from that
        // row layout. A required id missing from the layout makes the bind throw.
        ButterKnife.bind(this, itemView)
    }
}
