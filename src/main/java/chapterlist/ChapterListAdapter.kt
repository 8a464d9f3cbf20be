/*
 * Drives a RecyclerView that shows a story's chapters as one list: a header row, a sorting row,
 * one row per chapter, and a footer row that can hold a nested story list. Chapter rows are bound
 * in one of two styles, chosen by the story's novel flag, and each chapter row embeds its own
 * ChapterQuestionsAdapter from questionAdapters, a list that buildItems keeps index-aligned with
 * chapters. updateStory replaces the chapter list in place and passes DiffUtil results on as
 * adapter positions shifted past the two leading rows. Selection, premium state and the branch
 * memo header live in the adapter's fields and are pushed to visible holders by selectChapter,
 * updatePremiumState and the memo helpers. Answers and taps go out through the listeners the owner
 * assigns.
 */
package chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.peep.mapper.DateFormatter
import app.util.AppUtils
import app.util.ViewClicks

import quest.tab.actions.DividerItemDecoration2

import diff.ChapterDiffCallback

import app.imageload.gone
import app.imageload.hide
import app.imageload.loadTransformed
import app.imageload.visible
import app.imageload.visibleIf

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

import jp.peep.app.R

import listener.ChapterActionListener

import app.chapter.screen.ChapterQuestionsAdapter
import app.chapter.screen.QuestionChapterListener
import app.chapter.screen.QuestionResultListener

import repository.Repositories

import vn.braronex.app.peep.api.entity.BranchHistory
import branchhistory.BranchHistoryListener
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Question
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.branchhistoriesdetail.BranchHistoriesDetailHeaderViewHolder
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.branchchapterlist.BranchChapterNovelViewHolder
import vn.braronex.app.peep.screen.story.branchchapterlist.BranchChapterViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChapterHeaderViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChapterSortingViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity
import vn.braronex.app.peep.screen.story.chapterslist.ListStoryViewHolder
import vn.braronex.app.peep.screen.story.componentstory.ListStoryAdapter

/**
 * Holds the constructor's chaptersList itself rather than a copy, so updateStory's clear and
 * addAll also change the list the caller passed in. Implements QuestionResultListener for the
 * per-chapter question adapters and ListStoryCallback for the nested footer list.
 */
class ChapterListAdapter(
    val context: Context,
    story: Story,
    freeUntil: Long = 0,
    branchHistory: BranchHistory? = null,
    selectedPosition: Int?,
    selectedChapterId: String?,
    chaptersList: MutableList<ChapterListItem>,
    private val onStoryClick: ((Story) -> Unit)? = null,
    private val onStoryAction: ((Story) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), QuestionResultListener,
    ListStoryAdapter.ListStoryCallback {

    // Layout: header, sorting row, one row per chapter, story list footer
    companion object {
        /**
         * View type of position 0. onCreateViewHolder turns it into either a plain chapter header
         * or the memo header, depending on the branch memo when the holder is created.
         */
        private const val TYPE_HEADER_BRANCH = 0
        private const val TYPE_SORT = 1
        private const val TYPE_ITEM = 2
        /**
         * Only the last position, chapters.size + 2, gets this type.
         */
        private const val TYPE_STORY = 3
    }

    private var story: Story = story
    /**
     * Zero means no free-until time, and novel rows then show no zero-yen icon. The value is also
     * passed to ChapterDiffCallback as the old value when the next update arrives.
     */
    private var freeUntil = freeUntil
    private var branchHistory: BranchHistory? = branchHistory
    /**
     * The number-based path of selectChapter compares this with chapter numbers, while the uuid
     * path stores its position argument here.
     */
    private var selectedPosition: Int? = selectedPosition
    /**
     * Uuid of the highlighted chapter. Rows compare against it on every bind, so it decides the
     * marker for rows that scroll back into view.
     */
    private var selectedChapterId: String? = selectedChapterId
    private val chapters: MutableList<ChapterListItem> = chaptersList

    /**
     * One adapter per chapter, at the same index as in chapters. Binding reads
     * questionAdapters[position - 2], so both lists must have the same length.
     */
    private val questionAdapters: ArrayList<ChapterQuestionsAdapter> = ArrayList()
    /**
     * Formats recent publish dates as year/month/day in the device locale.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    private val userSession = Repositories.userSession()

    /**
     * Cached unlimited flag. updatePremiumState compares the account's current value against it to
     * decide whether everything must be rebound.
     */
    private var isPremium = userSession.getAccount()?.isUnlimited ?: false

    var questionListener: QuestionChapterListener? = null
    var chapterActionListener: ChapterActionListener? = null
    /**
     * Created only for novels shown in ReadingStoryActivity. Otherwise it stays null and the
     * footer row is collapsed.
     */
    private var nestedStoryAdapter: ListStoryAdapter? = null
    /**
     * Weak keys let recycled holders be dropped. The map records which memo headers already carry
     * a MemoTextWatcher, so rebinding does not stack watchers.
     */
    private val memoWatchedHolders = WeakHashMap<BranchHistoriesDetailHeaderViewHolder, Boolean>()

    init {
        // Uses the story property, which already holds the constructor's story, and runs before
        // nestedStoryAdapter is set up.
        buildItems(branchHistory, chapters)

        if (story.isNovel && context is ReadingStoryActivity) {
            nestedStoryAdapter = ListStoryAdapter(
                arrayListOf(),
                this,
                true,
                userSession.getAccount()?.isUnlimited == true
            )
        }
    }

    /** The chapter rows, for the branch chat finish screen that scrolls to the selected one. */
    fun chapterRows(): List<ChapterListItem> = chapters

    /** The uuid of the selected chapter, or null. */
    fun selectedChapterUuid(): String? = selectedChapterId

    /**
     * Replaces story, chapters and freeUntil and animates the difference. Both lists are copied
     * into the diff callback before chapters is cleared, because chapters is mutated in place and
     * would otherwise no longer hold the old rows.
     */
    fun updateStory(story: Story, chaptersList: List<ChapterListItem>, freeUntil: Long) {
        // Rebuild the question adapters when the story or its chapter list changes
        if (this.story != story || this.chapters != chaptersList) {
            // Equality, not identity, decides the rebuild. An equal story with an equal list keeps
            // the existing question adapters and their state.
            buildItems(this.branchHistory, chaptersList)
        }

        this.story = story

        // Diff the old and the new chapter lists
        val diffResult = DiffUtil.calculateDiff(
            ChapterDiffCallback(
                this.freeUntil,
                freeUntil,
                ArrayList(this.chapters),
                ArrayList(chaptersList)
            )
        )
        // The diff is already computed, so the list can be swapped before the notifications that
        // make RecyclerView read the new size.
        this.chapters.clear()
        this.chapters.addAll(chaptersList)

        // Set only after the diff, so ChapterDiffCallback received both the old and the new value.
        this.freeUntil = freeUntil

        // The diff counts chapters; their rows sit 2 further down (header and sorting rows).
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            // For example, a chapter inserted at list index 0 is announced at adapter position 2.
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 2, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 2, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 2, toPosition + 2)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 2, count, payload)
        })
    }

    /**
     * Two leading rows plus one footer. Five chapters give 8 positions, with the chapters at 2 to
     * 6 and the footer at 7.
     */
    override fun getItemCount(): Int {
        return chapters.size + 2 + 1
    }

    /**
     * With an empty chapter list the positions are 0 header, 1 sort and 2 footer, since
     * chapters.size + 2 is then 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HEADER_BRANCH
            position == 1 -> TYPE_SORT
            position == chapters.size + 2 -> TYPE_STORY
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            when (viewType) {
                TYPE_HEADER_BRANCH -> {
                    // A null or empty memo gets the plain header and any other memo gets the memo
                    // header. The type is the same either way, so a memo that appears later does
                    // not replace a holder that already exists.
                    when (branchHistory?.memo) {
                        null, "" -> {
                            ChapterHeaderViewHolder(
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.item_chapter_header, parent, false)
                            )
                        }
                        else -> {
                            BranchHistoriesDetailHeaderViewHolder(
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.item_branch_detail_header, parent, false)
                            )
                        }
                    }
                }

                TYPE_SORT -> {
                    ChapterSortingViewHolder(
                        LayoutInflater.from(
                            parent.context
                        ).inflate(R.layout.item_sorting, parent, false)
                    )
                }

                TYPE_STORY -> {
                    ListStoryViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_list_story_branch, parent, false)
                    )
                }

                else -> {
                    // The novel flag is read when the holder is created, so chapter rows follow
                    // the story as it is at that moment.
                    if (story.isNovel) {
                        BranchChapterNovelViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_branch_chapter_novel, parent, false)
                        )
                    } else {
                        BranchChapterViewHolder(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_branch_chapter, parent, false)
                        )
                    }
                }
            }
        return view
    }

    /**
     * Partial rebind. Only a novel row whose first payload is 1 takes the shortcut that refreshes
     * just the countdown text. Every other case falls through to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (holder is BranchChapterNovelViewHolder) {
            if (payloads[0] == 1) {
                bindTimeLeft(holder, position)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Full bind, dispatched on the holder's class. Chapter holders read chapters[position - 2], so
     * position must lie between 2 and chapters.size + 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BranchChapterViewHolder) {
            val chapter = chapters[position - 2]

            holder.vTitle.text = chapter.title

            // Shows the date only for chapters published within the last seven days
            // (7*24*60*60*1000 = 604,800,000 ms, which fits in an Int). Older chapters get an
            // empty date.
            holder.vDate.text = if (System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) < DateFormatter.parse(chapter.publishedAt).time) {
                dateFormat.format(DateFormatter.parse(chapter.publishedAt))
            } else {
                ""
            }

            // An unset or different selected uuid hides the marker, so a recycled row never keeps
            // another row's highlight.
            if (selectedChapterId.isNullOrEmpty() || chapter.uuid != selectedChapterId) {
                holder.vSelected.hide()
            } else {
                holder.vSelected.visible()
            }

            // up mark
            if (chapter.isUp) {
                holder.vUp.visible()
            } else {
                holder.vUp.gone()
            }

            // Reset first because holders are recycled. The question list is shown again further
            // down only for unlocked chapters.
            holder.vQuestions.gone()
            holder.vStatusInTitle.setPadding(0, 0, 0, 0)
            // Both status views get the same image. Which of them is visible is decided further
            // down by the lock state.
            if (chapter.isFree) {
                holder.vStatus.setImageResource(2131231743)
                holder.vStatusInTitle.setImageResource(2131231743)
            } else {
                holder.vStatus.setImageResource(2131230997)
                holder.vStatusInTitle.setImageResource(2131230997)
            }
            // Any status other than "active" dims the title to 40 percent.
            if (chapter.status == "active") {
                holder.vTitle.setAlpha(1f)
            } else {
                holder.vTitle.setAlpha(0.4f)
            }

            // Unlocked chapters attach their own question adapter, and a new LinearLayoutManager
            // is assigned on every bind.
            if (!chapter.isLocked()) {
                val adapter = questionAdapters[position - 2]
                holder.vQuestions.layoutManager = LinearLayoutManager(context)
                holder.vQuestions.adapter = adapter
                // The divider is added only once per holder, because decorations stay on the view
                // across rebinds.
                if (holder.vQuestions.itemDecorationCount == 0) {
                    holder.vQuestions.addItemDecoration(DividerItemDecoration2(context))
                }
                adapter.setQuestions(chapter.questions.toMutableList())

                holder.vQuestions.visible()
            } else holder.vQuestions.gone()

            val params = holder.vSelected.layoutParams as RelativeLayout.LayoutParams
            // True for a paid chapter the user has bought. It picks between the two status icons
            // in whichever position the lock state uses.
            val isFingerImage = !chapter.isFree && chapter.isPurchased
            // Locked rows show the status in the detail area, hide the title and show the lock.
            // Unlocked rows show it beside the title and align the marker to the top of ll_title.
            // Both branches set every view they touch, so a recycled row carries nothing over.
            if (chapter.isLocked()) {
                holder.vStatus.visibleIf(isFingerImage)
                holder.vStatusPaid.visibleIf(!isFingerImage)
                holder.vStatusInTitle.visibility = View.INVISIBLE
                holder.vStatusPaidInTitle.visibility = View.INVISIBLE

                // calculate margin and alignment for detail view
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.margin_4)
                params.removeRule(RelativeLayout.ALIGN_TOP)
                holder.vLock.visible()
                holder.vTitle.gone()
            } else {
                holder.vStatusInTitle.visibleIf(isFingerImage)
                holder.vStatusPaidInTitle.visibleIf(!isFingerImage)
                holder.vStatus.visibility = View.INVISIBLE
                holder.vStatusPaid.visibility = View.INVISIBLE

                // calculate margin and alignment for detail view
                params.topMargin = 0
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.ll_title)
                holder.vTitle.visible()
                holder.vLock.gone()
            }
            // Reassigning the params makes the view apply the changed margin and rule.
            holder.vSelected.layoutParams = params
            // Captures this row's chapter. Rebinding replaces the listener with one for the new
            // chapter.
            ViewClicks.setOnSingleClick(holder.itemView) {
                chapterActionListener?.onChapterClicked(chapter)
            }
        } else if (holder is BranchChapterNovelViewHolder) {
            val chapter = chapters[position - 2]

            holder.vChapterTitle.text = chapter.title

            holder.vDate.text = if (System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000) < DateFormatter.parse(chapter.publishedAt).time) {
                dateFormat.format(DateFormatter.parse(chapter.publishedAt))
            } else {
                ""
            }

            if (selectedChapterId.isNullOrEmpty() || chapter.uuid != selectedChapterId) {
                holder.vSelected.hide()
            } else {
                holder.vSelected.visible()
            }

            // up mark
            if (chapter.isUp) {
                holder.vUp.visible()
            } else {
                holder.vUp.gone()
            }

            // The countdown and CM icon start hidden and the status visible, and the branches
            // below turn on only what this chapter needs.
            holder.vTimeLeft.gone()
            holder.vStatus.visible()
            holder.vCmIcon.gone()
            // The status is decided in this order: free; bought; a running countdown for users
            // without unlimited; unlocked; unlimited users, who see neither icon; otherwise CM and
            // zero-yen icons that depend on freeUntil.
            when {
                chapter.isFree -> {
                    holder.vStatus.setImageResource(2131231743)
                    holder.vStatusPaid.gone()
                }
                else -> {
                    holder.vStatus.visibleIf(chapter.isPurchased)
                    holder.vStatusPaid.visibleIf(!chapter.isPurchased)
                    if (chapter.isPurchased) {
                        holder.vCmIcon.gone()
                    } else {
                        // A nonzero timeLeft shows the countdown unless the account is unlimited.
                        // A null account counts as not unlimited here.
                        if (chapter.timeLeft != 0L && userSession.getAccount()?.isUnlimited != true) {
                            bindTimeLeft(holder, position)
                            if (story.isCmEnabled) {
                                holder.vCmIcon.visible()
                                holder.vCmIcon.setImageResource(R.drawable.ic_cm_off)
                            }

                            // With a free-until time the off variant of the zero-yen icon is
                            // shown. With none, the status keeps its space but shows nothing.
                            if (freeUntil != 0L) {
                                holder.vStatus.setImageResource(R.drawable.icon_zeroen_off_light)
                            } else holder.vStatus.visibility = View.INVISIBLE
                        } else {
                            if (chapter.isUnlocked) {
                                holder.vStatus.setImageResource(2131230997)
                            } else {
                                // Reads the account again rather than the cached isPremium, so
                                // this follows the session's current value.
                                if (userSession.getAccount()?.isUnlimited == true) {
                                    holder.vCmIcon.gone()
                                    holder.vStatus.visibility = View.INVISIBLE
                                } else {
                                    // A remainingCount of exactly 0 shows the off icon. A null
                                    // cm0YenStatus or any other count shows the light icon.
                                    if (story.isCmEnabled) {
                                        holder.vCmIcon.visible()
                                        holder.vCmIcon.setImageResource(
                                            if (story.cm0YenStatus?.remainingCount == 0)
                                                R.drawable.ic_cm_off else R.drawable.icon_cm_light
                                        )
                                    }

                                    // Without a free-until time, the status leaves the layout when
                                    // CM is enabled and otherwise only becomes invisible, keeping
                                    // its space.
                                    if (freeUntil == 0L) {
                                        holder.vStatus.visibility = if (story.isCmEnabled) View.GONE else View.INVISIBLE
                                    } else {
                                        // Once the current time is past freeUntil the light
                                        // zero-yen icon shows, and before that the off icon. For
                                        // example, freeUntil 1,000 with a current time of 2,000
                                        // gives the light icon.
                                        holder.vStatus.setImageResource(
                                            if (freeUntil != 0L && System.currentTimeMillis() > freeUntil)
                                                R.drawable.icon_zeroen_light else R.drawable.icon_zeroen_off_light
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Unlike the other row style, novel rows attach the question adapter whether or not
            // the chapter is locked, and add no divider.
            val adapter = questionAdapters[position - 2]
            holder.vQuestions.layoutManager = LinearLayoutManager(context)
            holder.vQuestions.adapter = adapter
            adapter.setQuestions(chapter.questions.toMutableList())

            ViewClicks.setOnSingleClick(holder.itemView) {
                chapterActionListener?.onChapterClicked(chapter)
            }
        } else if (holder is ChapterHeaderViewHolder) {
            // Only the chapter list screen shows the cover header. Elsewhere the row is collapsed
            // to a height of 1 px.
            if (holder.itemView.context is ChaptersListActivity) {
                holder.itemView.visible()
                holder.itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                holder.imgPhotoCover.loadTransformed(
                    story.coverUrl, context.resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
                )

                holder.tvStoryTitle.text = story.title
                holder.tvAuthor.text = story.authorName
            } else {
                holder.itemView.gone()
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1)
            }
        } else if (holder is ListStoryViewHolder) {
            // Matches the condition under which init creates nestedStoryAdapter, so the footer is
            // shown only when that adapter exists. Otherwise the row is sized 0 by 0.
            if (holder.itemView.context is ReadingStoryActivity && story.isNovel) {
                holder.itemView.visible()
                holder.vButton.gone()
                holder.rcvStory.adapter = nestedStoryAdapter
            } else {
                holder.itemView.gone()
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        } else if (holder is BranchHistoriesDetailHeaderViewHolder) {
            // Without a memo, the save button is disabled at half alpha and the field shows the
            // hint text. With a memo, the memo is shown together with the other edit icon.
            when (branchHistory?.memo) {
                null, "" -> {
                    holder.vSave.isEnabled = false
                    holder.vSave.alpha = 0.5f
                    holder.vEdit1.gone()
                    holder.vEdit2.visible()
                    holder.vMemo.setText(context.getString(R.string.hint_memo_edit))
                }
                else -> {
                    holder.vSave.isEnabled = true
                    holder.vSave.alpha = 1f
                    holder.vEdit2.gone()
                    holder.vEdit1.visible()
                    holder.vMemo.setText(branchHistory?.memo)
                }
            }

            // Either edit icon starts editing. The listeners are set again on every bind, so each
            // acts on the holder it was bound with.
            holder.vEdit2.setOnClickListener {
                resetMemoHeader(holder)
            }

            holder.vEdit1.setOnClickListener {
                resetMemoHeader(holder)
            }

            // Cancel restores the stored memo, or the hint when there is none, and leaves editing
            // mode.
            holder.vCancel.setOnClickListener {
                setMemoEditing(true, branchHistory?.memo, holder)
            }

            // The field shows the text as it was typed, but the listener receives the trimmed
            // text.
            holder.vSave.setOnClickListener {
                setMemoEditing(false, holder.vMemo.text.toString(), holder)
                listener?.onTextSent(holder.vMemo.text.trim().toString())
            }

            // put returns null only when the holder is not yet in the map, so each holder gets
            // exactly one watcher.
            if (memoWatchedHolders.put(holder, true) == null) {
                holder.vMemo.addTextChangedListener(MemoTextWatcher(holder))
            }
        } else if (holder is ChapterSortingViewHolder) {
            // Novels hide the sorting controls and collapse the row to a height of 1 px.
            if (story.isNovel) {
                holder.vLayoutSort.gone()
                holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1)
            } else {
                val story = this.story

                holder.vLayoutInfo.gone()
                // The gift ticket count shows only with a nonzero count, on the reading screen,
                // and with an account whose isUnlimited is false. A null account hides it, because
                // null == false is false.
                if (story.giftTicketCount != 0 && holder.itemView.context is ReadingStoryActivity && userSession.getAccount()?.isUnlimited == false) {
                    holder.vNumberGiftTicket.text =
                        context.getString(R.string.cover_number_gift_ticket, story.giftTicketCount.toString())
                    holder.vLayoutGiftTicket.visible()
                } else {
                    holder.vLayoutGiftTicket.gone()
                }

                holder.vImgSort.setOnClickListener {
                    chapterActionListener?.onSortingClicked()
                }
            }
        }
    }

    /**
     * Call after the session's account may have changed. A null account always triggers a full
     * rebind and resets isPremium to false. The new value is also passed to the nested story list.
     */
    fun updatePremiumState() {
        val account = userSession.getAccount()
        if (account == null || isPremium != account.isUnlimited) {
            isPremium = userSession.getAccount()?.isUnlimited ?: false
            notifyDataSetChanged()
            nestedStoryAdapter?.let {
                it.isPremium = isPremium
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Formats the countdown from timeLeft in milliseconds. Both units are totals, not remainders:
     * 5,400,000 ms gives 1 hour and 90 minutes, so the hour text shows 1.
     */
    private fun bindTimeLeft(holder: BranchChapterNovelViewHolder, position: Int) {
        val chapter = chapters[position - 2]
        val feature = chapter.timeLeft
        val hourLeft = TimeUnit.MILLISECONDS.toHours(feature)
        val minuteLeft = TimeUnit.MILLISECONDS.toMinutes(feature)

        when {
            hourLeft > 0 -> {
                // Values from 3,600,000 to 3,659,999 ms give 1 hour and 60 minutes, which is shown
                // as 60 minutes rather than 1 hour.
                if (hourLeft == 1L && minuteLeft == 60L) {
                    holder.vTimeLeft.text = String.format(
                        context.getString(R.string.cover_page_time_left_minute),
                        60
                    )
                } else {
                    holder.vTimeLeft.text = String.format(
                        context.getString(R.string.cover_page_time_left_hour),
                        hourLeft
                    )
                }
                holder.vTimeLeft.visible()
            }
            minuteLeft >= 0 -> {
                // Less than one minute is shown as 1. A slightly negative value such as -30,000 ms
                // also truncates to 0 minutes and shows 1, while -60,000 ms or lower hides the
                // text.
                if (minuteLeft == 0L) {
                    holder.vTimeLeft.text = String.format(
                        context.getString(R.string.cover_page_time_left_minute),
                        1
                    )
                } else {
                    holder.vTimeLeft.text = String.format(
                        context.getString(R.string.cover_page_time_left_minute),
                        minuteLeft
                    )
                }

                holder.vTimeLeft.visible()
            }
            else -> {
                holder.vTimeLeft.gone()
            }
        }
    }

    /**
     * Answers from every chapter's question adapter arrive here, because buildItems passes this
     * adapter as their listener. They are passed on to questionListener.
     */
    override fun onQuestionAnswered(question: Question, chapterUuid: String) {
        questionListener?.onQuestionAnswered(question, chapterUuid)
    }

    /**
     * Discards all question adapters and creates one per chapter in list order, passing each the
     * branch memo and the story's novel flag. It must run again whenever the chapter list changes,
     * so the indices stay aligned.
     */
    private fun buildItems(
        pendingChapter: BranchHistory?,
        chapters: List<ChapterListItem>
    ) {
        questionAdapters.clear()
        chapters.forEach { chapter ->
            questionAdapters.add(
                ChapterQuestionsAdapter(
                    chapter.uuid,
                    pendingChapter?.memo,
                    ArrayList(chapter.questions),
                    story.isNovel, this
                )
            )
        }
    }

    /**
     * Toggles only the marker of a chapter holder. A null holder or any other holder type is
     * ignored.
     */
    private fun setChapterSelected(
        item: RecyclerView.ViewHolder?,
        isSelect: Boolean
    ) {
        when (item) {
            is BranchChapterNovelViewHolder -> {
                if (isSelect) {
                    item.vSelected.visible()
                } else {
                    item.vSelected.hide()
                }
            }
            is BranchChapterViewHolder -> {
                if (isSelect) {
                    item.vSelected.visible()
                } else {
                    item.vSelected.hide()
                }
            }
        }
    }

    /**
     * A nonempty chapterRef selects by uuid. An empty one with a position other than -1 selects by
     * chapter number, and otherwise nothing changes. Only holders that are currently visible are
     * updated directly; the others pick up selectedChapterId when they are bound.
     */
    fun selectChapter(
        rcvChapters: RecyclerView,
        position: Int,
        chapterRef: String
    ) {
        when {
            chapterRef.isNotEmpty() -> {
                selectedPosition = position
                if (selectedChapterId != chapterRef) {
                    // indexOf(null) returns -1, so a previous selection that is not in the list
                    // gives position 1, the sorting row, which setChapterSelected ignores.
                    val oldPos = chapters.indexOf(chapters.firstOrNull {
                        it.uuid == selectedChapterId
                    }) + 2
                    selectedChapterId = chapterRef
                    val newPos = chapters.indexOf(chapters.firstOrNull {
                        it.uuid == selectedChapterId
                    }) + 2

                    val oldItem = rcvChapters.findViewHolderForAdapterPosition(oldPos)
                    setChapterSelected(oldItem, false)

                    val newItem = rcvChapters.findViewHolderForAdapterPosition(newPos)
                    setChapterSelected(newItem, true)
                }
            }
            // In this path selectedChapterId becomes the empty chapterRef, and chapters are
            // matched by number instead of uuid.
            position != -1 -> {
                selectedChapterId = chapterRef

                if (selectedPosition != position) {
                    val oldPos = chapters.indexOf(chapters.firstOrNull {
                        it.number == selectedPosition
                    }) + 2
                    selectedPosition = position
                    val newPos = chapters.indexOf(chapters.firstOrNull {
                        it.number == selectedPosition
                    }) + 2

                    val oldItem = rcvChapters.findViewHolderForAdapterPosition(oldPos)
                    setChapterSelected(oldItem, false)

                    val newItem = rcvChapters.findViewHolderForAdapterPosition(newPos)
                    setChapterSelected(newItem, true)
                }
            }
        }
    }

    /**
     * Puts the memo header into editing: hides both edit icons, shows the action row and enables
     * the field. The hint text is cleared only when no memo is stored, so an existing memo stays
     * in the field to be edited.
     */
    fun resetMemoHeader(holder: BranchHistoriesDetailHeaderViewHolder) {
        holder.vEdit2.gone()
        holder.vEdit1.gone()

        if (branchHistory?.memo.isNullOrEmpty()) {
            holder.vMemo.setText("")
        }

        holder.vMemoHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.background_1))
        holder.vMemoAction.visible()
        holder.vMemo.isEnabled = true
    }

    /**
     * Ends editing: disables the field and hides the keyboard, the actions and vMaxMemo. A status
     * of true restores the stored memo or the hint, and false shows memoContent as the new text.
     */
    fun setMemoEditing(status: Boolean, memoContent: String?, holder: BranchHistoriesDetailHeaderViewHolder) {
        holder.vMemo.isEnabled = false
        AppUtils.hideKeyboardFromView(context, holder.vMemo)
        holder.vMemoAction.gone()
        holder.vMaxMemo.hide()
        if (status) {
            if (branchHistory?.memo.isNullOrEmpty()) {
                holder.vMemo.setText(context.getString(R.string.hint_memo_edit))
            } else {
                holder.vMemo.setText(branchHistory?.memo)
            }
        } else {
            holder.vMemo.setText(memoContent)
        }
        // After a save, vEdit1 shows whatever memo is stored. After a cancel, the icon follows
        // whether a memo is stored, as the bind does.
        if (status) {
            if (branchHistory?.memo.isNullOrEmpty()) {
                holder.vEdit1.gone()
                holder.vEdit2.visible()
            } else {
                holder.vEdit1.visible()
                holder.vEdit2.gone()
            }
        } else {
            holder.vEdit2.gone()
            holder.vEdit1.visible()
        }
        holder.vMemoHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.background_1))
    }

    /**
     * Forwards the tapped story to onStoryClick. The row and readingMode are not used.
     */
    override fun onStoryUpdated(story: Story, row: Int, readingMode: Int) {
        onStoryClick?.invoke(story)
    }

    // The memo header's names for its callbacks.

    /** Told the memo saved from the header. */
    @JvmField
    var listener: BranchHistoryListener? = null

    /** Ends the memo's editing (as [setMemoEditing]). */
    fun sendText(status: Boolean, memoContent: String?, holder: BranchHistoriesDetailHeaderViewHolder) =
        setMemoEditing(status, memoContent, holder)

    // Members the Java callbacks call

    /** A tap on the memo header's edit icon starts editing the memo (as [resetMemoHeader]). */
    fun onHeaderClick(holder: BranchHistoriesDetailHeaderViewHolder) = resetMemoHeader(holder)
}
