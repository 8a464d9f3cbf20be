/*
 * Holds the views of one story result row: the cover image, title, author, genre badge, genre
 * text, like count, category icon and the vDaily0Yen image. ButterKnife binds them all from the
 * row view in init, so they are ready as soon as the holder is constructed.
 */
package vn.braronex.app.peep.screen.searching.result.story

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.peep.app.R

import vn.braronex.app.peep.view.BoldTextView
import vn.braronex.app.peep.view.RegularTextView

class SearchResultStoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.iv_story)
    lateinit var ivStory: ImageView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: BoldTextView

    @BindView(R.id.tv_author)
    lateinit var tvAuthor: RegularTextView

    @BindView(R.id.tv_badge_genre)
    lateinit var tvBadgeGenre: TextView

    @BindView(R.id.tv_like)
    lateinit var tvLike: TextView

    @BindView(R.id.tv_genre)
    lateinit var tvGenre: TextView

    @BindView(R.id.vIconCategory)
    lateinit var vIconCategory: AppCompatImageView

    @BindView(R.id.vDaily0Yen)
    lateinit var vDaily0Yen: ImageView

    init {
        // Binding must happen here, before the adapter reads any lateinit field, or that read
        // throws.
        ButterKnife.bind(this, itemView)
    }
}
