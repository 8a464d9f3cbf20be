/*
 * Opens Home's search page from the top page's search icon, submits keywords, and checks the
 * result tabs and lists. It also opens the full story list of a genre. Search answers come back
 * off the main thread, so every step that starts a search is followed by settle, which alternates
 * sleeping with draining the main looper. Lists are read through Shown.listTexts, so the
 * assertions check what is on screen.
 */
package vn.braronex.app.peep.screen.searching

import android.view.View
import android.view.inputmethod.EditorInfo
import jp.peep.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.searching.result.SearchResultFragment
import vn.braronex.app.peep.screen.searching.result.author.SearchResultAuthorFragment
import vn.braronex.app.peep.screen.searching.result.story.SearchResultStoryFragment
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import vn.braronex.app.peep.screen.viewallstories.ViewAllStoriesActivity

/**
 * B2 Search: Home's search page, opened by the top page's search icon; a keyword lists its stories
 * and authors. B3 View all: a genre of the search page lists the genre's stories.
 */
@RunWith(RobolectricTestRunner::class)
class SearchingFragmentTest {

    /** Lets the search client's answer (fetched off the main thread) reach the screen. */
    private fun settle() = repeat(20) {
        // Twenty rounds of 25 ms give the background answer up to about half a second, and each
        // idle delivers whatever has been posted so far.
        Thread.sleep(25)
        ShadowLooper.idleMainLooper()
    }

    private fun searchPage(home: HomeActivity): SearchingFragment {
        (home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment).vSearch.performClick()
        ShadowLooper.idleMainLooper()
        return home.pagerAdapter!!.getCurrentFragment() as SearchingFragment
    }

    /** Types [word] and presses the keyboard's done key; returns the result tabs. */
    private fun submit(page: SearchingFragment, word: String): SearchResultFragment {
        page.vTextSearchBar.setText(word)
        // Settling after typing lets any search started by the text change finish before the done
        // key starts the submitted search.
        settle()
        page.vTextSearchBar.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        // The result tabs live in a child fragment placed in layout_search_result.
        return page.childFragmentManager.findFragmentById(R.id.layout_search_result) as SearchResultFragment
    }

    /**
     * single fails unless each tab's custom view shows exactly one text, such as "Stories (2)".
     */
    private fun tabTitles(result: SearchResultFragment) =
        (0..1).map { Shown.texts(result.vTabLayout.getTabAt(it)!!.customView!!).single() }

    @Test
    fun aTitleWordListsTheMatchingStoriesAndAuthors() {
        val home = Launch.toHome()
        val page = searchPage(home)
        assertEquals(home.vHomePager.height, page.requireView().height)

        val result = submit(page, "hoshi")
        assertTrue(page.vLayoutSearchResult.isShown)
        assertEquals(listOf("Stories (2)", "Authors (1)"), tabTitles(result))
        val stories = result.pagerAdapter!!.getItem(0) as SearchResultStoryFragment
        val shown = Shown.listTexts(stories.vStoryList)
        // containsAll lets the rows show other texts as well, such as author names next to the
        // titles. The list's text is used as the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Rooftop Club", "Skyward Mage", "Studio Hoshi")))
        // A story that does not match the keyword must not appear.
        assertTrue(shown.none { it == "Messages After Midnight" })

        result.vTabLayout.getTabAt(1)!!.select()
        settle()
        val authors = result.pagerAdapter!!.getItem(1) as SearchResultAuthorFragment
        assertEquals(listOf("Studio Hoshi"), Shown.listTexts(authors.vAuthorList).filter { it.startsWith("Studio") })
    }

    @Test
    fun aWordThatMatchesNothingShowsTheEmptyState() {
        val page = searchPage(Launch.toHome())

        val result = submit(page, "zzzz")
        // A word that matches nothing still builds both tabs, each with a count of 0.
        assertEquals(listOf("Stories (0)", "Authors (0)"), tabTitles(result))
        val stories = result.pagerAdapter!!.getItem(0) as SearchResultStoryFragment
        assertEquals(View.VISIBLE, stories.vEmpty.visibility)
        assertEquals(listOf("No stories match this word."), Shown.texts(stories.requireView()))
    }

    @Test
    fun aGenreOfTheSearchPageListsAllItsStories() {
        val home = Launch.toHome()
        val page = searchPage(home)
        // The genre is the one child of vGenres whose only shown text is Mystery.
        val mystery = (0 until page.vGenres.childCount).map { page.vGenres.getChildAt(it) }.single { Shown.texts(it) == listOf("Mystery") }
        // Clearing the starts queued by onboarding leaves the genre list as the next started
        // activity for Launch.follow.
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding

        mystery.performClick()
        val list = Launch.follow(home, ViewAllStoriesActivity::class.java)
        assertEquals("Mystery", list.vGenreTitle.text.toString())
        val shown = Shown.listTexts(list.vStoriesList)
        assertTrue(shown.toString(), shown.containsAll(listOf("Messages After Midnight", "Witch of the Seven Doors",
            "The House on Hill 9", "Cat Café Detective")))
        assertTrue(shown.none { it == "Rooftop Club" })
    }
}
