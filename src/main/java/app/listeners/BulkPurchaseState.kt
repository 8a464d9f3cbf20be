package app.listeners

import app.mvp.BaseView
import model.DiscountItem
import vn.braronex.app.peep.api.entity.BulkInfo
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.bulkpurchase.SeriesBulkPurchaseHeader

/**
 * The bulk purchase screen (BulkPurchaseActivity). The presenter's names for the screen's calls
 * are given below the screen's own.
 */
interface BulkPurchaseState : BaseView {
    fun setTitleAndSeries(title: String?, seriesHeader: List<SeriesBulkPurchaseHeader>)

    fun setSeriesHeaders(seriesHeader: List<SeriesBulkPurchaseHeader>)

    fun scrollToPosition(position: Int)

    fun showBulkInfo(bulkInfo: BulkInfo?)

    /** The confirm dialog: chapters, price to pay, discount groups, price without discount. */
    fun showDiscountDialog(
        selectedCount: Int,
        totalCount: Int,
        discountGroups: ArrayList<DiscountItem>?,
        pointNeedForDiscount: Int,
        isDiscounted: Boolean,
        campaignType: String
    )

    /** The store, for the stars still needed. */
    fun openCoinsOut(coinToFinish: Int, modelLearningId: Int)

    fun openStoryReader(story: Story?, actionChapterPosition: Int)

    fun showPriceInfo(
        selectedSize: Int,
        totalChapter: Int,
        totalPrice: Int,
        priceAfterDiscount: Int,
        chapterRequiredDiscount: Int,
        isActiveDiscount: Boolean,
        priceDiscount: Int,
        campaignType: String
    )

    fun showSummary(
        selectedCount: Int,
        selectableCount: Int,
        totalPrice: Int,
        discountedTotal: Int,
        nextPercent: Int,
        bulkInfoEnabled: Boolean,
        unlockedCount: Int,
        source: String
    ) = showPriceInfo(selectedCount, selectableCount, totalPrice, discountedTotal, nextPercent, bulkInfoEnabled, unlockedCount, source)

    fun showPurchaseConfirm(
        selectedCount: Int,
        discountedTotal: Int,
        discountGroups: ArrayList<DiscountItem>,
        totalPrice: Int,
        allSelected: Boolean,
        source: String
    ) = showDiscountDialog(selectedCount, discountedTotal, discountGroups, totalPrice, allSelected, source)

    fun showNotEnoughStars(discountedTotal: Int, selectedCount: Int) = openCoinsOut(discountedTotal, selectedCount)

    /** The story loaded; its chapters for sale come as the series' headers. */
    fun showStory(story: Story) {
        hideLoading()
        setTitleAndSeries(story.title, emptyList())
    }

    fun showError(code: Int) {
        hideLoading()
        showNetworkError()
    }

    /** The chapters were bought: the reader opens at [position]. */
    fun onPurchased(story: Story?, position: Int) = openStoryReader(story, position)

    // Members the Java callbacks call
    /** After the sections are laid out, the list shows at [position] (0: the top). */
    fun setState(position: Int) = scrollToPosition(position)
}
