package vn.braronex.app.peep.screen.log

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.nex3z.flowlayout.FlowLayout
import jp.peep.app.R
import vn.braronex.app.peep.view.ProgressRestore

/**
 * A story row of the log lists (history and my list). The image, category, title and review views
 * are in every row layout; the others only in some, so they stay null where the layout lacks them.
 */
class StoryLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField var btnDelete: View? = null
    @BindView(R.id.cl_image) lateinit var clImage: View
    @BindView(R.id.iv_story) lateinit var ivStory: ImageView
    @BindView(R.id.ic_category) lateinit var vCategory: ImageView
    @JvmField var vDaily0Yen: ImageView? = null
    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @JvmField var tvAuthor: TextView? = null
    @BindView(R.id.tv_review) lateinit var tvReview: TextView
    @JvmField var tvSeries: TextView? = null
    @JvmField var vUpdate: TextView? = null
    @JvmField var vUnread: TextView? = null
    @JvmField var vChapterNum: TextView? = null
    @JvmField var vBranch: TextView? = null
    @JvmField var vLayoutBadge: View? = null
    @JvmField var vFlowLayoutBadges: FlowLayout? = null
    @JvmField var vProgress: ProgressRestore? = null

    init {
        ButterKnife.bind(this, itemView)
    }
}
