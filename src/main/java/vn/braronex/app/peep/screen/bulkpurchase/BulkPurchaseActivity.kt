/*
 * Runs a bulk-purchase screen for one story: a sectioned chapter list with sticky headers, a
 * bottom bar with counts and prices, and a discount dialog. User input goes to the presenter:
 * back, the buy button, header select-all and chapter taps, and the discount layout's purchase
 * action. The presenter calls back through the BulkPurchaseState methods to fill the list, prices
 * and loading state. Sections can only be added once setupViews has created the adapter, since
 * every adapter use is skipped while it is null. Each section header reports selection changes
 * here, which redraws its header view and asks the presenter for a fresh summary.
 */
package vn.braronex.app.peep.screen.bulkpurchase

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.imageload.setClick
import com.brandongogetap.stickyheaders.StickyLayoutManager
import app.choice.view.AlertDialog2
import app.choice.view.BuyBulkDialog
import app.imageload.hide
import app.imageload.show
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionAdapter
import java.util.UUID
import jp.peep.app.R
import app.model.BulkChapter
import model.DiscountItem
import purchase.BulkPurchaseAdapter
import purchase.BulkPurchasePresenter
import app.listeners.BulkPurchaseState
import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.mvp.MvpActivity
import vn.braronex.app.peep.screen.peepout.CoinsOutActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.view.LayoutBulkDiscount

/**
 * Implements BulkPurchaseState so the presenter can drive the views, and
 * SeriesBulkPurchaseHeader.Listener so each section header can report select-all and chapter taps.
 */
class BulkPurchaseActivity() : MvpActivity<BulkPurchasePresenter>(), BulkPurchaseState,
    SeriesBulkPurchaseHeader.Listener {
    @BindView(R.id.layout_bulk_discount)
    lateinit var vLayoutBulkDiscount: LayoutBulkDiscount

    @BindView(R.id.layout_lister)
    lateinit var vLayoutList: FrameLayout

    @BindView(R.id.discount_apply_story_tv)
    lateinit var vDiscountApply: TextView

    @BindView(R.id.chapter_need_tv)
    lateinit var vChapterNeed: TextView

    @BindView(R.id.recycler_view)
    lateinit var vRecyclerView: RecyclerView

    @BindView(R.id.btn_back)
    lateinit var vBack: View

    @BindView(R.id.toolbar_title_tv)
    lateinit var vTitle: TextView


    @BindView(R.id.layout_bottom)
    lateinit var vLayoutBottom: View

    @BindView(R.id.btn_main_action_tv)
    lateinit var vBuyBulk: TextView

    @BindView(R.id.total_price_tv)
    lateinit var vTotalPrice: TextView

    @BindView(R.id.total_price_discount_tv)
    lateinit var vTotalPriceDiscount: TextView

    @BindView(R.id.total_chapter_tv)
    lateinit var vTotalChapter: TextView

    @BindView(R.id.layout_loading)
    lateinit var vLoading: View

    /**
     * Only one discount dialog is kept. showDiscountDialog dismisses the previous one before
     * replacing it, and onDestroy dismisses and clears it.
     */
    private var bulkDialog: AlertDialog2? = null
    /**
     * Set in setupViews. Every later use goes through a null check, so calls made before then do
     * nothing.
     */
    private var bulkAdapter: BulkPurchaseAdapter? = null

    override fun initData() {
        presenter.attachView(this)
        // A missing intent or extra passes -1 as the id and an empty string as the uuid.
        presenter.loadStory(
            intent?.getIntExtra("story_id", -1) ?: -1,
            intent?.getStringExtra("story_uuid") ?: ""
        )
    }

    override fun setupViews() {
        vBack.setClick(this::close)
        val adapter = BulkPurchaseAdapter()
        bulkAdapter = adapter
        // The sticky layout manager receives the adapter so it can query it for header rows to pin
        // while scrolling.
        val layoutManager = StickyLayoutManager(this, adapter)
        // Sticky headers are drawn without elevation
        layoutManager.elevateHeaders(false)
        vRecyclerView.layoutManager = layoutManager
        vRecyclerView.adapter = bulkAdapter
        // Tells RecyclerView that adapter changes never alter its own size, so item updates need
        // not trigger a relayout of the list itself.
        vRecyclerView.setHasFixedSize(true)

        vBuyBulk.setClick { presenter.onProcessButtonClicked() }
    }

    override fun initBackButton() {
        attachPresenter(SeriesBulkPurchasePresenter(this))
    }

    override val layoutResId: Int
        get() = R.layout.activity_bulk_purchase

    override fun setTitleAndSeries(title: String?, seriesHeader: List<SeriesBulkPurchaseHeader>) {
        vTitle.text = title
        setSeriesHeaders(seriesHeader)
    }

    /**
     * Rebuilds the list from scratch: old sections are dropped, each header gets this activity as
     * listener and becomes one section, and one notifyDataSetChanged redraws everything. An empty
     * list leaves no sections.
     */
    override fun setSeriesHeaders(seriesHeader: List<SeriesBulkPurchaseHeader>) {
        // Remove every section the adapter currently holds
        bulkAdapter?.let { adapter ->
            adapter.removeAllSections()
        }
        for (header in seriesHeader) {
            header.listener = this
            bulkAdapter?.let { adapter ->
                // Append the header as a new section under a random tag
                val tag = UUID.randomUUID().toString()
                adapter.addSection(tag, header)
            }
        }
        bulkAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the list first, then places the item flush with the top (offset 0). If the layout
     * manager is not a LinearLayoutManager, the safe cast makes the scroll a no-op.
     */
    override fun scrollToPosition(position: Int) {
        vRecyclerView.show()
        (vRecyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            0
        )
    }

    private fun purchaseSelected() = presenter.purchaseSelected()

    /**
     * The dialog is dismissed before super.onDestroy so it does not stay attached to a destroyed
     * window.
     */
    override fun onDestroy() {
        bulkDialog?.dismiss()
        bulkDialog = null
        super.onDestroy()
    }

    /**
     * The discount layout's purchase action goes to the same presenter.purchaseSelected as the
     * dialog's action.
     */
    override fun showBulkInfo(
        bulkInfo: BulkInfo?
    ) {
        vLayoutBulkDiscount.bind(
            bulkInfo,
            handlePurchaseBulk = {
                purchaseSelected()
            })
    }

    override fun showDiscountDialog(
        selectedCount: Int,
        totalCount: Int,
        discountGroups: ArrayList<DiscountItem>?,
        pointNeedForDiscount: Int,
        isDiscounted: Boolean,
        campaignType: String
    ) {
        // Any dialog already open is closed first, so repeated calls replace it rather than
        // stacking dialogs.
        bulkDialog?.dismiss()
        bulkDialog =
            AlertDialog2(
                this,
                R.style.DialogFullScreen,
                selectedCount,
                totalCount,
                pointNeedForDiscount,
                discountGroups,
                object : BuyBulkDialog.Listener {
                    override fun onAction() = purchaseSelected()
                },
                isDiscounted, campaignType
            )
        // show is skipped only if the dialog already reports itself as showing.
        if (bulkDialog?.isShowing == true) return
        bulkDialog?.show()
    }

    /**
     * Opens the coin store with fixed labels for entry point and option. It also passes the coins
     * still needed and, under num_chapters, the modelLearningId value unchanged.
     */
    override fun openCoinsOut(coinToFinish: Int, modelLearningId: Int) {
        val i = Intent(this, CoinsOutActivity::class.java)
        i.putExtra("location_store", "表紙 - まとめ買い")
        i.putExtra("option", "まとめ買い")
        i.putExtra("coins_to_finish", coinToFinish)
        i.putExtra("num_chapters", modelLearningId)
        showScreen(i, null)
    }

    /**
     * Example: a section at position 10 with a header and 5 chapters redraws items 11 to 15 with
     * payload 1 passed to the bind call. The header itself is refreshed by bindHeaderView, then
     * the presenter recomputes the totals.
     */
    override fun onSelectAllChanged(header: SeriesBulkPurchaseHeader, selected: Boolean) {
        bindHeaderView(header)
        bulkAdapter?.let { adapter ->
            val section = adapter.getAdapterForSection(header)
            val content = header
            // Refresh every content item of the section, skipping its header row
            adapter.notifyItemRangeChanged(
                section.sectionPosition + (if (content.hasHeader()) 1 else 0),
                content.contentItemsTotal,
                1
            )
        }
        presenter.updateSummary()
    }

    /**
     * Only the header's select-all state and the summary are refreshed here. The tapped chapter
     * row is not notified by this method.
     */
    override fun onChapterClicked(header: SeriesBulkPurchaseHeader, chapter: BulkChapter) {
        bindHeaderView(header)
        presenter.updateSummary()
    }

    /**
     * Looks up the header row's ViewHolder at the section's start position. If that row is not
     * laid out or is of another type, a holder wrapping header_view from vLayoutList is updated
     * instead. A section without a header throws IllegalStateException.
     */
    fun bindHeaderView(header: SeriesBulkPurchaseHeader) {
        val adapter = bulkAdapter ?: return
        val section = adapter.getAdapterForSection(header)
        if (!header.hasHeader()) {
            throw IllegalStateException("Section doesn't have a header")
        }
        val viewHolder =
            vRecyclerView.findViewHolderForAdapterPosition(section.sectionPosition)
                    as? SeriesBulkPurchaseHeader.StoryBulkViewHolder
        if (viewHolder == null) {
            // The header row is not laid out, use the header view inside the list layout
            header.updateSelectAllButton(
                SeriesBulkPurchaseHeader.StoryBulkViewHolder(
                    vLayoutList.findViewById<View>(R.id.header_view)
                )
            )
        } else {
            header.updateSelectAllButton(viewHolder)
        }
    }

    /**
     * The same chapter position is sent as both the pending scroll and the pending open target.
     * The caller then gets RESULT_OK with is_close_cover_page set to true, and this screen
     * finishes after the reader is started.
     */
    override fun openStoryReader(
        story: Story?,
        actionChapterPosition: Int
    ) {
        val trackingParam =
            TrackingStoryCoverParam("bulk_purchase", "BulkPurchaseActivity")
        val i = Intent(this@BulkPurchaseActivity, ReadingStoryActivity::class.java)
        i.putExtra("data", story)
        i.putExtra("tracking_param", trackingParam)
        i.putExtra("chapter_pending_scroll", actionChapterPosition)
        i.putExtra("chapter_pending_open", actionChapterPosition)
        overlayScreen(i, null)
        setResult(RESULT_OK, Intent().apply {
            putExtra("is_close_cover_page", true)
        })
        finishScreen()
    }

    override fun showPriceInfo(
        selectedSize: Int,
        totalChapter: Int,
        totalPrice: Int,
        priceAfterDiscount: Int,
        chapterRequiredDiscount: Int,
        isActiveDiscount: Boolean,
        priceDiscount: Int,
        campaignType: String
    ) {
        // Buying is disabled while no chapter is selected.
        vBuyBulk.isEnabled = selectedSize != 0

        // The struck-through price appears only when there is a reduction. For example, 300
        // against 240 shows both values, while 300 against 300 shows only the discount field.
        if (totalPrice > priceAfterDiscount) {
            vTotalPrice.show()
        } else {
            vTotalPrice.hide()
        }

        vLayoutBottom.show()
        vTotalPrice.apply {
            // OR adds strike-through while keeping the existing paint flags. Repeating it on later
            // calls changes nothing.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = "$totalPrice"
        }
        vTotalPriceDiscount.text = "$priceAfterDiscount"
        vTotalChapter.text = getString(R.string.total_chapter, "$selectedSize", "$totalChapter")
        if (isActiveDiscount) {
            // For star_return, the full price is shown as the amount payable and the
            // struck-through one is hidden.
            if (campaignType == "star_return") {
                vTotalPrice.hide()
                vTotalPriceDiscount.text = "$totalPrice"
            }
            // When chapters are still required, for example 3, the campaign's need text replaces
            // the applied text. An unknown campaign type leaves the need text as it was while
            // visible.
            if (chapterRequiredDiscount > 0) {
                vDiscountApply.hide()
                vChapterNeed.show()
                if (campaignType == "star_return") {
                    vChapterNeed.text = getString(
                        R.string.discount_num_chapter_need_star_return,
                        "$chapterRequiredDiscount"
                    )
                } else if (campaignType == "discount") {
                    vChapterNeed.text = getString(
                        R.string.discount_num_chapter_need_discount,
                        "$chapterRequiredDiscount"
                    )
                }
            } else {
                vChapterNeed.hide()
                vDiscountApply.show()
                if (campaignType == "discount") {
                    vDiscountApply.text =
                        getString(R.string.discount_apply_story_discount, priceDiscount)
                } else if (campaignType == "star_return") {
                    vDiscountApply.text =
                        getString(R.string.discount_apply_story_star_return, priceDiscount)
                } else {
                    // An unknown campaign type shows no applied text at all.
                    vDiscountApply.hide()
                }
            }
        } else {
            // Without an active discount, neither hint is shown.
            vDiscountApply.hide()
            vChapterNeed.hide()
        }
    }

    override fun showLoading() {
        vLoading.show()
    }

    override fun hideLoading() {
        vLoading.hide()
        // Also hides the spinner inside an open dialog. runCatching keeps any exception from that
        // access from reaching the caller.
        bulkDialog?.let { dialog ->
            val binding = dialog.binding
            runCatching { binding.loading.hide() }
        }
    }

    override fun onBackPressed() {
        // consumeBackPress gets the first chance, and close runs only when it returns false.
        if (!consumeBackPress()) {
            close()
        }
    }

    // The constants the Java dispatchers read.
    companion object {
        const val initMarker = 0
        const val DEFAULT_FLAG = 0
    }
}
