/*
 * Drives the bulk purchase screen. It loads the story and its series, turns the chapters selected
 * across all section headers into totals and discount groups, checks the balance and sends the
 * purchase. headers and their chapters lists are shared with the sections, so selection and sort
 * changes there are read here directly. loadStory must run first to set storyId and bulkKey.
 * updateSummary must run before onProcessButtonClicked, because the confirm step reuses the values
 * it last computed.
 */
package vn.braronex.app.peep.screen.bulkpurchase

import android.content.Context
import app.remote.api.AccountApi
import android.os.Bundle
import app.listeners.BulkPresenter
import app.listeners.BulkPurchaseState
import app.model.DiscountGroup
import app.mvp.BasePresenter
import app.util.AnalyticsHolder
import app.util.AsyncRunner
import io.reactivex.schedulers.Schedulers
import kotlin.math.floor
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger2
import app.AppContainer
import app.result.ResultBuilder
import app.callbacks3.ResultLambda
import vn.braronex.app.peep.api.dto.ChapterIdsDTO
import vn.braronex.app.peep.api.entity.Story

class SeriesBulkPurchasePresenter(ctx: Context) : BasePresenter<BulkPurchaseState>(ctx),
    BulkPresenter {
    val api = AppContainer.storyApi()
    val userSession = AppContainer.accountApi()

    var totalPrice: Int = 0
    var discountedTotal: Int = 0
    var selectedCount: Int = 0
    @JvmField
    var bulkKey: String = ""
    var storyId = -1
    var selectableCount: Int = 0
    var allSelected: Boolean = false
    var unlockedCount: Int = 0
    val headers = ArrayList<SeriesBulkPurchaseHeader>()
    var discountGroups = ArrayList<DiscountGroup>()
    var source = "star_return"

    /**
     * The first pass sums the selected count, the stars and the selectable count over every
     * header. These overall totals, not per-series counts, decide whether a series below its own
     * threshold still earns its percent.
     */
    override fun updateSummary() {
        totalPrice = 0
        discountedTotal = 0
        selectedCount = 0
        selectableCount = 0
        for (header in headers) {
            for (item in header.chapters) {
                if (item.isSelectable) {
                    selectableCount += 1
                }
                if (item.isSelected) {
                    selectedCount += 1
                    totalPrice += item.numRequiredStars
                }
            }
        }

        var bulkInfoEnabled = false
        var nextPercent = 0
        discountGroups.clear()

        for (header in headers) {
            var bulkInfoSelected = 0
            var priceSelected = 0
            for (item in header.chapters) {
                if (item.isSelected) {
                    bulkInfoSelected += 1
                    priceSelected += item.numRequiredStars
                }
            }
            val bulkInfo = header.series.bulkInfo

            if (bulkInfo.isEnabled) {
                // Chapters still needed across the whole selection, floored at 0, or -1 once this
                // series alone meets its threshold. Each enabled series overwrites it, so the last
                // one in headers decides.
                nextPercent = (bulkInfo.threshold - selectedCount)
                    .coerceAtLeast(0)
                if (bulkInfo.threshold <= bulkInfoSelected) {
                    nextPercent = -1
                }
                bulkInfoEnabled = true
            }

            val threshold = bulkInfo.threshold
            // A series whose own selection meets a positive threshold gets a group of its own and
            // skips the merge below, though a later series with the same percent can still merge
            // into it through find.
            if (threshold in 1..bulkInfoSelected) {
                discountGroups.add(
                    DiscountGroup(
                        bulkInfo.percent,
                        bulkInfoSelected,
                        priceSelected
                    )
                )
                continue
            }

            // Below the series' own threshold the discount applies only once the whole selection reaches it
            val percent = if (selectedCount >= threshold) bulkInfo.percent else 0
            // The remaining series share one group per percent, summing selected counts and
            // prices. Example: threshold 5 at 10%, 3 chapters costing 30 selected in this series
            // and 6 selected overall, so it joins the 10% group with 3 and 30.
            val previous = discountGroups.find { it.percent == percent }
            if (previous == null) {
                discountGroups.add(
                    DiscountGroup(
                        percent, bulkInfoSelected, priceSelected
                    )
                )
            } else {
                previous.second += bulkInfoSelected
                previous.third += priceSelected
            }
        }

        discountGroups.sortBy { it.percent }

        for (item in discountGroups) {
            val oldDiscountedTotal = discountedTotal
            // Despite its name, this is the price paid for the group: floor((1 - percent/100) *
            // price), e.g. 10% off 35 gives floor(31.5) = 31. discountedTotal sums these per-group
            // floors.
            val discount = floor((1 - item.percent.toFloat() / 100) * item.third).toInt()
            discountedTotal = oldDiscountedTotal + discount
        }

        view?.showSummary(
            selectedCount,
            selectableCount,
            totalPrice,
            discountedTotal,
            nextPercent,
            bulkInfoEnabled,
            unlockedCount,
            source
        )
    }

    /**
     * Collects selected chapter ids in the headers' current list order. The reported position is
     * the first selected id in an ascending header, but the last one seen in a descending header.
     * A later descending header overwrites it, and it stays -1 when nothing is selected.
     */
    override fun purchaseSelected() {
        val list = ArrayList<Int>()
        var position = -1
        headers.forEach { header ->
            header.chapters.forEach { chapter ->
                if (chapter.isSelected) {
                    list.add(chapter.chapterId)
                    if (header.descending) {
                        position = chapter.chapterId
                    } else if (position == -1) {
                        position = chapter.chapterId
                    }
                }
            }
        }

        AsyncRunner.execute(api.getChaptersBatch(bulkKey, ChapterIdsDTO(list))) {
            view?.onPurchased(it.story, position)
        }
    }

    override fun loadStory(storyId: Int, bulkKey: String) {
        this.bulkKey = bulkKey
        this.storyId = storyId
        view?.showLoading()
        // The balance checked on buying is the account's as the server has it now: a campaign
        // code or a reward may have changed it since the last start.
        AsyncRunner.addTo(AsyncRunner.subscribeWith(userSession.fetchCurrentUser()) { userSession.updateAccount(it, false) }, disposables)

        // Runs on the io scheduler with results on the main thread. On success the story is shown
        // and the series list for its uuid is requested; an error code goes to showError.
        val single = api.getStoryById(storyId)
        val resultBuilder = ResultBuilder<Story>()
        resultBuilder.onSuccess = {
            view?.showStory(it)
            AsyncRunner.addTo(AsyncRunner.subscribe(api.getBulkStories(it.uuid), ResultLambda(this, it, 2)), disposables)
        }
        resultBuilder.onErrorCode = {
            view?.showError(it)
        }
        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resultBuilder)
    }

    override fun onProcessButtonClicked() {
        val extras = Bundle().apply {
            putInt("story_id", storyId)
        }
        AnalyticsHolder.firebaseAnalytics.logEvent("bulk_purchase_process_button_tapped", extras)
        Logger2.tag("Firebase-Event")
            .log("Event: " + "bulk_purchase_process_button_tapped" + " </br> +++++ Extra data: " + extras)
        // Compares the stored account amount, or 0 when no account or profile is loaded, against
        // the discounted total rather than totalPrice.
        val balance = userSession.getAccount()?.profile?.amount ?: 0
        val isEnoughStars = balance >= discountedTotal
        if (isEnoughStars) {
            view?.showPurchaseConfirm(
                selectedCount, discountedTotal, discountGroups.let { groups ->
                    val result = ArrayList<DiscountGroup>()
                    // Builds a fresh list that merges groups of equal percent, summing counts,
                    // prices and each group's floored paid price, so discountGroups stays
                    // unchanged and the fourth values add up to discountedTotal. Flooring per
                    // group matters here: two 50% groups of 15 stars give 7 + 7 = 14, not
                    // floor(15) = 15.
                    groups.onEach {
                        val previous = result.find { f -> f.percent == it.percent }
                        if (previous == null) {
                            result.add(
                                DiscountGroup(
                                    it.percent,
                                    it.second,
                                    it.third,
                                    floor(
                                        (1 - it.percent.toFloat() / 100) * it.third
                                    ).toInt()
                                )
                            )
                        } else {
                            previous.second += it.second
                            previous.third += it.third
                            previous.forth += floor(
                                (1 - it.percent.toFloat() / 100) * it.third
                            ).toInt()
                        }
                    }
                    result
                }, totalPrice, allSelected, source
            )
        } else {
            view?.showNotEnoughStars(discountedTotal, selectedCount)
        }
    }

    // The account repository under the name the purchase callback (SwitchLambda kind 2) reads.
    @JvmField
    val appRepository: AccountApi = userSession
}
