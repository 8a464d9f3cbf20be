/*
 * Holds the frame container of a webtoon list row, bound by id when the holder is built.
 */
package vn.braronex.app.peep.screen.story.webtoon

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class WebToonFragmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.fl_finish_container)
    lateinit var vContainer: FrameLayout

    init {
        // itemView is the view passed to the constructor, so binding against it is the same as
        // binding against view.
        ButterKnife.bind(this, itemView)
    }
}
