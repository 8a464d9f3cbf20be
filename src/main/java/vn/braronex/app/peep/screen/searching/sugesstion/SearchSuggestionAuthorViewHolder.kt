/*
 * Holds the three views of one author row in the search suggestion list (avatar, name,
 * description), which ButterKnife binds from the row's view.
 */
package vn.braronex.app.peep.screen.searching.sugesstion

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.peep.app.R

class SearchSuggestionAuthorViewHolder : RecyclerView.ViewHolder {
    @BindView(R.id.imgAuthorAvatar)
    lateinit var imgAuthorAvatar: ImageView

    @BindView(R.id.tvAuthorName)
    lateinit var tvAuthorName: TextView

    @BindView(R.id.tvAuthorDescription)
    lateinit var tvAuthorDescription: TextView

    constructor(view: View) : super(view) {
        // Binding runs in the constructor, so the lateinit fields are set before any adapter can
        // read them; a layout lacking one of these ids makes the bind fail.
        ButterKnife.bind(this, view)
    }
}
