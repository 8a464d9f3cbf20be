/*
 * Holds the views of one chapter row: position markers, order, title, date and hours-left texts,
 * status and paid icons, and a like and comment block. ButterKnife sets the lateinit fields in
 * init. The constructor then hides the comment block through ViewUtils.hide, so every newly
 * created holder starts with that block hidden.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.ViewUtils
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.R

class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vRoot)
    lateinit var vRoot: View

    @BindView(R.id.vCurrentChapter)
    lateinit var vCurrentChapter: ImageView

    @BindView(R.id.vPreRead)
    lateinit var vPreRead: ImageView

    @BindView(R.id.vLayoutInfo)
    lateinit var vLayoutInfo: View

    @BindView(R.id.vOrder)
    lateinit var vOrder: TextView

    @BindView(R.id.vChapterTitle)
    lateinit var vChapterTitle: TextView

    @BindView(R.id.vDate)
    lateinit var vDate: TextView

    @BindView(R.id.vUp)
    lateinit var vUp: ImageView

    @BindView(R.id.vHourLeft)
    lateinit var vHourLeft: TextView

    @BindView(R.id.vStatus)
    lateinit var vStatus: ImageView

    @BindView(R.id.vRentalByVideo)
    lateinit var vRentalByVideo: ImageView

    @BindView(R.id.vStatusPaid)
    lateinit var vStatusPaid: ImageView

    @BindView(R.id.vDivider)
    lateinit var vDivider: View

    @BindView(R.id.layoutComment)
    lateinit var layoutComment: View

    @BindView(R.id.tvLike)
    lateinit var tvLike: TextView

    @BindView(R.id.tvComment)
    lateinit var tvComment: TextView

    init {
        ButterKnife.bind(this, view)
        // This call must come after bind, because layoutComment is lateinit and has no value
        // before it. init runs only when the holder is created, not when RecyclerView rebinds it.
        // Code that shows the block for one item therefore leaves it shown on reuse unless it
        // hides the block again.
        ViewUtils.hide(layoutComment)
    }
}
