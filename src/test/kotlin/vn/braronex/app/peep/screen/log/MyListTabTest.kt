package vn.braronex.app.peep.screen.log

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContainer
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown

/**
 * A13 My List tab: Home's bottom navigation opens the bookshelf, whose History and Favourites
 * pages list what the user read and added on the server; edit mode deletes a story there.
 */
@RunWith(RobolectricTestRunner::class)
class MyListTabTest {

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    @Test
    fun theListsShowTheUsersStoriesAndEditModeDeletesOneOnTheServer() {
        Launch.toHome()
        val stories = AppContainer.storyApi()
        stories.getChapterDetailById(1051).blockingGet() // read chapter 1 of Rooftop Club
        stories.getStoryState(102, true).blockingGet() // Crossroads Chat added to My List
        val home = Launch.toHome(newUser = false)
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_my_list).performClick()
        ShadowLooper.idleMainLooper()
        val shelf = home.pagerAdapter!!.getCurrentFragment() as LogFragment
        assertEquals(listOf("History", "Favourites", "Gift tickets", "Gacha tickets"),
            (0..3).map { shelf.vTabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString().replace('\n', ' ') })

        val history = shelf.childFragmentManager.fragments.first { it !is MyListFragment } as HistoryFragment
        assertTrue(history.vStories.height > shelf.vLogPager.height * 3 / 4)
        assertEquals(listOf("Rooftop Club"), titles(history.vStories))

        shelf.vTabLayout.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, shelf.vLogPager.currentItem)
        val myList = shelf.childFragmentManager.fragments.filterIsInstance<MyListFragment>().single()
        assertTrue(myList.vStories.height > shelf.vLogPager.height * 3 / 4)
        assertEquals(listOf("Crossroads Chat"), titles(myList.vStories))

        // Edit, tap the story, confirm the deletion.
        myList.vMenuDelete.performClick()
        ShadowLooper.idleMainLooper()
        myList.vStories.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_positive).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(stories.listStoriesByAuthor(1).blockingGet().isEmpty())
        assertEquals(0, myList.vStories.childCount)
        // The empty list makes way for the stories recommended to add.
        assertEquals(View.VISIBLE, myList.vLayoutStatus.visibility)
        val recommended = Shown.texts(myList.vMyListEmpty)
        assertTrue(recommended.toString(), recommended.containsAll(listOf("Popular in my lists", "Skyward Mage")))
    }
}
