/*
 * Drives a RecyclerView that lays out a story's chapters as one sequence: a header row at position
 * 0, a sorting row at position 1, one row per chapter from position 2, and a single story-list row
 * after the last chapter. Chapter rows map to chaptersList by subtracting 2 from the adapter
 * position. updateChapters rewrites the shared list and rebinds everything, while payload binds
 * refresh only a chapter's countdown or like state. Whether the host context is
 * ChaptersListActivity picks the chapter layout and decides whether the header, sorting and
 * story-list rows are shown or collapsed. The account's unlimited flag, read through AccountApi,
 * decides countdowns, lock icons and the bulk-purchase area.
 */
package app.chapter.screen

import app.remote.api.AccountApi
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import app.AppContainer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.peep.app.R
import app.imageload.ViewUtils
import app.imageload.loadTransformed
import extensions.bindText
import utils.formatCount
import utils.setLiked
import app.util.setOnClick
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.chapterslist.ChapterHeaderViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChapterSortingViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChapterViewHolder
import vn.braronex.app.peep.screen.story.chapterslist.ChaptersListActivity
import vn.braronex.app.peep.screen.story.chapterslist.ListStoryViewHolder
import vn.braronex.app.peep.screen.story.componentstory.ListStoryAdapter
import vn.braronex.app.peep.view.LayoutBulkDiscount

/**
 * All callbacks are optional, so a null one turns its click into a no-op. chaptersList is mutated
 * in place by updateChapters, so the caller's list and the chapters field always hold the same
 * rows as the adapter.
 */
class ChaptersListAdapter(
    private val context: Context,
    private var story: Story,
    private var unlockTimeMillis: Long,
    var selectedChapterId: Int?,
    var selectedChapterCode: String?,
    private val chaptersList: ArrayList<ChapterListItem>,
    private val isPreview: Boolean = false,
    private var hasMore: Boolean = false,
    private val onStoryClick: ((Story) -> Unit)? = null,
    private val onStoryAction: ((Story) -> Unit)? = null,
    private val onChapterClick: ((ChapterListItem) -> Unit)? = null,
    @JvmField
    val onHeaderClick: (() -> Unit)? = null,
    private val onPurchaseClick: (() -> Unit)? = null,
    private val onDiscountClick: ((Story) -> Unit)? = null,
    private val onAuthorClick: ((Story) -> Unit)? = null,
    @JvmField
    val onSubscribeClick: (() -> Unit)? = null,
    private val onTitleClick: (() -> Unit)? = null,
    private val isBulkMode: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListStoryAdapter.ListStoryCallback {
    /**
     * Gets the read chapters that are clicked; while it is not set, such a click does
     * nothing.
     */
    var listener: QuestionChapterListener? = null
    /**
     * Used only when binding chapter rows, to print rentableAt as the date inside the rentable_at
     * string.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    /** The chapter rows, as the cover's pager adapter reads them. */
    @JvmField
    val chapters: ArrayList<ChapterListItem> = chaptersList
    /**
     * Looked up once, when the adapter is constructed; chapter rows still query its account again
     * on every bind.
     */
    val accountService: AccountApi = AppContainer.getAccountApi()
    /**
     * Captured once at construction and never refreshed by updateChapters; it also feeds
     * listStoryAdapter and the bulk-purchase visibility.
     */
    var isPremiumUser = accountService?.getAccount()?.isUnlimited ?: false

    /**
     * Leaves the list holding exactly the passed rows, in their order. With 3 old rows and 5 new
     * ones, numFetched is 2, so new[0..1] go into listFetched and the last 3 go into listOlder,
     * giving new[0..4]. When the new list is not longer, it is copied whole.
     */
    fun updateChapters(story: Story, chaptersList: List<ChapterListItem>, unlockTimeMillis: Long, hasMore: Boolean) {
        this.story = story
        // Negative when the list shrinks, but the loop below runs only on the growing branch.
        val numFetched = chaptersList.size - this.chaptersList.size
        val listFetched = ArrayList<ChapterListItem>()
        val listOlder = ArrayList<ChapterListItem>()
        if (chaptersList.size > this.chaptersList.size) {
            for (i in 0 until numFetched) {
                listFetched.add(chaptersList[i])
            }
            listOlder.addAll(chaptersList.takeLast(this.chaptersList.size))
        } else {
            listOlder.addAll(chaptersList)
        }
        this.chaptersList.clear()
        this.chaptersList.addAll(listFetched)
        this.chaptersList.addAll(listOlder)
        notifyItemChanged(0)
        notifyItemChanged(1)
        // The header and sorting rows read this value and chaptersList for their background, so it
        // must be set before the full rebind takes effect.
        this.unlockTimeMillis = unlockTimeMillis
        notifyDataSetChanged()

        // Only the last position, the story-list row, depends on hasMore, through its
        // bulk-purchase area.
        if (this.hasMore != hasMore) {
            this.hasMore = hasMore
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Shows vCurrentChapter only for a selected row, and hides it even then when the story's
     * zeroYenMode is nonzero and isPaid is true. For example, selected with zeroYenMode 1 and
     * isPaid true leaves the marker invisible.
     */
    fun applyChapterHighlight(
        holder: ChapterViewHolder,
        isSelected: Boolean,
        isPaid: Boolean = false
    ) {
        if (isSelected) {
            if (story.zeroYenMode != 0 && isPaid) {
                ViewUtils.setInvisible(holder.vCurrentChapter)
            } else {
                ViewUtils.setVisible(holder.vCurrentChapter)
            }
        } else {
            ViewUtils.setInvisible(holder.vCurrentChapter)
        }
    }

    /**
     * toHours and toMinutes truncate, and minutes is the full total, not the remainder after
     * hours. A timeLeft of 90 minutes gives hours 1, minutes 90 and the hour text. Exactly 60
     * minutes gives hours 1, minutes 60 and the 60-minute text. Thirty seconds gives 0 and 0,
     * which is shown as 1 minute. Minus two minutes gives -2 and hides the label.
     */
    fun bindTimeLeft(holder: ChapterViewHolder, position: Int) {
        // Subtracts the header and sorting rows that come before the first chapter.
        val item = chaptersList[position - 2]
        val hours = TimeUnit.MILLISECONDS.toHours(item.timeLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(item.timeLeft)
        if (hours > 0) {
            // True only for a timeLeft from 60 minutes up to just under 61 minutes.
            if (hours == 1L && minutes == 60L) {
                holder.vHourLeft.text = String.format(context.getString(R.string.cover_page_time_left_minute), 60L)
            } else {
                holder.vHourLeft.text = String.format(context.getString(R.string.cover_page_time_left_hour), hours)
            }
            ViewUtils.setVisible(holder.vHourLeft)
        } else if (minutes >= 0) {
            // Also covers small negative values such as -30 seconds, which truncate to 0 and
            // therefore show 1 minute.
            if (minutes == 0L) {
                holder.vHourLeft.text = String.format(context.getString(R.string.cover_page_time_left_minute), 1L)
            } else {
                holder.vHourLeft.text = String.format(context.getString(R.string.cover_page_time_left_minute), minutes)
            }
            ViewUtils.setVisible(holder.vHourLeft)
        } else {
            ViewUtils.setGone(holder.vHourLeft)
        }
    }

    override fun getItemCount(): Int {
        // header and sorting rows before the chapters, story list after them
        val dataSize = chaptersList.size + 2
        // With an empty chapter list this is 3: header, sorting, and the story-list row at
        // position 2.
        return dataSize + 1
    }

    /**
     * Types: 0 is the header, 1 is sorting, 2 is a chapter and 3 is the story list. The story-list
     * position is checked after 0 and 1, so with no chapters position 2 becomes type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            chaptersList.size + 2 -> 3
            else -> 2
        }
    }

    /**
     * Position and index are ignored; only the story is forwarded.
     */
    override fun onStorySelected(story: Story, position: Int, index: Int) {
        onStoryClick?.invoke(story)
    }

    /**
     * Only the first payload is examined. Payload 1 redraws the countdown unless the account is
     * unlimited. Payload 2 redraws the like state. Any other payload, including 1 for an unlimited
     * account, falls back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when (holder) {
            is ChapterViewHolder -> {
                when {
                    payloads[0] == 1 && accountService.getAccount()?.isUnlimited != true -> {
                        bindTimeLeft(holder, position)
                    }

                    payloads[0] == 2 -> {
                        val item = chaptersList[position - 2]
                        holder.tvLike.setLiked(item.isLiked)
                    }

                    else -> {
                        super.onBindViewHolder(holder, position, payloads)
                    }
                }
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * The chapter layout depends on the adapter's own context, not on parent.context: item_chapter
     * inside ChaptersListActivity, item_chapter_new anywhere else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ChapterHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_header, parent, false))
            1 -> ChapterSortingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sorting, parent, false))
            3 -> ListStoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_story, parent, false))
            else -> {
                if (context is ChaptersListActivity) {
                    ChapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter, parent, false))
                } else {
                    ChapterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_new, parent, false))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChapterViewHolder -> {
                val item = chaptersList[position - 2]
                // Here "paid" means the chapter is rentable. It controls the rentable date, the
                // pre-read badge and, outside bulk mode, the info layout.
                val isPaid = item.isRentable
                holder.layoutComment.setOnClick { onChapterClick?.invoke(item) }

                holder.tvComment.bindText(formatCount(item.commentCount))
                holder.tvLike.setLiked(item.isLiked)

                holder.vChapterTitle.text = item.title
                holder.vOrder.text = item.number.toString()
                if (isPaid) {
                    holder.vDate.text = context.getString(R.string.rentable_at, dateFormat.format(item.rentableAt))
                } else {
                    holder.vDate.text = ""
                }
                // A row matches by id when the id is neither null nor -1, or by uuid when the code
                // is non-empty; either match is enough. With id -1 and code "abc", only the uuid
                // comparison can select a row.
                val isSelected = (selectedChapterId != null && selectedChapterId != -1
                        && item.id == selectedChapterId) ||
                        (!selectedChapterCode.isNullOrEmpty() && item.uuid == selectedChapterCode)
                if (isSelected) {
                    // Same rule as applyChapterHighlight, except that it tests the item's
                    // isZeroYen instead of rentability.
                    if (story.zeroYenMode != 0 && item.isZeroYen) {
                        ViewUtils.setInvisible(holder.vCurrentChapter)
                    } else {
                        ViewUtils.setVisible(holder.vCurrentChapter)
                    }
                } else {
                    ViewUtils.setInvisible(holder.vCurrentChapter)
                }
                ViewUtils.setVisibleIf(holder.vUp, !item.isOld)
                ViewUtils.setVisibleIf(holder.vPreRead, !isPaid)
                // This reads back the visibilities set just above, so those calls must come first.
                // vOrder always holds the number text and is never empty, so the order condition
                // depends only on vOrder being GONE.
                if (isBulkMode) {

                    val isDateVisible = holder.vDate.text.isEmpty() && holder.vUp.visibility == View.GONE
                            && holder.vPreRead.visibility == View.GONE
                    val isOrderVisible = holder.vOrder.text.isEmpty() || holder.vOrder.visibility == View.GONE
                    ViewUtils.setVisibleIf(holder.vLayoutInfo, isDateVisible && isOrderVisible)
                } else {
                    ViewUtils.setVisibleIf(holder.vLayoutInfo, !isPaid)
                }
                // paid
                ViewUtils.setGone(holder.vHourLeft)
                // Rows are recycled, so the countdown, status and video-rental views are reset
                // before the branches below, which only set some of them.
                ViewUtils.setVisible(holder.vStatus)
                ViewUtils.setGone(holder.vRentalByVideo)
                if (item.isFree) {
                    holder.vStatus.setImageResource(R.drawable.ic_free)
                    ViewUtils.setGone(holder.vStatusPaid)
                } else {
                    // For a locked chapter both the paid badge and the status icon are shown; for
                    // an unlocked one both are hidden.
                    ViewUtils.setVisibleIf(holder.vStatusPaid, !item.isUnlocked)
                    ViewUtils.setVisibleIf(holder.vStatus, !item.isUnlocked)
                    if (!item.isUnlocked) {
                        val accountModel = accountService.getAccount()
                        val isOpenAll = accountModel?.isUnlimited == true
                        // A rented chapter on a non-unlimited account shows its countdown in place
                        // of the status icon.
                        if (item.isRented && !isOpenAll) {
                            bindTimeLeft(holder, position)
                            holder.vStatus.visibility = View.INVISIBLE
                        } else {
                            // The zero-yen icon takes priority over the unlimited check.
                            if (item.isZeroYen) {
                                holder.vStatus.setImageResource(R.drawable.icon_zeroen_free)
                            } else if (isOpenAll) {
                                ViewUtils.setGone(holder.vRentalByVideo)
                                holder.vStatus.visibility = View.INVISIBLE
                            } else {

                                if (story.isCmEnabled) {
                                    ViewUtils.setVisible(holder.vRentalByVideo)

                                    // A null cm0YenStatus or count is not equal to 0, so it gets
                                    // the light icon.
                                    holder.vRentalByVideo.setImageResource(if (story.cm0YenStatus?.remainingCount() == 0) {
                                        R.drawable.ic_cm_off
                                    } else {
                                        R.drawable.icon_cm_light
                                    })
                                }

                                // With no unlock time, the status icon is hidden: INVISIBLE
                                // without ads, GONE with them. Otherwise it turns light once the
                                // current time is past unlockTimeMillis; for example, an unlock
                                // time 1 second ago shows icon_zeroen_light.
                                if (unlockTimeMillis == 0L) {
                                    holder.vStatus.visibility = if (!story.isCmEnabled) View.INVISIBLE else View.GONE
                                } else {
                                    holder.vStatus.setImageResource(if (unlockTimeMillis != 0L &&
                                        System.currentTimeMillis() > unlockTimeMillis
                                    ) {
                                        R.drawable.icon_zeroen_light
                                    } else {
                                        R.drawable.icon_zeroen_off_light
                                    }
                                    )
                                }
                            }
                        }
                    }
                }
                // visited
                if (item.isRead) {
                    // Both branches set alpha and background, because a recycled row may still
                    // carry the read styling from another item.
                    holder.vChapterTitle.alpha = 0.4f
                    holder.vRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOpenedChapter))
                } else {
                    holder.vChapterTitle.alpha = 1f
                    holder.vRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                }

                // The item is captured at bind time. Read chapters go to listener and all others
                // go to onChapterClick.
                holder.itemView.setOnClick {
                    if (item.isRead) {
                        listener?.onReadChapter(item)
                    } else {
                        onChapterClick?.invoke(item)
                    }
                }
            }

            is ChapterHeaderViewHolder -> {
                // Inside ChaptersListActivity the header expands and shows the cover, title and
                // author. Elsewhere it is collapsed to zero height and GONE, although its
                // background is still chosen.
                val activityContext = holder.itemView.context

                if (activityContext is ChaptersListActivity) {
                    holder.layoutRoot.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    holder.layoutRoot.visibility = View.VISIBLE
                    holder.imgPhotoCover.loadTransformed(
                        story.coverUrl,
                        context.resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
                    )
                    holder.tvStoryTitle.text = story.title
                    holder.tvAuthor.text = story.authorName
                } else {
                    val finalChapter = chaptersList.lastOrNull()
                    // Transparent when the last chapter is read or the list is empty, and in both
                    // cases there is no unlock time; black in every other case. lastOrNull keeps
                    // the empty-list case from throwing.
                    if (finalChapter?.isRead == true && unlockTimeMillis == 0L) {
                        holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.transparent))
                    } else if (chaptersList.size == 0 && unlockTimeMillis == 0L) {
                        holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.transparent))
                    } else {
                        holder.layoutRoot.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
                    }

                    holder.layoutRoot.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                    holder.layoutRoot.visibility = View.GONE
                }
            }

            is ListStoryViewHolder -> {
                // Collapsed to a zero-size item inside ChaptersListActivity. Elsewhere it shows
                // the series count, an optional banner, and the purchase or discount areas.
                if (holder.itemView.context is ChaptersListActivity) {
                    ViewUtils.setGone(holder.itemView)
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    ViewUtils.setVisible(holder.itemView)
                    holder.vAllSeries.text = holder.vAllSeries.context.getString(R.string.title_series_list, story.seriesCount.toString())
                    // The all-series button appears below the chapters.
                    ViewUtils.setVisibleIf(holder.vButtonAllSeries, chaptersList.isNotEmpty())
                    holder.vButtonAllSeries.setOnClick { onStoryAction?.invoke(story) }
                    // A banner with an empty id is hidden and gets no click handler.
                    if (story.banner.id.isEmpty()) {
                        ViewUtils.setGone(holder.vButtonBanner)
                    } else {
                        holder.vButtonBanner.loadTransformed(
                            story.banner.imageUrl,
                            context.resources.getDimensionPixelSize(R.dimen.all_stories_image_item_round_radius)
                        )
                        ViewUtils.setVisible(holder.vButtonBanner)
                        holder.vButtonBanner.setOnClick { onSubscribeClick?.invoke() }
                    }
                    // For premium story types, the bulk-purchase, discount and gacha views are all
                    // gone, though click handlers are still attached to the gacha views.
                    if (story.storyType == "premium" || story.storyType == "complete_premium") {
                        ViewUtils.setGone(holder.vLayoutBulkPurchase)
                        ViewUtils.setGone(holder.vLayoutDiscount)
                        ViewUtils.setGone(holder.vTopGacha)
                        ViewUtils.setGone(holder.vMainStoryGacha)
                        holder.vTopGacha.setOnClick { onTitleClick?.invoke() }
                        holder.vMainStoryGacha.setOnClick { onAuthorClick?.invoke(story) }
                    } else {
                        ViewUtils.setGone(holder.vTopGacha)
                        ViewUtils.setGone(holder.vMainStoryGacha)
                        // Shown only when more chapters remain, the account was not unlimited at
                        // construction, and at least one chapter is listed.
                        if (hasMore && !isPremiumUser && !chaptersList.isEmpty()) {
                            ViewUtils.setVisible(holder.vLayoutBulkPurchase)
                        } else {
                            ViewUtils.setGone(holder.vLayoutBulkPurchase)
                        }
                        val isBundle = story.bulkCount >= 1
                        holder.vLayoutBulkDiscount.bind(story.bulkInfo, isBundle, show = true)
                        holder.vLayoutBulkDiscount.setOnDiscountClick { onDiscountClick?.invoke(story) }
                        // The discount container follows the visibility that bind gave
                        // vLayoutBulkDiscount, so it must be checked after bind.
                        if (holder.vLayoutBulkDiscount.visibility == View.VISIBLE) {
                            ViewUtils.setVisible(holder.vLayoutDiscount)
                        } else {
                            ViewUtils.setGone(holder.vLayoutDiscount)
                        }
                        holder.vBulkPurchase.setOnClick { onPurchaseClick?.invoke() }
                    }
                    // The same adapter instance is reattached on every bind.
                    holder.rcvStory.adapter = listStoryAdapter

                }
            }

            is ChapterSortingViewHolder -> {
                // Mirrors the header row, but its third background case is gray_1000 instead of
                // black.
                val activityContext = holder.itemView.context
                if (activityContext is ChaptersListActivity) {
                    holder.vLayoutSort.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    holder.vLayoutSort.visibility = View.VISIBLE
                    ViewUtils.setGone(holder.vLayoutInfo)

                    holder.vImgSort.setOnClick { onHeaderClick?.invoke() }
                } else {
                    val finalChapter = chaptersList.lastOrNull()
                    if (finalChapter?.isRead == true && unlockTimeMillis == 0L) {
                        holder.vLayoutSort.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.transparent))
                    } else if (chaptersList.size == 0 && unlockTimeMillis == 0L) {
                        holder.vLayoutSort.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.transparent))
                    } else {
                        holder.vLayoutSort.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.gray_1000))
                    }
                    holder.vLayoutSort.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0)
                    holder.vLayoutSort.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Property initializers run in declaration order, so isPremiumUser already has its value here.
     * Passing this as the callback routes its selections to onStorySelected and from there to
     * onStoryClick.
     */
    var listStoryAdapter = ListStoryAdapter(kotlin.collections.arrayListOf(), this, isPreview,
        isPremiumUser, true)


    // The title's click handler, as the Java dispatcher (LambdaFunction1Dispatcher's default kind) reads it.
    @JvmField
    val clickCallback: (() -> Unit)? = onTitleClick
}
