package vn.braronex.app.peep.screen.story.branchchapterlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.peep.app.R

/**
 * A chapter row of a branch novel's chapter list: title, date, the marks of the reader's current
 * chapter and of new chapters, the status icons, the video-rental (0-yen) icon with the hours left
 * until the next free chapter, and the chapter's questions.
 */
class BranchChapterNovelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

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

    @BindView(R.id.iv_status_paid)
    lateinit var vStatusPaid: ImageView

    @BindView(R.id.iv_rental_by_video)
    lateinit var vRentalByVideo: ImageView

    @BindView(R.id.tv_hour_left)
    lateinit var vHourLeft: TextView

    /** The title, as the list adapter names it. */
    val vTitle: TextView
        get() = vChapterTitle

    /** The current-chapter mark, as the list adapter names it. */
    val vSelected: ImageView
        get() = vCurrentChapter

    /** The time left until the next free chapter, as the list adapter names it. */
    val vTimeLeft: TextView
        get() = vHourLeft

    /** The 0-yen (video rental) icon, as the list adapter names it. */
    val vCmIcon: ImageView
        get() = vRentalByVideo

    init {
        ButterKnife.bind(this, view)
    }
}
