/*
 * Drives the thumbnail browser under Robolectric and checks it through its pager adapter, its
 * result and the activities it starts. Each test begins from the session set up by freshSession. A
 * test then opens the browser either directly from an intent or by tapping through Home and a
 * novel cover. The expected pager contents are fetched from fetchChapterSettings, so the checks
 * follow whatever list the API returns and not fixed ids. The find and clickable helpers walk the
 * view tree depth first, to reach a title and then the view that takes the tap.
 */
package vn.braronex.app.peep.screen.thumbnaillist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.peep.app.R
import app.AppContainer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import vn.braronex.app.peep.screen.story.jalletor.JalleTorStoryNovelFragment
import testsupport.Sessions

/**
 * B9 Cover thumbnails browser, from a branch novel cover's info button: the pager lists the related
 * covers, the author and read buttons carry their words; "read" opens the picked story.
 */
@RunWith(RobolectricTestRunner::class)
class ThumbnailListActivityTest {

    /**
     * Runs before every test, so each one starts from the same session. It resets the sessions and
     * clears the stored user info. Only then does it fetch the current account and hand it back to
     * updateAccount with false.
     */
    @Before
    fun freshSession() {
        Sessions.reset()
        AppContainer.accountApi().clearUserInfo()
        val api = AppContainer.accountApi()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
    }

    /**
     * Opens the browser straight from an intent. The uuid extra is always st-105, so callers
     * change only story_id. Advancing the main looper by one second lets work posted within that
     * second run before the test reads the pager.
     */
    private fun open(storyId: Int): ThumbnailListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ThumbnailListActivity::class.java)
            .putExtra("story_id", storyId).putExtra("story_uuid", "st-105")
        val activity = Robolectric.buildActivity(ThumbnailListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    /**
     * Returns the ids in the adapter's own order, so an equality check against the API list also
     * checks the ordering. The cast throws if the pager holds a different adapter type.
     */
    private fun pagerIds(activity: ThumbnailListActivity): List<Int> {
        val adapter = activity.vpThumbnail.adapter as ThumbnailsAdapter
        return adapter.stories.map { it.id }
    }

    @Test
    fun readingAnotherCoverOfThePagerOpensThatStorysCover() {
        val activity = open(105)
        val related = AppContainer.storyApi().fetchChapterSettings("st-105").blockingGet().stories!!.map { it.id }
        assertTrue(related.isNotEmpty())
        // Opened on 105, the pager holds exactly the related stories of st-105, in API order. It
        // starts on page 0.
        assertEquals(related, pagerIds(activity))
        assertEquals(0, activity.vpThumbnail.currentItem)

        // With page 0 current, read starts ReadingStoryActivity carrying related[0] as the data
        // parcelable. It also sets RESULT_OK with is_close_cover_page true.
        activity.vRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, next.component!!.className)
        assertEquals(related[0], next.getParcelableExtra<Story>("data")!!.id)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_close_cover_page", false))
    }

    @Test
    fun readingTheStoryTheBrowserCameFromGoesBackToItsReader() {
        val related = AppContainer.storyApi().fetchChapterSettings("st-105").blockingGet().stories!!.map { it.id }
        // Opened on related[1], the pager starts on page 1. Reading that page starts no activity.
        // Instead the browser finishes with is_open_reading_screen set in its result.
        val activity = open(related[1])
        assertEquals(1, activity.vpThumbnail.currentItem)

        activity.vRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("is_open_reading_screen", false))
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals text. Children are tried in
     * index order and the first match wins. It returns null when the subtree has none, for example
     * while the title is not yet laid out.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Returns view itself when it has a click listener. Otherwise it returns the first descendant
     * with one, in depth-first order, or null if there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    @Test
    fun theCoversInfoButtonOpensTheBrowserWithItsAuthorAndReadButtons() {
        val home = Launch.toHome()
        home.vBottomNavigation.findViewById<View>(R.id.menu_tab_novel).performClick()
        ShadowLooper.idleMainLooper()
        val page = home.pagerAdapter!!.getCurrentFragment() as vn.braronex.app.peep.screen.toppage.NovelTopPageFragment
        shadowOf(home).clearNextStartedActivities() // a new user's onboarding
        // The title can sit below the first screen. The list is therefore scrolled by half its
        // height and searched again until the title shows.
        var witch = find(page.vRecyclerView, "Witch of the Seven Doors")
        while (witch == null) {
            page.vRecyclerView.scrollBy(0, page.vRecyclerView.height / 2)
            witch = find(page.vRecyclerView, "Witch of the Seven Doors")
        }
        // The story's cover, the tapped view nearest to its title.
        generateSequence(witch) { it.parent as? View }.firstNotNullOf { clickable(it) }.performClick()
        val cover = Launch.follow(home, ReadingStoryActivity::class.java)
        ShadowLooper.idleMainLooper()

        (cover.getCurrentFragment() as JalleTorStoryNovelFragment).vAbout.performClick()
        val browser = Launch.follow(cover, ThumbnailListActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // This browser was reached from the Home novel cover, so its expected pager is fetched for
        // ng-104 and not for st-105.
        val related = AppContainer.storyApi().fetchChapterSettings("ng-104").blockingGet().stories!!
        assertEquals(related.map { it.id }, pagerIds(browser))
        assertTrue(Shown.texts(browser.vLayoutInfo).containsAll(listOf("Author", "Read")))

        // The author button starts AuthorInfoActivity. Reading key_author_id with -1 as the
        // default makes a missing extra fail the equality check instead of throwing.
        browser.layoutAuthor.performClick()
        val next = shadowOf(browser).nextStartedActivity
        assertEquals(AuthorInfoActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("key_author_id", -1)) // Mika Sorano, author of the first related story (101)
    }
}
