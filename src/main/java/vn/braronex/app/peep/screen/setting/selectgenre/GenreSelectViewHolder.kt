/*
 * Holds one row of the genre list. It binds the background image and the title, and clips the
 * image to its view outline so the picture follows the shape of the row's background.
 */
package vn.braronex.app.peep.screen.setting.selectgenre

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class GenreSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.iv_genre_select) lateinit var vGenreBackground: ImageView
    @BindView(R.id.tv_genre_title) lateinit var vGenreTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
        vGenreBackground.clipToOutline = true
    }

    val titleView: TextView
        get() = vGenreTitle
}
