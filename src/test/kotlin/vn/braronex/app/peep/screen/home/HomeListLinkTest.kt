/*
 * Opens Home with VIEW links and checks the screen that Home starts or shows for each link.
 * openHome launches Home once first, and finishes onboarding if that launch started another
 * screen, so that the second Home built with the link handles the link rather than sending the
 * user to onboarding. The list tests build the started activity with Launch.follow. They compare
 * its shown texts, filtered through titles, so that headings and other labels drop out. The My
 * List test reads Home's own pager and bottom navigation instead.
 */
package vn.braronex.app.peep.screen.home

import android.content.Intent
import android.net.Uri
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.log.LogFragment
import vn.braronex.app.peep.screen.storieslistgenre.StoriesListGenreActivity
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity

/** I3/I4 Home links to lists: a genre link and a view-all link load their lists from the API; the my_list link opens My List. */
@RunWith(RobolectricTestRunner::class)
class HomeListLinkTest {

    /**
     * Filter for Shown.listTexts: only these catalogue titles are compared, in the order the list
     * shows them, so section headers and labels do not count.
     */
    private val titles = listOf("Messages After Midnight", "Crossroads Chat", "The Lantern Keeper", "Witch of the Seven Doors",
        "Rooftop Club", "The House on Hill 9", "Skyward Mage", "Cat Café Detective")

    /** A user of the app taps [link]: Home opens with it. */
    private fun openHome(link: String): HomeActivity {
        val first = Launch.toHome()
        // A new user's first Home start begins onboarding. Finishing it here lets the Home built
        // below with the link act on the link.
        if (shadowOf(first).peekNextStartedActivity() != null) Launch.onboard(first) // a new user's onboarding, once
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        // setup() runs the activity through create, start and resume, so Home reads the link's
        // intent before the test looks at it.
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun aGenreLinkListsThatGenresStoriesAndAnUnknownGenreNone() {
        // Genre 2 gives three of the eight titles, in the list's order.
        val list = Launch.follow(openHome("peep://genres/2"), StoriesListGenreActivity::class.java)
        assertEquals(listOf("The Lantern Keeper", "Witch of the Seven Doors", "Skyward Mage"),
            Shown.listTexts(list.vStoriesList).filter { it in titles })

        val unknown = Launch.follow(openHome("peep://genres/99"), StoriesListGenreActivity::class.java)
        // An unknown genre still opens the list screen; its adapter simply holds zero items.
        assertEquals(0, unknown.vStoriesList.adapter!!.itemCount)
    }

    @Test
    fun aViewAllLinkListsThatSection() {
        val list = Launch.follow(openHome("peep://view_all/home/topics/3"), ViewAllStoriesActivity::class.java)
        // The section title comes from the loaded section named by the path, not from the link
        // text.
        assertEquals("Novel ranking", list.vGenreTitle.text.toString())
        assertEquals(listOf("Messages After Midnight", "Witch of the Seven Doors", "Crossroads Chat", "The Lantern Keeper"),
            Shown.listTexts(list.vStoriesList).filter { it in titles })
    }

    @Test
    fun theMyListLinkOpensMyList() {
        val home = openHome("storyapp://my_list")
        // Runs the main-thread work the link posted, so the tab and page switch are done before
        // the checks.
        ShadowLooper.idleMainLooper()

        // The cast fails with ClassCastException if the link left another tab in front.
        val shelf = home.pagerAdapter!!.getCurrentFragment() as LogFragment
        assertEquals(R.id.menu_tab_my_list, home.vBottomNavigation.selectedItemId)
        assertEquals(2, shelf.vLogPager.currentItem) // the page the link names
    }
}
