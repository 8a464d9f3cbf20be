/*
 * Holds the views of a novel question row. ButterKnife binds the same three ids that
 * ChapterQuestionHolder uses, without its choices, dropdown or divider, so this layout only needs
 * to contain those three.
 */
package vn.braronex.app.peep.screen.story.chapterslist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import vn.braronex.app.peep.R

class ChapterQuestionNovelHolder(view: View) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.vLayoutQuestion)
    lateinit var vLayoutQuestion: View

    @BindView(R.id.vQuestion)
    lateinit var vQuestion: TextView

    @BindView(R.id.vLock)
    lateinit var vLock: View

    init {
        ButterKnife.bind(this, view)
    }
}
