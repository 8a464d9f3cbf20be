package vn.braronex.app.peep.screen.bulkpurchase

import app.listeners.BulkPurchaseState
import app.mvp.Presenter

/** Presenter of the bulk purchase screen (SeriesBulkPurchasePresenter). */
interface BulkPurchasePresenter : Presenter<BulkPurchaseState> {
    /** Loads the story [storyId]; [bulkKey] is the story's uuid the purchase is sent to. */
    fun loadStory(storyId: Int, bulkKey: String)

    /** Recounts the selection, its price and discounts, and shows them. */
    fun updateSummary()

    /** The buy button: the confirm dialog, or the store when stars are short. */
    fun onProcessButtonClicked()

    fun onBulkPurchaseClick() = onProcessButtonClicked()

    /** Buys the selected chapters. */
    fun purchaseSelected()
}
