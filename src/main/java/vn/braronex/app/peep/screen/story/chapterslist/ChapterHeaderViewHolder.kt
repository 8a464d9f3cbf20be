/*
 * Holds the views of a chapter list header row. ButterKnife fills the four lateinit fields from
 * the item view by id in init, so they are set once the constructor returns. Each id must exist in
 * the layout, because ButterKnife bindings without @Nullable are required.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.R

class ChapterHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vHeaderTitle)
    lateinit var tvStoryTitle: TextView

    @BindView(R.id.tvAuthorName)
    lateinit var tvAuthor: TextView

    @BindView(R.id.vCoverImg)
    lateinit var imgPhotoCover: ImageView

    @BindView(R.id.vHeaderBackground)
    lateinit var layoutRoot: View

    init {
        ButterKnife.bind(this, view)
    }
}
