/*
 * Renders one series as a section of a sectioned RecyclerView: a header with cover, chapter count,
 * sort toggle and select-all label, then one row per chapter showing its free, purchased, rental
 * or selectable state. The chapters list is the same ArrayList the presenter walks when summing
 * and purchasing, so reversing it here changes the order the presenter sees, which is why the
 * presenter also reads descending. A payload of 1 refreshes only a row's check icon, and any other
 * update rebinds the whole row.
 */
package vn.braronex.app.peep.screen.bulkpurchase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.imageload.hide
import app.imageload.loadUrlCenterCropped
import app.imageload.tintColor
import app.imageload.visible
import app.model.BulkChapter
import app.model.BulkStory
import app.listener2.ScreenClickListener
import app.listeners.ItemClickListener
import butterknife.BindView
import butterknife.ButterKnife
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.util.concurrent.TimeUnit
import jp.peep.app.R

/**
 * Section adapter header for a story's chapter list.
 *
 * The section shows the story header, followed by all chapters.
 */
class SeriesBulkPurchaseHeader(
    val series: BulkStory,
    @JvmField
    val chapters: ArrayList<BulkChapter>,
    val presenter: SeriesBulkPurchasePresenter,
    listener: Listener?
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.item_chapter_bulk_purchase)
        .headerResourceId(R.layout.item_series_bulk_purchase)
        .build()
) {
    interface Listener {
        fun onSelectAllChanged(s: SeriesBulkPurchaseHeader, selected: Boolean)
        fun onChapterClicked(s: SeriesBulkPurchaseHeader, item: BulkChapter)
    }

    // The constructor's listener is not kept; it is assigned afterwards.
    @JvmField
    var listener: Listener? = null
    /**
     * When false the section reports no items, leaving only the header.
     */
    var expanded = true
    /**
     * Flipped by the sort control together with an in-place reverse of chapters. It keeps order
     * numbers tied to chapters and tells the presenter which selected chapter to report.
     */
    var descending = false
    /**
     * Computed once in init from the chapters' isSelectable flags; later changes to those flags do
     * not update it.
     */
    var hasSelectable = false

    init {
        for (c in chapters) {
            if (c.isSelectable) {
                hasSelectable = true
            }
        }
    }

    override fun getContentItemsTotal(): Int {
        return if (expanded) {
            chapters.size
        } else 0
    }

    override fun getHeaderViewHolder(v: View): RecyclerView.ViewHolder {
        return StoryBulkViewHolder(v)
    }

    override fun getItemViewHolder(v: View): RecyclerView.ViewHolder {
        return ChapterBulkPurchaseViewHolder(v)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val h = holder as StoryBulkViewHolder
        h.vStory!!.loadUrlCenterCropped(series.coverUrl)
        h.vNumberChapter!!.text = h.itemView.context.getString(
            R.string.title_series_list,
            chapters.size.toString()
        )
        // The listener is set again on every header bind, replacing the previous one. Reversing
        // the list and notifying the whole adapter rebinds every row, so order numbers are
        // recomputed from the new descending value.
        h.vSort!!.setOnClickListener {
            descending = !descending
            chapters.reverse()
            h.bindingAdapter?.notifyDataSetChanged()
        }

        // A series marked isChoice gets no select-all label. Otherwise the label is refreshed, and
        // the view is asked to show the bulk offer on every header bind while the discount is
        // enabled and some chapter was selectable at construction.
        if (series.isChoice) {
            h.vChoose!!.hide()
        } else {
            updateSelectAllButton(h)
            if (series.bulkInfo.isEnabled && hasSelectable) {
                val bulkInfo = series.bulkInfo
                presenter.view?.showBulkInfo(bulkInfo)
            }
            // A tap selects every selectable chapter, or none once all are selected.
            h.vChoose!!.setOnClickListener(ScreenClickListener(this, 4))
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ChapterBulkPurchaseViewHolder
        val item = chapters[position]
        val ctx = h.itemView.context
        h.vChapterTitle!!.text = item.title
        // Keeps each chapter's number fixed across sorting: with 5 chapters in descending order,
        // position 0 holds the last chapter and shows 5, while in ascending order position 0 shows
        // 1.
        h.vOrder!!.text = (if (descending) chapters.size - position else position + 1).toString()

        if (item.isOpened) {
            h.vRoot!!.setBackgroundResource(R.color.background_chapter_opened)
            h.vChapterTitle!!.tintColor(
                ContextCompat.getColor(ctx, R.color.background_read_bulkd_color)
            )
        } else {
            h.vRoot!!.setBackgroundResource(R.color.transparent)
            h.vChapterTitle!!.tintColor(
                ContextCompat.getColor(ctx, R.color.text_color_main_1)
            )
        }

        // Holders are recycled, so every indicator is reset before the state branches below;
        // otherwise a row could keep a free or check icon from the chapter it showed before.
        h.vFree!!.visibility = View.INVISIBLE
        h.vPurchase!!.visibility = View.INVISIBLE
        h.vCheck!!.visibility = View.INVISIBLE
        h.vLayoutPrice!!.visibility = View.INVISIBLE
        h.vHourLeft!!.visibility = View.GONE
        h.vDiscount!!.visibility = View.GONE
        h.vPrice!!.text = item.numRequiredStars.toString()
        h.itemView.setOnClickListener(ItemClickListener(item, this, h, 0))

        // Branches are checked in order and only the first match shows its indicators, so a free
        // chapter never shows a price or check box, even if it is also selectable.
        if (item.isFree) {
            h.vFree!!.visibility = View.VISIBLE
        } else if (item.didPurchase) {
            h.vPurchase!!.visibility = View.VISIBLE
            h.vLayoutPrice!!.visibility = View.VISIBLE
        } else if (item.isRentaling) {
            h.vLayoutPrice!!.visibility = View.VISIBLE
            val ctx = h.itemView.context
            // rentalExpiresAt is read as the remaining time in milliseconds, and both conversions
            // truncate. For 5,400,000 ms, hours is 1 and minutes is 90, so the hour text shows 1.
            val leftMinutes = TimeUnit.MILLISECONDS.toMinutes(item.rentalExpiresAt)
            val leftHours = TimeUnit.MILLISECONDS.toHours(item.rentalExpiresAt)
            if (leftHours > 0) {
                // Only remaining times from 3,600,000 up to 3,659,999 ms reach this case, and they
                // are shown as 60 minutes instead of 1 hour.
                if (leftHours == 1L && leftMinutes == 60L) {
                    h.vHourLeft!!.text = String.format(ctx.getString(R.string.cover_page_time_left_minute), 60)
                } else {
                    h.vHourLeft!!.text = String.format(ctx.getString(R.string.cover_page_time_left_hour), leftHours)
                }
                h.vHourLeft!!.visible()
            } else if (leftMinutes >= 0) {
                // Less than a minute truncates to 0, which is shown as 1 minute; a negative minute
                // count falls through and hides the label.
                if (leftMinutes == 0L) {
                    h.vHourLeft!!.text = String.format(ctx.getString(R.string.cover_page_time_left_minute), 1)
                } else {
                    h.vHourLeft!!.text = String.format(
                        ctx.getString(R.string.cover_page_time_left_minute),
                        leftMinutes
                    )
                }
                h.vHourLeft!!.visible()
            } else {
                h.vHourLeft!!.hide()
            }
        } else if (item.isSelectable) {
            h.vLayoutPrice!!.visibility = View.VISIBLE
            h.vCheck!!.visibility = View.VISIBLE
            updateCheckIcon(h, item.isSelected)
        }

        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        h.vRoot!!.layoutParams = lp
    }

    override fun onBindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Only the first payload is inspected. A value of 1 redraws just the check icon from the
        // chapter's current isSelected, and an empty list, any other value or a holder of another
        // type falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindItemViewHolder(viewHolder, position)
        } else if (viewHolder is ChapterBulkPurchaseViewHolder) {
            when (payloads[0]) {
                1 -> {
                    val item = chapters[position]
                    updateCheckIcon(viewHolder, item.isSelected)
                }
                else -> {
                    onBindItemViewHolder(viewHolder, position)
                }
            }
        } else {
            onBindItemViewHolder(viewHolder, position)
        }
    }

    fun updateCheckIcon(holder: ChapterBulkPurchaseViewHolder, selected: Boolean) {
        holder.vCheck!!.setImageResource(if (selected) R.drawable.ic_check_yellow else R.drawable.ic_check_none)
    }

    /**
     * Counts selectable and selected chapters independently, so a selected chapter that is not
     * selectable still adds to selected. With no selectable chapters the label is hidden. When
     * selected equals total, e.g. 3 of 3, it offers deselect-all with the outlined style;
     * otherwise it offers select-all with the main style.
     */
    fun updateSelectAllButton(headerHolder: StoryBulkViewHolder) {
        val label = headerHolder.vChoose!!
        var total = 0
        var selected = 0
        for (c in chapters) {
            if (c.isSelectable) {
                ++total
            }
            if (c.isSelected) {
                ++selected
            }
        }
        if (total == 0) {
            label.hide()
        } else if (selected == total) {
            label.visible()
            label.setText(R.string.deselect_all)
            label.setBackgroundResource(R.drawable.btn_round_stroke_white)
            label.setTextColor(ContextCompat.getColor(label.context, R.color.text_color_main_1))
        } else {
            label.visible()
            label.setText(R.string.select_all)
            label.setBackgroundResource(R.drawable.btn_main)
            label.setTextColor(ContextCompat.getColor(label.context, R.color.gray_900))
        }
    }

    /**
     * Header holder. Its nullable fields are filled by ButterKnife.bind in init, and the section's
     * bind code dereferences them with !! on that basis.
     */
    class StoryBulkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.iv_story)
        var vStory: ImageView? = null

        @BindView(R.id.tv_number_chapter)
        var vNumberChapter: TextView? = null

        @BindView(R.id.iv_sort)
        var vSort: View? = null

        @BindView(R.id.tv_choose)
        var vChoose: TextView? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    class ChapterBulkPurchaseViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        @BindView(R.id.layout_root)
        var vRoot: View? = null

        @BindView(R.id.tv_chapter_title)
        var vChapterTitle: TextView? = null

        @BindView(R.id.tv_order)
        var vOrder: TextView? = null

        @BindView(R.id.iv_free)
        var vFree: View? = null

        @BindView(R.id.iv_purchase)
        var vPurchase: View? = null

        @BindView(R.id.tv_hour_left)
        var vHourLeft: TextView? = null

        @BindView(R.id.tv_price)
        var vPrice: TextView? = null

        @BindView(R.id.layout_price)
        var vLayoutPrice: View? = null

        @BindView(R.id.iv_check)
        var vCheck: ImageView? = null

        @BindView(R.id.tv_discount)
        var vDiscount: TextView? = null

        init {
            ButterKnife.bind(this, v)
        }
    }
}
