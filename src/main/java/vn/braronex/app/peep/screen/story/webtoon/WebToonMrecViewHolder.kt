/*
 * Holds the LinearLayout that hosts an MREC ad in the webtoon list, bound by id when the holder is
 * built.
 */
package vn.braronex.app.peep.screen.story.webtoon

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class WebToonMrecViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView) {
    /**
     * The bound view is a LinearLayout, so any child added to it is laid out in its linear order.
     */
    @BindView(R.id.mrecAdsContainer)
    lateinit var mrecAdsContainer: LinearLayout

    init {
        ButterKnife.bind(this, itemView)
    }
}
