package app.callback2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.mvp.Presenter
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.toppage.TopPageItem

/**
 * What the home screen asks of its presenter.
 */
interface HomeContract : Presenter<HomeView> {

    /** Attaches the screen and starts the checks of a home start (login bonus, recommend sheet, continue reading). */
    fun onActivityCreated()

    /** True when the home screen hands over to another screen at once. */
    fun isRedirecting(): Boolean

    fun onResume()

    fun reload()

    /** The user did something on the home screen. */
    fun refreshData()

    // Tabs

    fun onPageSelected(fragment: Fragment?, position: Int)

    fun onNonAccountPageSelected()

    fun onTabSelected(tab: TopPageItem)

    fun onTabShown(tab: TopPageItem)

    fun onMyListOpened()

    fun completeOnboarding(activity: Activity)

    // Links

    fun handleIntent(intent: Intent)

    fun handleAppLink(intent: Intent, isDeferred: Boolean)

    fun handleDeepLink(intent: Intent, isDeferred: Boolean)

    fun openAppLink(link: Uri?)

    // Panels

    fun onLoginBonusShown()

    fun onLoginBonusComebackShown()

    fun onLoginBonusClosed(isCall3m: Boolean)

    fun onRecommendSkipped()

    fun setRecommendDismissed(dismissed: Boolean)

    /** The continue-reading dialog was accepted: the story opens at its chapter. */
    fun loadRankingPage(storyId: Int, chapterId: Int, canRead: Boolean)

    /** The continue-reading dialog was closed: it is not offered again for this story. */
    fun skipRestore(storyId: Int)

    // Stories

    fun showStories(stories: MutableList<Story>, defaultPos: Int)

    fun selectChapter(story: Story, chapterPendingReading: Int)

    fun loadViewAllPath(viewAllPath: String)

    fun openSectionStories(storyList: ArrayList<Story>, title: String, viewAllPath: String?)
}
