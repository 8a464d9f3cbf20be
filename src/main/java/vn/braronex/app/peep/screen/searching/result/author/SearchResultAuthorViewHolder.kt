/*
 * Holds the name, avatar and description views of one author result row, bound by ButterKnife from
 * the row view when the holder is constructed.
 */
package vn.braronex.app.peep.screen.searching.result.author

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.peep.app.R

class SearchResultAuthorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tv_author_name)
    lateinit var tvAuthorName: TextView

    @BindView(R.id.img_author_avatar)
    lateinit var imgAuthorAvatar: ImageView

    @BindView(R.id.tv_author_description)
    lateinit var tvAuthorDescription: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
