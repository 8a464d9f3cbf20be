package vn.braronex.app.peep.screen.story.componentstory

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * A row of stories shown after a story's chapters: a title over a horizontal list of stories.
 */
class ComponentStoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.layout_root)
    lateinit var vRoot: LinearLayout

    @BindView(R.id.tv_title)
    lateinit var vTitle: TextView

    @BindView(R.id.rv_story)
    lateinit var vStories: RecyclerView

    init {
        ButterKnife.bind(this, view)
    }
}
