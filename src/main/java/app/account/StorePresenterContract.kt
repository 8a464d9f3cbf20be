package app.account

import app.mvp.Presenter

/**
 * Most methods only relay to one StoreScreen call. The load methods, toggleLike and
 * restorePurchases make network or billing calls.
 */
interface StorePresenterContract : Presenter<StoreScreen> {

    fun onBillingReady()

    fun loadBonusList()

    fun onRetry()

    fun onBackPressed()

    fun getBonusTitle(): String

    /**
     * The URL becomes the stored ad key after logout and a settings reset.
     */
    fun onUrlClicked(url: String)

    fun onPlayClicked()

    fun onRefresh()

    fun onCommentClicked()

    fun onItemClicked()

    fun onNextPage()

    fun loadChapterList()

    fun onDismiss()

    fun onFavoriteChanged(isFavorite: Boolean)

    fun loadStoryById(id: Int)

    fun toggleLike(userId: Int?, liked: Boolean)

    fun onEmptyState()

    fun loadUserProfile()

    fun onContentReady()

    fun restorePurchases()

    fun onLoginRequested()

    fun onHideBanner()

    fun onRefreshed()

    fun onSubscriptionClicked()
    /** The update-subscription row: the store opens on the subscription (as onSubscriptionClicked). */
    fun onGreetingClicked() = onSubscriptionClicked()

    fun openWebUrl(url: String)

    fun openPage(page: String?, source: String?)

    fun onCloseClicked()

    fun onSharedClicked()

    fun onOpenSetting()
    fun onBuyClicked()

    // The name the draft story dialog's callback calls
    /** The story id typed in the draft story dialog: that story is loaded. */
    fun setExtraParam(value: Int) = loadStoryById(value)
}
