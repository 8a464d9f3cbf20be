package vn.braronex.app.peep.screen.toppage

import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.nex3z.flowlayout.FlowLayout

/**
 * A link area of a top page: its keywords laid out in flowing rows.
 */
class TopPageLinkAreaViewHolder(view: View, @JvmField val callback: TopPageCallback) : RecyclerView.ViewHolder(view) {

    lateinit var vRoot: RelativeLayout
    lateinit var vTitle: TextView
    lateinit var vLayoutFlow: FlowLayout

    init {
        ButterKnife.bind(this, view)
    }

    fun keywordContainer(): FlowLayout = vLayoutFlow
}
