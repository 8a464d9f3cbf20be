package app.callback2

import android.content.Intent
import app.constants.DisplaySource
import app.model.BonusMapDetail
import app.model.ContinueReadingInfo
import app.model.GenreRecommend
import app.model.HomeItemBanner
import app.model.UserProfile
import app.mvp.View2
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.toppage.TopPageItem

/**
 * The home screen: the pager of the five tabs behind the bottom navigation, and the panels shown
 * over it (login bonus, recommend sheet, continue-reading dialog, initial-bonus crouton).
 */
interface HomeView : View2 {

    fun refresh()

    // Tabs

    fun selectMenuItem(id: Int)

    fun getCurrentTab(): TopPageItem

    fun showTabWithName(tab: TopPageItem, name: String)

    fun showBookshelfTab()

    fun openBookshelfTab()

    fun showLogTab()

    fun showMyListFourthPage()

    fun showUserInfoTab()

    fun setTooltipBookShelfVisible(isShowKey: Boolean)

    fun refreshPresenter()

    fun finishOnboarding()

    // Panels

    fun showContinueReading(data: ContinueReadingInfo)

    fun showRecommend(
        gRecommend: ArrayList<GenreRecommend>,
        bRecommend: ArrayList<HomeItemBanner>?,
        isBeginnerUser: Boolean,
        isNewUser: Boolean,
        cb: () -> Unit,
    )

    fun showRecommendSheet()

    fun hideRecommendSheet()

    fun requestCloseRecommend()

    fun isRecommendExpanded(): Boolean

    fun showLoginBonus(userProfile: UserProfile, data: BonusMapDetail, isCall3m: Boolean)

    fun showLoginBonusComeback(userProfile: UserProfile, data: BonusMapDetail, isCall3m: Boolean)

    fun showInitialBonusCrouton(message: String)

    fun showUpdateSubscriptionDialog()

    // Stories

    fun showStories(stories: MutableList<Story>, defaultPos: Int)

    fun onChapterSelected(story: Story, chapterPendingReading: Int)

    fun openReadingStory(story: Story, chapterPendingReading: Int, isContinueReading: Boolean)

    fun openStoryPush(story: Story, isPush: Boolean)

    fun openStoryCover(story: Story, isNewUser: Boolean)

    fun openViewAllStories(viewAllPath: String, isNewUser: Boolean)

    // Other screens, mostly opened from links

    fun handleCurrentIntent()

    fun openWebView(intent: Intent)

    fun openViewAllStoriesIntent(intent: Intent)

    fun openRelatedTag(intent: Intent)

    fun openGenreList(intent: Intent)

    fun openAuthorInfo(intent: Intent)

    fun openGacha(gachaTopUrl: String)

    fun openStore(url: String)

    fun openQuest(tabIndex: Int)

    fun openSettings()

    /** Puts the forced update screen (ForceUpdateActivity) in front. */
    fun openForceUpdate()

    fun openPurchaseHistory()

    // The names the home screen's Java callbacks call

    /** A story pushed to the home screen (a deep link's story) opens its cover. */
    fun showStory(story: Story, isNewUser: Boolean) = openStoryCover(story, isNewUser)

    /** A story opened at its chapter [chapterPendingReading]. */
    fun showStoryAt(story: Story, chapterPendingReading: Int, isContinueReading: Boolean) =
        openReadingStory(story, chapterPendingReading, isContinueReading)

    /** The recommend sheet; [onClosed] runs once it is closed. */
    fun showRecommendations(
        gRecommend: ArrayList<GenreRecommend>,
        bRecommend: ArrayList<HomeItemBanner>?,
        isBeginnerUser: Boolean,
        isNewUser: Boolean,
        onClosed: () -> Any?,
    ) = showRecommend(gRecommend, bRecommend, isBeginnerUser, isNewUser) { onClosed() }

    /** The new user's recommend sheet ([source] tells where it was asked from). */
    fun showRecommends(
        gRecommend: ArrayList<GenreRecommend>,
        bRecommend: ArrayList<HomeItemBanner>,
        isBeginnerUser: Boolean,
        isNewUser: Boolean,
        source: DisplaySource,
    ) = showRecommend(gRecommend, bRecommend, isBeginnerUser, isNewUser) {}

    /** No recommend sheet this time. */
    fun showNoRecommends() = hideRecommendSheet()

    /** A home request failed: its loading ends. */
    fun onFailed() = hideLoading()

    // The names the home screen's Java callbacks call

    /** The navigation answers again (FcmTokenCallback kind 1, an enabled toggle): the tabs are refreshed. */
    fun onNavigationUnlocked() = refresh()
}
