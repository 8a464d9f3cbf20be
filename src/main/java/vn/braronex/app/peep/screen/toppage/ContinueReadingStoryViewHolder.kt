/*
 * Holds the views of one continue-reading story row in a RecyclerView. ButterKnife fills the
 * annotated fields during construction, and getInfo returns the info text view.
 */
package vn.braronex.app.peep.screen.toppage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

class ContinueReadingStoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.v_image)
    internal lateinit var vStoryImage: ImageView
    @BindView(R.id.v_title)
    internal lateinit var vTitle: TextView
    @BindView(R.id.v_info)
    internal lateinit var vInfo: TextView
    @BindView(R.id.v_daily_0yen)
    internal lateinit var vDaily0Yen: ImageView
    @BindView(R.id.v_icon_category)
    internal lateinit var vIconCategory: AppCompatImageView

    init {
        // The lateinit fields stay unset until this call binds them from the row's view, so it has
        // to run before anything reads them.
        ButterKnife.bind(this, view)
    }

    fun getInfo(): TextView = vInfo
}
