package vn.braronex.app.peep.screen.home

import android.content.Intent
import android.net.Uri
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.braronex.app.peep.api.entity.Story
import vn.braronex.app.peep.api.entity.TrackingStoryCoverParam
import vn.braronex.app.peep.screen.authorpage.AuthorInfoActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** I3 Home links: a VIEW link that reaches the home screen opens the screen it names. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityLinkTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session, then
     * registers a reader who has done the onboarding (else the home screen sends them to it first).
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        api.clearAccountCache()
    }

    /** Opens the home screen with [link] and returns the screen it starts next (null: none). */
    private fun openHome(link: String): Intent? {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun anAppLinkToAStoryOpensItsCover() {
        val next = openHome("https://service.example/stories/105")!!

        assertEquals(ReadingStoryActivity::class.java.name, next.component?.className)
        assertEquals(105, next.getParcelableExtra<Story>("data")?.id)
        assertEquals("others", next.getParcelableExtra<TrackingStoryCoverParam>("tracking_param")?.ref)
    }

    @Test
    fun aDeepLinkToAnAuthorOpensTheAuthorPageWithTheLink() {
        val next = openHome("peep://authors/1")!!

        assertEquals(AuthorInfoActivity::class.java.name, next.component?.className)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("1", next.data?.lastPathSegment)
    }

    @Test
    fun aLinkToAnUnknownStoryOpensNothing() {
        assertNull(openHome("peep://stories/999"))
    }
}
