package vn.braronex.app.peep.screen.userprofile.genrefavourite

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * One genre row of the favourite genres screen: its layout, its title and the mark shown when the
 * genre is selected.
 */
class GenreFavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.rl_genre_selected) lateinit var vLayoutGenre: RelativeLayout
    @BindView(R.id.tv_genre_title) lateinit var vTitle: TextView
    @BindView(R.id.iv_selected) lateinit var vImgSelected: ImageView

    init {
        ButterKnife.bind(this, itemView)
    }
}
