package vn.braronex.app.peep.screen.story.branchchapterlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * A chapter row of a branch story's chapter list: title, date, the marks of the reader's current
 * chapter and of new chapters, the status icons (in the row or beside the title when it is locked),
 * the lock, and the chapter's questions.
 */
class BranchChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tv_chapter_title)
    lateinit var vChapterTitle: TextView

    @BindView(R.id.tv_date)
    lateinit var vDate: TextView

    @BindView(R.id.iv_current_chapter)
    lateinit var vCurrentChapter: ImageView

    @BindView(R.id.iv_up)
    lateinit var vUp: ImageView

    @BindView(R.id.rv_questions)
    lateinit var vQuestions: RecyclerView

    @BindView(R.id.iv_status)
    lateinit var vStatus: ImageView

    @BindView(R.id.iv_status_in_title)
    lateinit var vStatusInTitle: ImageView

    @BindView(R.id.iv_status_paid)
    lateinit var vStatusPaid: ImageView

    @BindView(R.id.iv_status_paid_in_title)
    lateinit var vStatusPaidInTitle: ImageView

    @BindView(R.id.layout_lock)
    lateinit var vLock: View

    /** The title, as the list adapter names it. */
    val vTitle: TextView
        get() = vChapterTitle

    /** The current-chapter mark, as the list adapter names it. */
    val vSelected: ImageView
        get() = vCurrentChapter

    init {
        ButterKnife.bind(this, view)
    }
}
