/*
 * Tests PopularPresenterImpl's comic/novel tabs through a RankingView that records the tabs and
 * the active index, and checks the ranked lists by calling StoryApiClient.listSubMenus directly.
 * The tests show that the chosen tab outlives its presenter, and that a genre argument narrows the
 * lists to matching stories.
 */
package app.popular

import app.prefs.StoryApiClient
import app.prefs.AppRepository
import java.util.ArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vn.braronex.app.peep.api.entity.SubMenu

/** B1 Ranking: the popular screen's comic/novel tabs and the ranked lists behind them. */
@RunWith(RobolectricTestRunner::class)
class PopularPresenterImplTest {

    /**
     * Only showTabs records anything; the ad and bonus callbacks are ignored.
     */
    private class RankingView : PopularView {
        var tabs: List<String> = emptyList()
        /**
         * -1 means showTabs was never called.
         */
        var active = -1
        override fun showTabs(subMenus: ArrayList<SubMenu>, active: Int) {
            tabs = subMenus.map { it.code }
            this.active = active
        }
        override fun selectTab(position: Int) {}
        override fun showBonus(title: String, message: String) {}
        override fun onRewardUnknown() {}
        override fun onPrepared() {}
        override fun onPlay() {}
        override fun onClose() {}
        override fun onWatched() {}
        override fun onTimeOut() {}
        override fun showLoading() {}
        override fun getLayoutId(): Int = 0
        override fun isReady(): Boolean = true
        override fun hideLoading() {}
        override fun showMessage(message: String) {}
        override fun showEmptyState() {}
    }

    /**
     * Registers and stores an account so that later backend calls go out as a signed-in reader.
     */
    private fun signIn() {
        val repository = AppRepository()
        repository.updateAccount(repository.fetchCurrentAccount().blockingGet(), false)
    }

    @Test
    fun attachShowsComicAndNovelTabsAndTheRankingLoads() {
        signIn()
        val view = RankingView()
        // The tabs are shown during attachView itself, with no further call.
        PopularPresenterImpl(RuntimeEnvironment.getApplication()).attachView(view)
        assertEquals(listOf("comic", "novel"), view.tabs)
        assertEquals(0, view.active)

        // An empty genre asks for the unfiltered ranking.
        val ranking = StoryApiClient().listSubMenus("comic", "").blockingGet()
        assertEquals(listOf("Overall", "Rising"), ranking.map { it.name })
        // Order matters: the ids are compared in ranked order.
        assertEquals(listOf(107, 105, 108, 106), ranking[0].stories.map { it.id })
    }

    @Test
    fun theSelectedTabIsActiveWhenTheScreenComesBack() {
        val first = PopularPresenterImpl(RuntimeEnvironment.getApplication())
        first.attachView(RankingView())
        first.onTabSelected(1)
        val view = RankingView()
        // A new presenter reads 1, so the selection is kept outside the presenter.
        PopularPresenterImpl(RuntimeEnvironment.getApplication()).attachView(view)
        assertEquals(1, view.active)
    }

    @Test
    fun aGenreNarrowsTheRankedLists() {
        signIn()
        val ranking = StoryApiClient().listSubMenus("novel", "fantasy").blockingGet()
        val ids = ranking.flatMap { it.stories }.map { it.id }
        // Guards the next check, since all{} is true on an empty list.
        assertTrue(ids.isNotEmpty())
        // With genre "fantasy", only stories 103 and 104 may appear across all lists.
        assertTrue(ids.all { it == 103 || it == 104 })
    }
}
