/*
 * Holds the views of one readable-story row: cover, category icon, title, read state and a
 * read-for-free label. ButterKnife fills the lateinit fields in init, so they are usable as soon
 * as the holder exists.
 */
package vn.braronex.app.peep.screen.story.readingfinish.readablestories

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class ReadableStoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.iv_story)
    lateinit var ivStory: ImageView

    @BindView(R.id.iv_category)
    lateinit var ivCategory: ImageView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_hasRead)
    lateinit var tvHasRead: TextView

    /**
     * The field name says button, but the bound view is a TextView.
     */
    @BindView(R.id.v_read_for_free)
    lateinit var btnReadForFree: TextView

    init {
        ButterKnife.bind(this, view)
    }
}
