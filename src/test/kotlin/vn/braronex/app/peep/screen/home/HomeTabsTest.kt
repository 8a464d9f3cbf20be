/*
 * Launches Home and drives its bottom navigation. After each step it checks the type of the
 * pager's current fragment. tap clicks a tab and idles the main looper so the page switch is done
 * before shown reads it. shown fails with an NPE if the adapter or the current fragment is null.
 * The test then delivers a new intent carrying key_menu_id, opens the search page, and presses
 * back twice.
 */
package vn.braronex.app.peep.screen.home

import android.content.Intent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import vn.braronex.app.peep.screen.log.LogFragment
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import vn.braronex.app.peep.screen.toppage.NovelTopPageFragment
import vn.braronex.app.peep.screen.userprofile.AccountFragment

/** A4 Home shell: the bottom navigation, the key_menu_id extra and back, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    private fun tap(home: HomeActivity, tab: Int) {
        home.vBottomNavigation.findViewById<View>(tab).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun shown(home: HomeActivity) = home.pagerAdapter!!.getCurrentFragment()!!

    @Test
    fun theTabsOpenTheirPagesTheMenuIdExtraPicksOneAndBackLeavesHome() {
        val home = Launch.toHome()
        assertTrue(shown(home) is MangaTopPageFragment)

        tap(home, R.id.menu_tab_novel)
        assertTrue(shown(home) is NovelTopPageFragment)
        tap(home, R.id.menu_tab_my_list)
        assertTrue(shown(home) is LogFragment)
        // The My List page's view fills the full height of the pager.
        assertEquals(home.vHomePager.height, shown(home).requireView().height)
        tap(home, R.id.menu_tab_user_info)
        assertTrue(shown(home) is AccountFragment)
        assertEquals(home.vHomePager.height, shown(home).requireView().height)

        // Home opened again with a tab named in the intent (Home runs as a single task).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
            Intent(home, HomeActivity::class.java).putExtra("key_menu_id", R.id.menu_tab_novel))
        // Lets the tab switch posted by onNewIntent run before the check.
        ShadowLooper.idleMainLooper()
        assertTrue(shown(home) is NovelTopPageFragment)
        assertEquals(R.id.menu_tab_novel, home.vBottomNavigation.selectedItemId)

        // The search page goes back to the tab's own page; there, back leaves Home.
        (shown(home) as NovelTopPageFragment).vSearch.performClick()
        // The search page sits at pager index 5, not at the tab's own page.
        assertEquals(5, home.vHomePager.currentItem)
        home.onBackPressed()
        // The first back returns to the novel tab's page and keeps Home open.
        assertTrue(shown(home) is NovelTopPageFragment)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        // The second back, from the tab's own page, finishes Home.
        assertTrue(home.isFinishing)
    }
}
