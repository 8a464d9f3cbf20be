package vn.braronex.app.peep.screen.toppage

import androidx.fragment.app.Fragment
import app.mvp.Presenter
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Notification
import vn.braronex.app.peep.api.entity.Story

/**
 * The presenter of a top page.
 */
interface TopPageListener : Presenter<View2> {

    fun loadContents(showLoading: Boolean, loadUserInfo: Boolean)

    fun onResume()

    fun onResumeRefresh()

    fun loadUserInfo()

    fun refreshRewardState()

    /** Refreshes what a claimed quest changes on the page: the reward (quest badge) state. */
    fun refresh() = refreshRewardState()

    fun checkDailyGift()

    /** Closes the home notice (the server is told, and the bar goes away). */
    fun loadSearchResult(number: String)

    fun onNotificationClicked(messageId: String, url: String)

    fun onStoryClicked(option: Story, section: String?)

    fun onMessageReceived(title: String?, url: String?)

    fun openUrl(url: String?)

    fun trackAdjustEvent(value: String)

    fun trackContentTapped(
        option: Story?,
        notification: Notification?,
        sectionOrder: Int?,
        contentOrder: Int?,
        title: String?,
        sectionType: String?,
        bannerId: String?,
        keywordId: Int?,
        manualCategory: String?,
        type: TopPageItem,
    )

    // Sub menu and header taps, for analytics and the screens they open.

    fun onRankingClicked()

    fun onSearchClicked()

    fun onQuestClicked()

    fun onTrendingOrGiftClicked()

    fun onNewArrivalClicked()

    fun onBonusIconClicked()

    fun onRewardClicked()

    fun onOfferwallClicked()

    // The bonus dialog.

    /** The offer wall of the bonus dialog. */
    fun requestMailGetBonus()

    /** A video of the bonus dialog: 1 for stars, 2 for a rental ticket. */
    fun getInspection(type: Int, fragment: Fragment)

    // The names the bonus-type callback of the top page (CallbackDispatcher kind 10) uses.

    /** A reward video was opened from the bonus dialog. */
    fun onBonusClaimed() = onRewardClicked()

    /** The offer wall was opened from the bonus dialog. */
    fun onOfferWallOpened() = onOfferwallClicked()

    // Members the Java callbacks call
    /** Loads the page again after a failed load, as the retry label does (no cached skeleton). */
    fun reloadData() = loadContents(true, false)
}
