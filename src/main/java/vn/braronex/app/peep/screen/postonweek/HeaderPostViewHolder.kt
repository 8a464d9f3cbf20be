package vn.braronex.app.peep.screen.postonweek

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class HeaderPostViewHolder(view: View): RecyclerView.ViewHolder(view) {
  @BindView
  lateinit var vCover: ImageView

  @BindView
  lateinit var vTitleRank: TextView

  @BindView
  lateinit var vNewInfo: TextView

  /**
   * Binding runs in init, so these lateinit views are set before any adapter code reads them.
   */
  init {
    ButterKnife.bind(this, view)
  }
}
