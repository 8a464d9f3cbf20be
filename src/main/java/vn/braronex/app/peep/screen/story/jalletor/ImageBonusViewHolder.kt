package vn.braronex.app.peep.screen.story.jalletor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

/**
 * One image bonus of a branch cover: the image, its description and the dark cover laid over a
 * bonus not yet earned.
 */
class ImageBonusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    lateinit var vImage: ImageView

    lateinit var vDark: View

    lateinit var vDes: TextView

    init {
        ButterKnife.bind(this, itemView)
    }
}
