/*
 * Declares the web store's presenter, which takes a store visit's context, buys products and hears
 * back how the page's reloads, shares, reward videos and purchases turned out.
 */
package storeweb

import app.mvp.Presenter
import app.story.reader.PurchaseView
import vn.braronex.app.peep.api.entity.Story

/** The web store's presenter (PurchasePresenter), as StoreFragment drives it. */
interface StorePresenter : Presenter<PurchaseView> {
    /**
     * Takes the whole visit in one call: the story and chapter it concerns, where the store was
     * opened from, and the coin and chapter figures of the purchase.
     */
    fun loadStore(
        story: Story?,
        chapterId: Int,
        chapterUuid: String,
        location: String,
        option: String,
        url: String,
        coinsToFinish: Int,
        numChapters: Int,
        purchaseType: String,
        reselectRequiredCoin: Int,
        nextCoinType: String,
        isBuySubscription: Boolean
    )

    fun getData()

    /** Buys the product that the store page asked for. */
    fun purchase(productId: String)
    fun getUrl(): String
    fun getPendingPair(): Pair<String, String>?
    fun logEvent(name: String)
    fun onReloaded()
    fun onVideoRewardShown()
    fun shouldReload(): Boolean
    fun onReloadDone()
    fun onShareDone()
    fun onPurchaseFinished()
    fun onPurchaseSuccessDismissed(hasStarReward: Boolean)
}
