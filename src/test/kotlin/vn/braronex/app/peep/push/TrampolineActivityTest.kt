package vn.braronex.app.peep.push

import android.content.Intent
import app.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import vn.braronex.app.peep.screen.home.HomeActivity
import vn.braronex.app.peep.screen.story.ReadingStoryActivity
import testsupport.Sessions

/** I2 Push tap -> story: the tapped push loads its story and the home screen opens its cover. */
@RunWith(RobolectricTestRunner::class)
class TrampolineActivityTest {

    /**
     * The app's repositories are created once per test run and each keeps the stored session of the
     * test that first used it; every test here starts with its own (empty) stored session, then
     * registers a reader who has done the onboarding.
     */
    @Before
    fun registeredReader() {
        Sessions.reset()
        val api = AppContainer.accountApi()
        api.clearUserInfo()
        api.updateAccount(api.fetchCurrentAccount().blockingGet(), false)
        api.clearAccountCache()
    }

    /** Taps a push naming [storyId]; returns the intent the trampoline hands to the home screen. */
    private fun tapPush(storyId: Int): Intent {
        val push = Intent(RuntimeEnvironment.getApplication(), TrampolineActivity::class.java)
            .putExtra(TrampolineActivity.EXTRA_STORY_ID, storyId)
        val trampoline = Robolectric.buildActivity(TrampolineActivity::class.java, push).setup().get()
        val home = shadowOf(trampoline).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        return home
    }

    @Test
    fun aTappedPushOpensItsStoryCoverThroughTheHomeScreen() {
        val toHome = tapPush(105)
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()

        val cover = shadowOf(home).nextStartedActivity
        assertEquals(ReadingStoryActivity::class.java.name, cover.component?.className)
        assertEquals(105, cover.getParcelableExtra<Story>("data")?.id)
        assertEquals("push", cover.getParcelableExtra<TrackingStoryCoverParam>("tracking_param")?.ref)
    }

    @Test
    fun aPushForAnUnknownStoryOpensTheHomeScreenAsItIs() {
        val toHome = tapPush(999)

        assertFalse(toHome.hasExtra("data"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).setup().get()
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
