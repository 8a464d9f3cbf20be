/*
 * Holds the image, title and status views of one premium story row, which ButterKnife binds from
 * the item view while the holder is constructed.
 */
package vn.braronex.app.peep.screen.story.cover

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import butterknife.BindView
import butterknife.ButterKnife

class PremiumStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  @BindView(R.id.iv_story)
  lateinit var vImageStory: ImageView

  @BindView(R.id.tv_title)
  lateinit var vTitle: TextView

  @BindView(R.id.tv_status)
  lateinit var vStatus: TextView

  init {
    ButterKnife.bind(this, view)
  }
}
