/*
 * Checks that tapping a tag on the top page's tag area opens Home again, which then starts
 * StoriesRelatedTagActivity for that tag's stories. Its tap helper scrolls the top page's list
 * down half a screen at a time until a shown TextView with the exact text appears, then clicks its
 * nearest ancestor that has a click listener.
 */
package vn.braronex.app.peep.screen.storiesrelatedtag

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment

/** B5 Related-tag list: a tag of the top page's tag area opens (through Home's link) the stories of that tag. */
@RunWith(RobolectricTestRunner::class)
class RelatedTagListTest {

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Scrolls [list] until [text] shows and taps the view that holds it. */
    private fun tap(list: RecyclerView, text: String) {
        var found = find(list, text)
        // Stops with an IllegalStateException once the list cannot scroll further down and the
        // text is still not shown.
        while (found == null) {
            check(list.canScrollVertically(1)) { "$text is not shown" }
            // Moving by half the list's height keeps part of what was shown on screen, so no row
            // is skipped between searches.
            list.scrollBy(0, list.height / 2)
            found = find(list, text)
        }
        generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun aTagOfTheTopPageListsTheStoriesOfThatTag() {
        val home = Launch.toHome()
        val page = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment
        // The onboarding is finished before the tap, as in the deferred-link test.
        Launch.onboard(home)

        tap(page.vRecyclerView, "School life")
        // The tag's link goes to HomeActivity first, and that second Home starts the related-tag
        // screen, so follow is called twice.
        val list = Launch.follow(Launch.follow(home, HomeActivity::class.java), StoriesRelatedTagActivity::class.java)

        assertEquals("School life", list.vGenreTitle.text.toString())
        // Five titles are filtered, but only three are expected, so The Lantern Keeper and Skyward
        // Mage must not appear in this tag's list.
        val titles = listOf("Messages After Midnight", "Rooftop Club", "Crossroads Chat", "The Lantern Keeper", "Skyward Mage")
        assertEquals(listOf("Messages After Midnight", "Rooftop Club", "Crossroads Chat"),
            Shown.listTexts(list.vStoriesList).filter { it in titles })
    }
}
