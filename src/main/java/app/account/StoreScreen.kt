package app.account

import app.model.UserProfile
import app.mvp.BaseView
import app.mvp.View2
import vn.braronex.app.peep.api.entity.ChapterListItem
import vn.braronex.app.peep.api.entity.Story

interface StoreScreen : BaseView {

    fun reloadPage()

    fun showError()

    fun showErrorDialog()

    fun closeScreen()

    fun showLoginPrompt()

    fun setLoading(loading: Boolean)

    fun openSettings()

    fun openComments()

    fun showBuyDialog()

    fun loadNextPage()

    fun retryLoad()

    fun startPlayback()

    fun setFavoriteVisible(visible: Boolean)

    fun dismissDialog()

    fun showContent()

    /**
     * StorePresenter passes its page and source values into these two slots.
     */
    fun openPage(url: String?, name: String?)

    fun hideRefreshIndicator()

    fun shareStory()

    fun showChapters(page: Int, list: ArrayList<ChapterListItem>, story: Story)

    fun setFavorite(favorite: Boolean)

    fun showEmpty()

    fun hideBanner()

    fun navigateBack()

    fun refreshBanner()

    /**
     * Accepts null, though StorePresenter only ever passes non-null profiles.
     */
    fun showUserProfile(profile: UserProfile)

    fun hideDialog()

    fun onBillingReady()

    // The names the Java restore callback (CallbackDispatcher kind 13) uses.
    fun hideProgress() = hideLoading()

    /** The same account came back from the restore: the page shows again from its start. */
    fun showStartPage() = reloadPage()

    fun openItem()

    // The account page's own entries.

    /** The progress HUD closes with a success mark. */
    fun showCompleted()

    /** The subscription history opens. */
    fun showProgress()

    /** Confirms resetting the stored data. */
    fun showResetDialog()

    /** The profile editor opens. */
    fun showEmptyState2()

    fun openAccountInfo()

    fun openPurchaseHistory()

    /** Offers to read the draft story. */
    fun showLoadError()
}
