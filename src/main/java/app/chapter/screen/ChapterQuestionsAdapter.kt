/*
 * Lists a chapter's questions in a RecyclerView, using a compact novel row when isNovel is set and
 * otherwise a row whose choices can fold open under the question. Each row follows the question's
 * status: "active" and "reached" rows show the question, with reached ones dimmed, and any other
 * status shows a lock instead. expandedStates holds one open flag per question by position and
 * must stay as long as questions, because binding reads it by index; setQuestions keeps the two in
 * step.
 */
package app.chapter.screen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionClickListener
import app.choice.view.ChoiceItemView
import app.action.ActionClickListener as ClickListener
import app.imageload.ViewUtils
import app.chapter.screen.ChapterClickListener
import jp.peep.app.R
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.screen.story.chapterslist.ChapterQuestionHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChapterQuestionNovelHolder

class ChapterQuestionsAdapter(val chapterUuid: String, val storyTitle: String?,
                              var questions: ArrayList<Question>, val isNovel: Boolean, var listener: QuestionResultListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One flag per question, all starting closed; onBindViewHolder reads it by position and hands
     * it to setExpanded.
     */
    @JvmField
    val expandedStates = java.util.ArrayList<Boolean>()

    init {
        for (q in questions) {
            expandedStates.add(false)
        }
    }

    /**
     * Flags are reset only when the count changes, so replacing 5 questions with 5 others keeps
     * each position's open state, while going from 5 to 6 closes every row.
     */
    fun setQuestions(questions: MutableList<Question>) {
        if (questions.size != this.questions.size) {
            expandedStates.clear()
            for (q in questions) {
                expandedStates.add(false)
            }
        }
        // Copies first because the caller may pass this.questions itself, and clearing it before
        // copying would leave the list empty.
        val items = ArrayList(questions)
        this.questions.clear()
        this.questions.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the choice rows inside vChoices on each bind; active false dims every choice to 0.4
     * alpha.
     */
    fun renderChoices(holder: ChapterQuestionHolder, q: Question, active: Boolean) {
        // Without a story title the choices are clickable and drawn without the saved-branch frame
        if (storyTitle.isNullOrEmpty()) {
            // ClickListener is the import alias of ActionClickListener, the same handler novel
            // rows attach with code 6.
            holder.vChoices.setOnClickListener(ClickListener(this, q, 6))
            holder.vChoices.background = null
            val p = holder.vChoices.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 0, 0)
            holder.vChoices.layoutParams = p
        } else {
            holder.vChoices.background = ContextCompat.getDrawable(holder.vChoices.context, R.drawable.bg_saved_branch_choices)
            val p = holder.vChoices.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(0, 0, 0, holder.vChoices.context.resources.getDimension(R.dimen.margin_16).toInt())
            holder.vChoices.layoutParams = p
        }

        // Clearing first stops a recycled holder from keeping the previous question's choices.
        holder.vChoices.removeAllViews()
        q.choices.forEachIndexed { i, c ->
            val view = ChoiceItemView(holder.vChoices.context)
            val isDestinationChoice = !active
            view.vTitle.text = c.text

            if (isDestinationChoice) {
                view.vCheck.alpha = 0.4f
                view.vTitle.alpha = 0.4f
            } else {
                view.vCheck.alpha = 1f
                view.vTitle.alpha = 1f
            }

            // The check icon follows each choice's own status, apart from the dimming set by
            // active; any unlisted status is handed to ViewUtils.invisible.
            when (c.status) {
                "reached" -> view.vCheck.setImageDrawable(ContextCompat.getDrawable(view.vCheck.context, R.drawable.ic_check_gray))
                "active" -> view.vCheck.setImageDrawable(ContextCompat.getDrawable(view.vCheck.context, R.drawable.ic_check_yellow))
                "unreached" -> view.vCheck.setImageDrawable(ContextCompat.getDrawable(view.vCheck.context, R.drawable.ic_check_none))
                else -> ViewUtils.invisible(view.vCheck)
            }
            ViewUtils.gone(view.vDivider)
            holder.vChoices.addView(view)
        }
    }

    /**
     * Expanded turns the dropdown arrow to -180 degrees and shows the choices; collapsed restores
     * 0 and hides them.
     */
    fun setExpanded(holder: ChapterQuestionHolder, expanded: Boolean) {
        if (expanded) {
            holder.vDropdown.rotation = -180f
            ViewUtils.visible(holder.vChoices)
        } else {
            holder.vDropdown.rotation = 0f
            ViewUtils.gone(holder.vChoices)
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isNovel) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_question_novel, parent, false)
            ChapterQuestionNovelHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_question, parent, false)
            ChapterQuestionHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChapterQuestionHolder) {
            val q = questions[position]
            var params: RelativeLayout.LayoutParams

            // Only the last row gets zero question margins and a half-default top margin on the
            // lock; other rows keep their layout's margins.
            if (position == questions.lastIndex) {
                params = holder.vLayoutQuestion.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                holder.vLayoutQuestion.layoutParams = params

                params = holder.vLock.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, holder.vLock.context.resources.getDimension(R.dimen.half_margin_default).toInt(), 0, 0)
                holder.vLock.layoutParams = params
            }

            // Active questions get full alpha and live choices, reached ones are dimmed to 0.4
            // with dimmed choices, and both keep their stored expanded state.
            if (q.status == "active") {
                ViewUtils.visible(holder.vLayoutQuestion)
                holder.vQuestion.alpha = 1f
                holder.vDivider.alpha = 1f
                ViewUtils.gone(holder.vLock)

                renderChoices(holder, q, true)

                setExpanded(holder, expandedStates[position])
            } else if (q.status == "reached") {
                ViewUtils.visible(holder.vLayoutQuestion)
                holder.vQuestion.alpha = 0.4f
                holder.vDivider.alpha = 0.4f
                ViewUtils.gone(holder.vLock)

                renderChoices(holder, q, false)
                setExpanded(holder, expandedStates[position])
            } else {
                ViewUtils.invisible(holder.vLayoutQuestion)
                ViewUtils.visible(holder.vLock)
            }
            holder.vQuestion.text = q.text
            holder.vQuestion.setOnClickListener(ChapterClickListener(this, position, holder))
            holder.vDropdown.setOnClickListener(ChapterClickListener(this, position, holder))
        } else if (holder is ChapterQuestionNovelHolder) {
            val q = questions[position]
            holder.vQuestion.text = q.text
            holder.vLayoutQuestion.setOnClickListener(
                    ActionClickListener(this, q, 6))

            if (q.status == "active" || q.status == "reached") {
                ViewUtils.visible(holder.vLayoutQuestion)
                ViewUtils.gone(holder.vLock)
            } else {
                ViewUtils.invisible(holder.vLayoutQuestion)
                ViewUtils.visible(holder.vLock)
            }
        }
    }
}
