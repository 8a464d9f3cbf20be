package vn.braronex.app.peep.screen.story.webtoon

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class WebToonFragmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView
    lateinit var vContainer: FrameLayout

    /**
     * itemView is the same view passed to the constructor.
     */
    init {
        ButterKnife.bind(this, itemView)
    }
}
