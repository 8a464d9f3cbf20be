/*
 * Holds the views of a question row in the chapter list, which ButterKnife finds by id in init so
 * the lateinit fields can be used once the constructor returns. vChoices is a LinearLayout, the
 * only container type among the fields. vDropdown is bound to the same vDropDown id that
 * ChapterSortingViewHolder uses for its sort arrow.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.R

class ChapterQuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vLayoutQuestion)
    lateinit var vLayoutQuestion: View

    @BindView(R.id.vQuestion)
    lateinit var vQuestion: TextView

    @BindView(R.id.vLock)
    lateinit var vLock: View

    @BindView(R.id.vChoices)
    lateinit var vChoices: LinearLayout

    @BindView(R.id.vDropDown)
    lateinit var vDropdown: ImageView

    @BindView(R.id.vDivider)
    lateinit var vDivider: View

    init {
        ButterKnife.bind(this, view)
    }
}
