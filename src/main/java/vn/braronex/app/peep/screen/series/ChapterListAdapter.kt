/*
 * Shows one story's chapters as rows with the title, number, rental date, a current-reading
 * marker, like state, comment count, a read tint and a status area. The status area's icon depends
 * on the chapter's unlocked, purchased and rented flags, the account's unlimited flag and the
 * story's CM and zero-yen settings. Row and comment-area taps go to a ChapterClickListener. The
 * owner refills the mutable chapters list in place and then notifies. Rows are recycled, so every
 * bind first resets the views it may change.
 */
package vn.braronex.app.peep.screen.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.AppContainer

import extensions.bindText
import extensions.click
import extensions.numberFormatted
import extensions.setLikeState

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import jp.peep.app.R

import app.remote.api.AccountApi

import app.imageload.ViewUtils

import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.chapterslist.ChapterViewHolder

/**
 * onCreateViewHolder always builds a ChapterViewHolder, which is why the cast in onBindViewHolder
 * holds.
 */
class ChapterListAdapter(
    var listener: ChapterClickListener,
    val story: Story,
    val chapters: ArrayList<ChapterListItem> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Fetched once, but getAccount() is read again on each bind, so a change to the account shows
     * after the next rebind.
     */
    val userSession: AccountApi = AppContainer.provideAccountApi()

    /**
     * One formatter, pattern year/month/day, is shared by every bind.
     */
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    override fun getItemCount(): Int = chapters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChapterViewHolder
        val chapter = chapters[position]
        val context = viewHolder.itemView.context
        val isRentable = chapter.isRentable


        // The index is looked up when the tap happens, not taken from the bind position; indexOf
        // compares by equals and gives -1 if the chapter has left the list since the bind.
        viewHolder.itemView.click {
            listener.onChapterItemClicked(chapters.indexOf(chapter), chapter)
        }

        viewHolder.layoutComment.click {
            listener.onChapterUnlockClicked(chapter)
        }
        viewHolder.tvComment.bindText(chapter.commentCount.numberFormatted())

        viewHolder.tvLike.setLikeState(chapter.isLiked)

        viewHolder.vChapterTitle.text = chapter.title
        // Passed as a String, because TextView.setText with an Int would treat it as a resource
        // id.
        viewHolder.vOrder.setText(chapter.number.toString())
        if (isRentable) {
            viewHolder.vDate.text =
                context.getString(R.string.rentable_at, dateFormat.format(chapter.rentableAt))
        } else {
            // Empty text is one of the two conditions that later hide vLayoutInfo.
            viewHolder.vDate.text = ""
        }
        val mReadingChapId =
            story.marker.chapterId
        // A marker chapterId of -1 means no chapter is marked, so no row shows the current-chapter
        // view.
        if (mReadingChapId != -1 && chapter.id == mReadingChapId) {
            ViewUtils.visible(viewHolder.vCurrentChapter)
        } else {
            ViewUtils.invisible(viewHolder.vCurrentChapter)
        }
        if (mReadingChapId != -1 && chapter.id == mReadingChapId) {
            ViewUtils.visible(viewHolder.vCurrentChapter)
        } else {
            ViewUtils.invisible(viewHolder.vCurrentChapter)
        }
        ViewUtils.goneIf(viewHolder.vUp, !chapter.isUp)

        ViewUtils.goneIf(viewHolder.vPreRead, !isRentable)

        // Must run after vDate and vPreRead are set. For example, a chapter that is not rentable
        // has empty date text and a gone pre-read view, so the whole info layout is gone.
        ViewUtils.goneIf(
            viewHolder.vLayoutInfo,
            viewHolder.vDate.text.isEmpty() && viewHolder.vPreRead.visibility == View.GONE
        )

        // Resets to the defaults before the branches below, so a recycled row does not keep
        // another chapter's time-left text or video icon.
        ViewUtils.gone(viewHolder.vHourLeft)
        ViewUtils.visible(viewHolder.vStatus)
        ViewUtils.gone(viewHolder.vRentalByVideo)
        // Checked in order: unlocked wins over purchased, and purchased wins over every rental
        // case.
        if (chapter.isUnlocked) {
            ViewUtils.visible(viewHolder.vStatus)
            viewHolder.vStatus.setImageResource(R.drawable.ic_read_light)
            ViewUtils.gone(viewHolder.vStatusPaid)
            ViewUtils.gone(viewHolder.vRentalByVideo)
        } else if (chapter.isPurchased) {
            ViewUtils.visible(viewHolder.vStatusPaid)
            ViewUtils.gone(viewHolder.vStatus)
            ViewUtils.gone(viewHolder.vRentalByVideo)
        } else {
            ViewUtils.gone(viewHolder.vStatusPaid)
            ViewUtils.visible(viewHolder.vStatus)

            // Time-limited chapter: show the remaining time instead of the status icon
            if (chapter.isRented && userSession.getAccount()?.isUnlimited != true) {
                // timeLeft is in milliseconds; both conversions truncate, and min is the total
                // number of minutes, not the remainder after hours.
                val unit = TimeUnit.MILLISECONDS
                val hours = unit.toHours(chapter.timeLeft)
                val min = unit.toMinutes(chapter.timeLeft)

                if (hours > 0) {

                    // From 60 up to just under 61 minutes, hours is 1 and min is 60, so "60"
                    // minutes is shown rather than "1" hour; at 90 minutes, hours is 1 and min is
                    // 90, so the hour text shows 1.
                    if (hours == 1L && min == 60L) {
                        viewHolder.vHourLeft.text = String.format(
                            context.getString(R.string.cover_page_time_left_minute), min
                        )
                    } else {
                        viewHolder.vHourLeft.text = String.format(
                            context.getString(R.string.cover_page_time_left_hour), hours
                        )
                    }
                    ViewUtils.visible(viewHolder.vHourLeft)
                } else if (min >= 0) {
                    // Under one minute left, min is 0 and the text shows 1 minute. This includes
                    // up to a minute past expiry, since truncation makes -30 seconds give 0 as
                    // well.
                    if (min == 0L) {
                        viewHolder.vHourLeft.text = String.format(
                            context.getString(R.string.cover_page_time_left_minute), 1L
                        )
                    } else {
                        viewHolder.vHourLeft.text = String.format(
                            context.getString(R.string.cover_page_time_left_minute), min
                        )
                    }
                    ViewUtils.visible(viewHolder.vHourLeft)
                } else {
                    // At a minute or more past expiry (for example, -90 seconds gives min -1), no
                    // time text is shown.
                    ViewUtils.gone(viewHolder.vHourLeft)
                }
                // INVISIBLE keeps the status icon's space, so the time text sits in the same
                // layout as other rows.
                viewHolder.vStatus.visibility = View.INVISIBLE
            } else if (chapter.isNotFree) {
                viewHolder.vStatus.setImageResource(R.drawable.icon_not_free_chap_light)
            } else if (userSession.getAccount()?.isUnlimited == true) {
                ViewUtils.gone(viewHolder.vRentalByVideo)
                viewHolder.vStatus.visibility = View.INVISIBLE
            } else {

                if (story.isCmEnabled) {
                    ViewUtils.visible(viewHolder.vRentalByVideo)
                    // A null cm0YenStatus makes the comparison false, so the on icon is used.
                    if (story.cm0YenStatus?.remainingCount() == 0) {
                        viewHolder.vRentalByVideo.setImageResource(R.drawable.ic_cm_off)
                    } else {
                        viewHolder.vRentalByVideo.setImageResource(R.drawable.icon_cm_light)
                    }
                }
                if (story.zeroYenStartTime == 0L) {
                    // With no zero-yen start time, the status icon is GONE when CM is on, leaving
                    // its place to the video icon, and INVISIBLE otherwise.
                    viewHolder.vStatus.visibility = if (story.isCmEnabled) View.GONE else View.INVISIBLE
                } else {
                    // The on icon appears only once the current time in milliseconds is past
                    // zeroYenStartTime.
                    viewHolder.vStatus.setImageResource(if (story.zeroYenStartTime != 0L && System.currentTimeMillis() > story.zeroYenStartTime) R.drawable.icon_zeroen_light else R.drawable.icon_zeroen_off_light)
                }
            }
        }

        // Both branches set the alpha and background, so a recycled row never keeps the dimmed
        // look of a read chapter.
        if (chapter.isRead) {
            viewHolder.vChapterTitle.alpha = 0.4f
            viewHolder.vRoot.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.background_read_color
                )
            )
        } else {
            viewHolder.vChapterTitle.alpha = 1f
            viewHolder.vRoot.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.background_base
                )
            )
        }
    }

    /**
     * There is one row type, so viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChapterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chapter_new, parent, false)
        )
    }

    /**
     * Implemented by SeriesActivity, which passes both taps on to its repository.
     */
    interface ChapterClickListener {
        fun onChapterItemClicked(position: Int, chapter: ChapterListItem)
        fun onChapterUnlockClicked(chapter: ChapterListItem)
    }

    // Members the Java callbacks call
    /** The story of the list, under the name the chapter callbacks read it by. */
    @JvmField
    val series: Story = story
}
