/*
 * Checks the genre list screen, StoriesListGenreActivity, from three ways in: a cover's genre tag
 * reached through Home, extras naming a genre together with a branch story to leave out, and a
 * VIEW link. The stored session is reset before each test, and the account is fetched again and
 * stored, so no test inherits another's reader. Direct starts go through start(), which lets each
 * test fill the intent. Stories are read either from the adapter's items or from the texts on
 * screen. Taps find a shown text and click its nearest ancestor that has a click listener.
 */
package vn.braronex.app.peep.screen.storieslistgenre

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.peep.app.R
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Launch
import testsupport.Shown
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.cover.CoverStoryFragment
import vn.braronex.app.peep.screen.toppage.MangaTopPageFragment
import testsupport.Sessions

/**
 * B4 Genre list: the stories of a genre (or of a branch story's genre), from a cover's genre tag; a
 * tapped story opens its cover. I4 Direct VIEW link to a genre list by its API path.
 */
@RunWith(RobolectricTestRunner::class)
class StoriesListGenreActivityTest {

    /** The app's repositories outlive a test; each test starts with its own (empty) stored session. */
    @Before
    fun freshSession() {
        // The order matters: the session and the user info are cleared before the fresh account is
        // fetched and stored.
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /**
     * The lambda runs with the intent as its receiver, so a test can set extras, action or data
     * before the activity is created and brought to the resumed state.
     */
    private fun start(intent: Intent.() -> Unit): StoriesListGenreActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(StoriesListGenreActivity::class.java, Intent(app, StoriesListGenreActivity::class.java).apply(intent))
            .setup().get()
    }

    /**
     * Each adapter item holds a list of stories; flattening them in item order gives the stories
     * in the order the list shows them.
     */
    private fun shown(activity: StoriesListGenreActivity) = activity.adapter.items.flatMap { it.stories }

    /**
     * Depth-first search in child order, returning the first TextView whose text matches exactly
     * and which is shown, meaning it and all its ancestors are visible. It returns null when
     * nothing matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The tapped view that holds [text]. */
    private fun tap(root: View, text: String) =
        generateSequence(find(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun aCoversGenreTagListsAllTheGenresStoriesTwoARowAndATapOpensTheCover() {
        val home = Launch.toHome()
        val page = home.pagerAdapter!!.getCurrentFragment() as MangaTopPageFragment
        // Without this, the onboarding intent would be the first one found when the next screen is
        // looked up.
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        // "Cat Café Detective" (Mystery, Comedy), the second story of New arrivals.
        val newArrivals = page.vRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView
        // getChildAt(1) is the second attached child, which is the second story only while the row
        // is scrolled to its start.
        newArrivals.findViewById<RecyclerView>(R.id.rv_story).getChildAt(1).findViewById<View>(R.id.iv_story).performClick()
        val cover = Launch.follow(home, ReadingStoryActivity::class.java)
        // Lets the cover fragment finish loading before its genre tags are searched.
        ShadowLooper.idleMainLooper()

        tap((cover.getCurrentFragment() as CoverStoryFragment).vGenres, "Mystery")
        val list = Launch.follow(cover, StoriesListGenreActivity::class.java)
        assertEquals("Mystery", list.vGenreTitle.text.toString())
        val titles = listOf("Messages After Midnight", "Witch of the Seven Doors", "The House on Hill 9", "Cat Café Detective")
        // Rooftop Club is added to the filter, so if it showed up the lists would differ: only
        // these four titles may appear, in this order.
        assertEquals(titles, Shown.listTexts(list.vStoriesList).filter { it in titles + "Rooftop Club" })
        // Four stories in two adapter items means two stories a row.
        assertEquals(2, list.vStoriesList.adapter!!.itemCount)

        tap(list.vStoriesList, "Cat Café Detective")
        val next = shadowOf(list).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, next.component!!.className)
        // The tapped story reaches the cover as a Story parcelable under "data"; 108 is Cat Café
        // Detective's id.
        assertEquals(108, next.getParcelableExtra<Story>("data")!!.id)
    }

    @Test
    fun aBranchStorysGenreListLeavesThatStoryOut() {
        // Genre 1 with the branch flag and the uuid cs-102: story 102 is left out, so only 101 and
        // 105 remain.
        val activity = start { putExtra("genre_id", 1); putExtra("branch_genre", true); putExtra("story_uuid", "cs-102") }
        assertEquals(listOf(101, 105), shown(activity).map { it.id })
    }

    /**
     * Starts the screen the way a system VIEW link would, with the link as the intent's data.
     */
    private fun open(link: String) = start { action = Intent.ACTION_VIEW; data = Uri.parse(link) }

    @Test
    fun aLinkWithoutAGenreIdLoadsTheListAtItsPath() {
        // The path names the list, and there is no genre_id query parameter.
        val screen = open("https://service.example/genre_stories")

        // All eight stories, 101 to 108, in id order.
        assertEquals(listOf(101, 102, 103, 104, 105, 106, 107, 108), shown(screen).map { it.id })
    }
}
