/*
 * Holds the info, sort and gift ticket views of the sorting row, which ButterKnife binds in init.
 * The sort arrow field vImgSort is bound to R.id.vDropDown, the id ChapterQuestionHolder uses for
 * its dropdown, so each holder resolves it inside its own layout.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.R

class ChapterSortingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vLayoutInfo)
    lateinit var vLayoutInfo: View

    @BindView(R.id.vLayoutSort)
    lateinit var vLayoutSort: View

    @BindView(R.id.vDropDown)
    lateinit var vImgSort: ImageView

    @BindView(R.id.vLayoutGiftTicket)
    lateinit var vLayoutGiftTicket: View

    @BindView(R.id.vNumberGiftTicket)
    lateinit var vNumberGiftTicket: TextView

    init {
        ButterKnife.bind(this, view)
    }
}
