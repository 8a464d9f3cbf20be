package vn.braronex.app.peep.screen.story.readingfinish.readablestories

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class ReadableStoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView
    lateinit var ivStory: ImageView

    @BindView
    lateinit var ivCategory: ImageView

    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvHasRead: TextView

    @BindView
    lateinit var btnReadForFree: TextView

    /**
     * All lateinit fields are set here. Reading one before this would throw.
     */
    init {
        ButterKnife.bind(this, view)
    }
}
