package vn.braronex.app.peep.screen.toppage

import android.view.View
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.searching.SearchingFragment

/** A6 Novel top page: Home's novel tab, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class NovelTopPageTest {

    @Test
    fun theNovelTabShowsTheSectionsOfOurNovelsAndItsSearchIconOpensSearch() {
        val home = Launch.toHome()
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_novel).performClick()
        ShadowLooper.idleMainLooper()
        val page = home.pagerAdapter!!.getCurrentFragment() as NovelTopPageFragment
        assertEquals(home.vHomePager.height, page.vRecyclerView.height)

        val shown = Shown.listTexts(page.vRecyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Ranking", "Stories with choices", "Crossroads Chat",
            "Witch of the Seven Doors", "Genres", "Romance")))
        assertTrue(shown.none { it == "Rooftop Club" }) // a comic

        page.vSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(home.pagerAdapter!!.getCurrentFragment() is SearchingFragment)
    }
}
