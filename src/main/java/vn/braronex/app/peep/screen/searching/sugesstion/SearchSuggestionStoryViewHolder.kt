/*
 * Holds the three views of one story row in the search suggestion list (cover image, story name,
 * category), which ButterKnife binds from the row's view.
 */
package vn.braronex.app.peep.screen.searching.sugesstion

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.peep.app.R

class SearchSuggestionStoryViewHolder : RecyclerView.ViewHolder {
    @BindView(R.id.ivStory)
    lateinit var ivStory: ImageView

    @BindView(R.id.tvStoryName)
    lateinit var tvStoryName: TextView

    @BindView(R.id.tvCategory)
    lateinit var tvCategory: TextView

    constructor(view: View) : super(view) {
        // Binding here in the constructor means the lateinit fields are ready as soon as the
        // holder exists.
        ButterKnife.bind(this, view)
    }
}
