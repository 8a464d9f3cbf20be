/*
 * Holds one search history row's keyword text and delete icon, bound from the row view by
 * ButterKnife as soon as the holder is constructed.
 */
package vn.braronex.app.peep.screen.searching.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import jp.peep.app.R
import butterknife.ButterKnife

class SearchHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.v_key_word)
    lateinit var vKeyWord: TextView

    @BindView(R.id.v_delete)
    lateinit var vDelete: ImageView

    init {
        ButterKnife.bind(this, view)
    }

}
